/*
 * Lists the businesses in one category for the user's stored area and city. onCreate binds the
 * views, reads the category name and id from the launching intent, titles the toolbar, and posts a
 * request. The JSON reply either fills the RecyclerView or shows a no-data message. Tapping a row
 * opens DetailActivity with request code 100, and a RESULT_OK return reloads the list. The area,
 * the city and the bearer token come from the shared Globals application object.
 */
package com.dalrolor.advertisement.searchdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.SearchBusinessCategoryModel;
import com.dalrolor.advertisement.searchdata.adapter.SearchListAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SearchListActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tv_no_data;

    String title;
    /**
     * Falls back to 0 when the launching intent has no "category_id" extra.
     */
    int category_id;
    /**
     * Holds the last parsed reply; setSearchlistData reads its data list, so it must be assigned
     * before that call.
     */
    SearchBusinessCategoryModel searchBusinessCategoryModel;
    /**
     * Created on the first load and reused on reloads; later loads only refresh its contents.
     */
    SearchListAdapter categoryList_adapter;
    Globals globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist);

        init();
    }

    private void init() {
        // Assumes the application class is Globals; any other class throws ClassCastException
        // here.
        globals = (Globals) getApplicationContext();
        // Must run after setContentView and before setupToolbar, which writes to tv_title and
        // iv_back.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("category_name");
            category_id = getIntent().getIntExtra("category_id",0);

            setupToolbar();
        }

        // Runs even when there is no intent; the request then uses category 0 and the toolbar
        // stays untitled.
        doRequestForViewBusiness();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before finishing, so a caller that used startActivityForResult receives
        // it.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        tv_title.setText(title);

        iv_back.setVisibility(View.VISIBLE);
    }

    private void doRequestForViewBusiness() {
        String url = getString(R.string.getBusinessDetailCategoryWiseApp);

        JSONObject jObject = HttpRequestHandler.getInstance()
                .getBusinessCategory(category_id, globals.getAreaName(), globals.getCityName());

        PostRequest mPostRequest = new PostRequest(this, jObject, url,
                true, true, new ResponseListener() {

                        @Override
                        public void onSucceedToPostCall(String result) {

                           // In the parsed reply, res "1" with a non-empty data list shows the
                           // list. An empty list, or any other res, shows tv_no_data instead. For
                           // example, res "1" with three entries gives three rows, while res "0"
                           // shows the no-data text.
                           searchBusinessCategoryModel = new Gson().fromJson(result, SearchBusinessCategoryModel.class);

                           if(searchBusinessCategoryModel.res.equals("1")){

                               if(searchBusinessCategoryModel.data.isEmpty()){
                                   rv_search_list.setVisibility(View.GONE);
                                   tv_no_data.setVisibility(View.VISIBLE);

                               }else{
                                   rv_search_list.setVisibility(View.VISIBLE);
                                   tv_no_data.setVisibility(View.GONE);

                                   setSearchlistData();
                               }


                           }else{
                               rv_search_list.setVisibility(View.GONE);
                               tv_no_data.setVisibility(View.VISIBLE);
                           }
                        }

                    @Override
                    public void onFailedToPostCall(int errorCode, String message, String result) {

                        // A failure only shows a toast with the message; visibility is unchanged,
                        // so a list from an earlier load stays on screen.
                        globals.showToast(SearchListActivity.this,message);

                    }
        });

        // The user token is passed to execute with a "Bearer " prefix.
        mPostRequest.execute("Bearer "+globals.getUserToken());
    }

    private void setSearchlistData() {
        if (categoryList_adapter == null) {
            // The row callback receives the tapped item and forwards its business_del_id. Request
            // code 100 must match the check in onActivityResult.
            categoryList_adapter = new SearchListAdapter(this, data -> {
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("business_del_id", data.business_del_id);
                startActivityForResult(intent,100);
            });

        }

        // Refreshes the adapter with the new data before it is attached, so the first layout
        // already shows the current rows.
        categoryList_adapter.doRefresh(searchBusinessCategoryModel.data);

        rv_search_list.setLayoutManager(new LinearLayoutManager(this));
        rv_search_list.setHasFixedSize(true);
        rv_search_list.setAdapter(categoryList_adapter);
    }


    // Reload the list when returning from the detail screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is ignored, so the list is refetched only after
        // DetailActivity returns RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            doRequestForViewBusiness();
        }
    }

}
