/*
 * Lets the user search for a referring user by name and pick one. Each edit of the text field
 * sends a POST with the typed text, authorised by the stored bearer token. A successful JSON
 * answer is parsed into a ReferenceNameModel and listed in a RecyclerView, with a no-data label
 * when it holds no entries. Tapping an entry writes that user's id and full name into the shared
 * Globals object and closes the screen.
 */
package com.dalrolor.advertisement.listbusiness;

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
import com.dalrolor.advertisement.listbusiness.adapters.ReferenceByAdapter;
import com.dalrolor.advertisement.model.ReferenceNameModel;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class ReferenceByAcitivity extends AppCompatActivity {

    @BindView(R.id.toolbar_white)
    Toolbar toolbar_white;
    @BindView(R.id.ib_back)
    AppCompatImageButton ib_back;
    @BindView(R.id.tv_title_sub)
    AppCompatTextView tv_title_sub;
    @BindView(R.id.rv_rblistview)
    RecyclerView rv_rblistview;
    @BindView(R.id.et_referenceed_by)
    AppCompatEditText et_referenceed_by;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tv_no_data;
    /**
     * Application-wide object that supplies the user token and receives the chosen reference.
     */
    Globals globals;
    /**
     * Replaced by each successful response, including responses that are not shown.
     */
    ReferenceNameModel referenceNameModel;
    /**
     * Created on first display and reused for later results.
     */
    ReferenceByAdapter referenceByAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_by_acitivity);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        setToolbar();

        et_referenceed_by.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field counts as empty here; the list is hidden, no request is
                // sent, and the no-data label keeps its last state.
                if (Objects.requireNonNull(et_referenceed_by.getText()).toString().matches("")) {

                    rv_rblistview.setVisibility(View.GONE);
                } else {
                    // A request goes out on every change, so typing one word can start several
                    // overlapping requests.
                    doRequestForAddReferenceData(s.toString());
                }
            }
        });
    }

    private void setToolbar() {
        setSupportActionBar(toolbar_white);
        ib_back.setVisibility(View.VISIBLE);
        tv_title_sub.setText(getString(R.string.tv_reference_by));
    }

    @OnClick({R.id.ib_back})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Only the back button is routed here; other ids do nothing.
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    private void doRequestForAddReferenceData(String data) {
        String url = getString(R.string.getreferenceuser);
        // requireNonNull throws NullPointerException for a null query.
        JSONObject params = HttpRequestHandler.getInstance().getReferenceBy(Objects.requireNonNull(data));
        PostRequest postRequest = new PostRequest(this, params, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                referenceNameModel = new Gson().fromJson(response, ReferenceNameModel.class);
                // The list is refreshed only when the response field res equals "1" and the answer
                // is for the text still in the field; other answers leave the list as it is.
                if (referenceNameModel.res.equals("1") && data.equals(Objects.requireNonNull(et_referenceed_by.getText()).toString())) {
                    setSearchAdapter();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String error_msg, String actualError) {
                // A failure only shows the message as a toast; the list keeps its last content.
                globals.showToast(ReferenceByAcitivity.this, error_msg);
            }
        });
        // The token is sent with a "Bearer " prefix.
        postRequest.execute("Bearer " + globals.getUserToken());
    }

    private void setSearchAdapter() {
        if (referenceByAdapter == null) {
            referenceByAdapter = new ReferenceByAdapter(this, data -> {
                // The id is stored as text, and the name as first and last joined by one space;
                // for example, "Ann" and "Lee" give "Ann Lee".
                globals.setReferenceid(String.valueOf(data.user_id));
                globals.setReferenceName(data.first_name + " " + data.last_name);
                // Leaves the screen once the choice is stored in Globals.
                onBackPressed();
            });
        }
        // A null data list counts as empty in the size check below.
        referenceByAdapter.doRefresh(referenceNameModel.data);
        rv_rblistview.setAdapter(referenceByAdapter);
        // A new layout manager is set on each refresh.
        rv_rblistview.setLayoutManager(new LinearLayoutManager(this));
        rv_rblistview.setHasFixedSize(true);
        int size = referenceNameModel.data != null ? referenceNameModel.data.size() : 0;
        handleEmptyList(size > 0);
    }
    /**
     * Shows exactly one of the list and the no-data label.
     */
    private void handleEmptyList(boolean isData) {

        if (isData) {
            tv_no_data.setVisibility(View.GONE);
            rv_rblistview.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rv_rblistview.setVisibility(View.GONE);
        }
    }
}
