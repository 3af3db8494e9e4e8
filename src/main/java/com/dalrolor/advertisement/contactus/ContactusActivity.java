/*
 * Shows a contact form, checks its five fields in a fixed order when the send button is tapped,
 * and posts them as a JSON body to a URL read from a string resource. A reply whose res field is
 * "1" opens a dialog that cannot be cancelled. Any other reply or a failed call shows a toast
 * instead. Views are bound by ButterKnife in init() before anything else touches them. The toolbar
 * back icon, the system back key and the dialog's OK button each start the dashboard and finish
 * this activity.
 */
package com.dalrolor.advertisement.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.model.AddEnquiryModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class ContactusActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    @BindView(R.id.et_name)
    AppCompatEditText et_name;
    @BindView(R.id.et_contactNo)
    AppCompatEditText et_contactNo;
    @BindView(R.id.et_query_text)
    AppCompatEditText et_query_text;
    @BindView(R.id.et_subject)
    AppCompatEditText et_subject;
    @BindView(R.id.btn_send_enquiry)
    AppCompatButton btn_send_enquiry;

    /**
     * Application object cast in init(); this activity uses it only to show toasts, so it must be
     * set before any click handler or validation runs.
     */
    Globals globals;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        init();
    }

    private void init() {
        // Binding has to come first: setupToolbar dereferences toolbar, tv_title and iv_back,
        // which stay null until bind assigns them.
        ButterKnife.bind(this);
        // The cast requires the application class to be Globals; with any other Application
        // subclass this throws ClassCastException at startup.
        globals = (Globals) getApplicationContext();
        setupToolbar();
    }

    /**
     * Only the send button is routed here; the back icon gets its own listener in setupToolbar.
     * Nothing is sent unless isValid returns true.
     */
    @OnClick({R.id.btn_send_enquiry})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_send_enquiry:
                if (isValid()) {
                    doRequestForAddEnquiry();
                }
                break;

        }

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.nav_contact_us));
        iv_back.setVisibility(View.VISIBLE);
        // Starting the dashboard and then finishing means this screen does not stay on the back
        // stack behind it.
        iv_back.setOnClickListener(v -> {
            startActivity(new Intent(ContactusActivity.this, DashboardActivity.class));
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity by default; the dashboard is then started
        // explicitly so that back leads to it.
        super.onBackPressed();
        startActivity(new Intent(ContactusActivity.this, DashboardActivity.class));
        finish();
    }

    private void doRequestForAddEnquiry(){
        // The request URL comes from a string resource and is passed to PostRequest along with
        // the JSON body.
        String url = getString(R.string.addContactUs);
        // Arguments go to addContactUs in the order name, email, subject, contact number, query;
        // requireNonNull throws if any EditText returns a null Editable.
        JSONObject request = HttpRequestHandler.getInstance()

                .addContactUs(Objects.requireNonNull(et_name.getText()).toString()
                        ,Objects.requireNonNull(et_email.getText()).toString()
                        ,Objects.requireNonNull(et_subject.getText()).toString()
                        ,Objects.requireNonNull(et_contactNo.getText()).toString()
                        ,Objects.requireNonNull(et_query_text.getText()).toString());

        // execute() starts the call, and its outcome arrives through one of the two listener
        // methods below.
        new PostRequest(this,request, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String strResp) {
                // The body is parsed with Gson into AddEnquiryModel, and success depends only on
                // res equalling "1". For example, res "0" shows the server's message as a toast
                // and leaves the form filled in for another try.
                AddEnquiryModel responseModel = new Gson().fromJson(strResp, AddEnquiryModel.class);
                if (responseModel.res.equals("1")) {
                    showsuccessDialog();
                } else {
                    globals.showToast(ContactusActivity.this, responseModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorType, String headerMsg, String bodyMsg) {
                // Only headerMsg reaches the user; errorType and bodyMsg are not used here.
                globals.showToast(ContactusActivity.this, headerMsg);
            }
        }).execute();

    }

    private void showsuccessDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.nav_contact_us);
        alertDialogBuilder.setMessage(R.string.msg_we_will_contact_you_soon);
        // Not cancelable, so the dialog can be closed only through OK, which leaves for the
        // dashboard.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton(R.string.btn_ok, (dialog, which) -> {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            dialog.dismiss();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Checks run top to bottom and stop at the first branch that fires, so each tap shows at most
     * one toast. For example, with both name and email empty, only the name error appears. Returns
     * true only when none of the seven branches fires.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_name)) {
            globals.showToast(this, getString(R.string.err_name));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_email)) {
            globals.showToast(this, getString(R.string.err_empty_email_id));
            return false;
        } else if (UtilsValidation.isValidEmailId(et_email)) {
            globals.showToast(this, getString(R.string.err_valid_email));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_contactNo)) {
            globals.showToast(this, getString(R.string.err_empty_contact_no));
            return false;
        } else if (UtilsValidation.isValidMobileNumber(et_contactNo)) {
            globals.showToast(this, getString(R.string.err_valid_contact_no));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_subject)) {
            globals.showToast(this, getString(R.string.err_subject));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_query_text)) {
            globals.showToast(this, getString(R.string.err_query));
            return false;
        }else return true;
    }


}
