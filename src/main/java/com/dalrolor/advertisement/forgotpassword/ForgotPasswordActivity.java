/*
 * First step of password recovery: the user enters a mobile number, which is checked locally and
 * then posted to the getOTP endpoint. When the server answers with res "1", OTPActivity opens and
 * receives the number under the "mobile_number" extra. ButterKnife routes the three clickable
 * views to onclick, and every local or server message is shown as a toast through Globals.
 */
package com.dalrolor.advertisement.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.model.ChangePasswordModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.et_mobile)
    AppCompatEditText et_mobile;
    Globals globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        init();
    }

    /**
     * Binding must come before any use of et_mobile; until it runs, that field is null.
     */
    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
    }

    /**
     * One handler for the back button, the send button and the login link, told apart by view id.
     */
    @OnClick({R.id.ib_back, R.id.btn_send_otp, R.id.tv_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_otp:
                // The request is sent only after every check in isValid passes.
                if (isValid()) {
                    doRequestForOTP();
                }
                break;

            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_login:
                Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                // Request code 101 matches onActivityResult, which clears the number when
                // LoginActivity returns RESULT_OK.
                startActivityForResult(intent, 101);
                break;
        }
    }

    private void doRequestForOTP() {
        String url = getString(R.string.getOTP);
        // The same arguments OTPActivity uses for a resend, so both screens send the same request
        // shape. requireNonNull throws if the field has no Editable.
        JSONObject json = HttpRequestHandler.getInstance().getOTP(Objects.requireNonNull(et_mobile.getText()).toString(), "", "", 2);
        new PostRequest(this, json, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                ChangePasswordModel model = new Gson().fromJson(result, ChangePasswordModel.class);
                // Only the exact string "1" counts as success; any other value shows the server
                // message and stays on this screen, and a missing res throws NullPointerException.
                if (model.res.equals("1")) {
                    globals.showToast(ForgotPasswordActivity.this, model.message);
                    Intent intent = new Intent(ForgotPasswordActivity.this, OTPActivity.class);
                    intent.putExtra("mobile_number", et_mobile.getText().toString());
                    // This screen is not finished, so pressing back from OTPActivity returns here.
                    startActivity(intent);

                } else {
                    globals.showToast(ForgotPasswordActivity.this, model.message);
                }


            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {

                globals.showToast(ForgotPasswordActivity.this, errorMessage);
            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the field is cleared after that so no
        // typed number is left in it.
        et_mobile.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            et_mobile.setText("");
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and stops: an empty field
     * first, then the format check. A true result from isValidMobileNumber is treated as a failure
     * and shows err_valid_mobile_no.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_mobile)) {
            globals.showToast(this, getString(R.string.err_empty_mobile_no));
            return false;
        } else if (UtilsValidation.isValidMobileNumber(et_mobile)) {
            globals.showToast(this, getString(R.string.err_valid_mobile_no));
            return false;
        }
        return true;
    }
}
