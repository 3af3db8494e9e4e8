/*
 * Searches business categories as the user types and lists the matches, and tapping one opens
 * SearchListActivity with its id and name. Each edit of the search field posts the text to the
 * category endpoint. A successful reply is parsed into serviceListModel, which setSearchAdapter
 * pushes into a reused adapter before showing either the list or the no-data label. An empty field
 * only hides the list.
 */
package com.dalrolor.advertisement.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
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
import com.dalrolor.advertisement.dashboard.adapter.ServiceSearchAdapter;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_white)
    Toolbar toolbar_white;
    @BindView(R.id.ib_back)
    AppCompatImageButton ib_back;
    @BindView(R.id.tv_title_sub)
    AppCompatTextView tv_title_sub;
    @BindView(R.id.rv_slistview)
    RecyclerView rv_slistview;
    @BindView(R.id.et_searchservice)
    AppCompatEditText et_searchservice;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tv_no_data;

    /**
     * Created on the first accepted reply and reused after that, so the tap handler is set only
     * once.
     */
    ServiceSearchAdapter serviceSearchAdapter;
    /**
     * Holds the latest reply that matched the field, and setSearchAdapter reads its data list.
     */
    ServiceListModel serviceListModel;
    Globals globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = ((Globals) getApplicationContext());
        setToolbar();
        et_searchservice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. An empty field hides the list without sending a
                // request, and the no-data label keeps whatever state it had.
                if (Objects.requireNonNull(et_searchservice.getText()).toString().matches("")) {
                    rv_slistview.setVisibility(View.GONE);
                } else {
                    // A new request is sent on every edit. Responses may arrive out of order, so
                    // only the one for the text still in the field fills the list.
                    doRequestForSearchCategory(s.toString());
                }
            }
        });
    }

    private void setToolbar() {
        setSupportActionBar(toolbar_white);
        ib_back.setVisibility(View.VISIBLE);
        tv_title_sub.setText(R.string.tv_search_business);
    }

    @OnClick({R.id.ib_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            onBackPressed();
        }
    }

    private void setSearchAdapter() {
        if (serviceSearchAdapter == null) {
            // The tapped item's category_id and category_name travel to the next screen as extras
            // under those same keys.
            serviceSearchAdapter = new ServiceSearchAdapter(this, data -> {
                Intent intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("category_id", data.category_id);
                intent.putExtra("category_name", data.category_name);
                startActivity(intent);
            });
        }
        // The data is refreshed before the adapter is attached, so the first attach already shows
        // the results.
        serviceSearchAdapter.doRefresh(serviceListModel.data);
        rv_slistview.setLayoutManager(new LinearLayoutManager(this));
        rv_slistview.setHasFixedSize(true);
        rv_slistview.setAdapter(serviceSearchAdapter);
        // A null data list counts as zero items, so a reply without data shows the no-data label
        // instead of an empty list.
        int size = 0;
        if (serviceListModel.data != null) {
            size = serviceListModel.data.size();
        }
        handleEmptyList(size > 0);
    }

    /**
     * After each call exactly one of the label and the list is visible: true shows the list and
     * false shows the label.
     */
    private void handleEmptyList(boolean isVisible) {
        if (isVisible) {
            tv_no_data.setVisibility(View.GONE);
            rv_slistview.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rv_slistview.setVisibility(View.GONE);
        }
    }

    private void doRequestForSearchCategory(String cateName) {
        String URL = getString(R.string.getCategory);
        // The typed text goes into the request body built by HttpRequestHandler.
        JSONObject jsonObject = HttpRequestHandler.getInstance().searchCategory(cateName);
        PostRequest postRequest = new PostRequest(this, jsonObject, URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Example: typing "ca" and then "car" sends two requests, and if the "ca" reply
                // comes back last it is dropped because the field holds "car". A reply that
                // arrives after the field was cleared is dropped too, since no request is sent for
                // empty text.
                if (!cateName.equals(String.valueOf(et_searchservice.getText()))) return;
                serviceListModel = new Gson().fromJson(response, ServiceListModel.class);
                // Only res "1" updates the views. Other values leave the previous list on screen,
                // even though serviceListModel already holds the new reply.
                if (serviceListModel.res.equals("1")) {
                    setSearchAdapter();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String res, String message) {

            }
        });
        postRequest.execute();
    }
}
