/*
 * Second step of password recovery: the user enters the OTP for the number received under the
 * "mobile_number" extra. Verify validates the entry and posts the number and OTP to the verifyOTP
 * endpoint; on res "1" it opens SetPasswordActivity with the same number. Resend clears the OTP
 * box and posts the getOTP request again with the arguments the first screen used. Every result is
 * shown as a toast through Globals.
 */
package com.dalrolor.advertisement.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;
import com.mukesh.OtpView;

import java.util.Objects;

import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {

    @BindView(R.id.otp_view)
    OtpView otp_view;

    Globals globals;
    /**
     * Null if the activity was started without the extra; that null is then sent in both requests.
     */
    String mobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        init();
    }

    /**
     * Binding must run before otp_view is used, and the number must be read before any request is
     * sent.
     */
    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        Intent intent = getIntent();
        if (intent != null) {
            mobileno = intent.getStringExtra("mobile_number");
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_resend, R.id.btn_verify})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                // The box is cleared before the new request so an old code is not verified against
                // the new one.
                otp_view.setText("");
                doRequestForgetOTP();
                break;
            case R.id.btn_verify:
                if (isValid()) {
                    doRequestForVerifyOTP();
                }
                break;
        }
    }

    private void doRequestForgetOTP() {
        String url = getString(R.string.getOTP);
        // The same arguments ForgotPasswordActivity sends, so a resend repeats the first request
        // for this number.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getOTP(mobileno, "", "", 2);
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                // Both branches show the server message in the same toast.
                CommonModel model = new Gson().fromJson(result, CommonModel.class);
                if (model.res.equals("1")) {
                    globals.showToast(OTPActivity.this, model.message);

                } else {
                    globals.showToast(OTPActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(OTPActivity.this, errorMessage);
            }
        }).execute();
    }

    private void doRequestForVerifyOTP() {
        String url = getString(R.string.verifyOTP);
        // requireNonNull throws if the OTP view has no Editable.
        JSONObject jsonObject = HttpRequestHandler.getInstance().verifyOTP(mobileno, Objects.requireNonNull(otp_view.getText()).toString());
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                CommonModel model = new Gson().fromJson(result, CommonModel.class);
                // Only res "1" moves on. This screen stays in the back stack, so pressing back
                // from SetPasswordActivity returns here.
                if (model.res.equals("1")) {
                    globals.showToast(OTPActivity.this, model.message);
                    Intent intent = new Intent(OTPActivity.this, SetPasswordActivity.class);
                    intent.putExtra("mobile_number", mobileno);
                    startActivity(intent);

                } else {
                    globals.showToast(OTPActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(OTPActivity.this, errorMessage);
            }
        }).execute();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after super.onBackPressed finishes the activity.
        otp_view.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            otp_view.setText("");
        }
    }

    /**
     * Checks run in order and stop at the first failure. A false result from isEmptyOTPview shows
     * err_empty_otp, and after that a true result from isValidOTP shows err_valid_otp.
     */
    private boolean isValid() {
        if (!UtilsValidation.isEmptyOTPview(otp_view)) {
            globals.showToast(this, getString(R.string.err_empty_otp));
            return false;
        } else if (UtilsValidation.isValidOTP(otp_view)) {
            globals.showToast(this, getString(R.string.err_valid_otp));
            return false;
        }
        return true;
    }
}
