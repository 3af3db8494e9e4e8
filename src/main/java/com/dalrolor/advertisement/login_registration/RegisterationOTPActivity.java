/*
 * Receives the sign-up details as intent extras and keeps them in fields for the whole screen.
 * Verify sends the entered code with the mobile number; only a server reply of "1" chains into the
 * register request, which sends every stored value. A failed verification or registration shows
 * the server's message and leaves the user here to try again. Resend clears the entry box and asks
 * for a new code using the same stored number, email and code.
 */
package com.dalrolor.advertisement.login_registration;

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
import com.dalrolor.advertisement.model.RegistrationModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;
import com.mukesh.OtpView;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Second step of sign-up: verifies the OTP sent to the number RegistrationActivity passed on, then
 * registers the user with every value from its extras and returns to LoginActivity.
 */
public class RegisterationOTPActivity extends AppCompatActivity {

    @BindView(R.id.otp_view)
    OtpView otp_view;

    Globals globals;
    /**
     * Read once in init and sent unchanged with the register request; any extra that is missing
     * stays null.
     */
    String first_name, last_name, email_id, mobile_number, profile_image, password, confirm_password, unique_code;
    double longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration_otp);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        Intent intent = getIntent();
        first_name = intent.getStringExtra("first_name");
        last_name = intent.getStringExtra("last_name");
        email_id = intent.getStringExtra("email_id");
        mobile_number = intent.getStringExtra("mobile_number");
        profile_image = intent.getStringExtra("profile_image");
        // An absent coordinate defaults to 0 and is later sent as "0.0".
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        password = intent.getStringExtra("password");
        confirm_password = intent.getStringExtra("confirm_password");
        unique_code = intent.getStringExtra("unique_code");
    }

    @OnClick({R.id.ib_back, R.id.tv_resend, R.id.btn_verify})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                // The old entry is cleared before the new request, so a stale code cannot be
                // verified against the new one.
                otp_view.setText("");
                doRequestForResendOTP();
                break;
            case R.id.btn_verify:
                if (isValid()) {
                    doRequestForVerifyOTP();
                }
                break;
        }
    }

    private void doRequestForResendOTP() {
        String url = getString(R.string.getOTP);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getOTP(mobile_number, email_id, unique_code, 1);
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                // The server's message is shown whatever the result code, so a refused resend only
                // shows up in the toast text.
                CommonModel model = new Gson().fromJson(result, CommonModel.class);
                globals.showToast(RegisterationOTPActivity.this, model.message);
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(RegisterationOTPActivity.this, errorMessage);
            }
        }).execute();
    }

    private void doRequestForVerifyOTP() {
        String url = getString(R.string.verifyOTP);
        // The OTP view's text is sent as typed; isValid has already run its checks on it.
        JSONObject jsonObject = HttpRequestHandler.getInstance().verifyOTP(mobile_number, Objects.requireNonNull(otp_view.getText()).toString());
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                CommonModel model = new Gson().fromJson(result, CommonModel.class);
                if (model.res.equals("1")) {
                    // Registration is only attempted after this check passes, so the account is
                    // never created with an unverified number.
                    doRequestForRegister();
                } else {
                    globals.showToast(RegisterationOTPActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(RegisterationOTPActivity.this, errorMessage);
            }
        }).execute();
    }

    private void doRequestForRegister() {
        String url = getString(R.string.register_url);
        // The doubles are turned into strings, so 72.5 is sent as "72.5".
        JSONObject jsonObject = HttpRequestHandler.getInstance().getRegisterJson(first_name, last_name, email_id, mobile_number,
                profile_image, String.valueOf(longitude), String.valueOf(latitude), password, confirm_password, unique_code);
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                RegistrationModel model = new Gson().fromJson(result, RegistrationModel.class);
                // The toast appears for both outcomes; only a result of "1" leaves this screen.
                globals.showToast(RegisterationOTPActivity.this, model.message);
                if (model.res.equals("1")) {
                    // Back to the LoginActivity that opened the sign-up, closing both sign-up screens.
                    Intent intent = new Intent(RegisterationOTPActivity.this, LoginActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task is reused
                    // and gets the intent in onNewIntent; if there is none, a new one is started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(RegisterationOTPActivity.this, errorMessage);
            }
        }).execute();
    }

    /**
     * The two checks run in order, and the first one that fails shows its toast and stops the
     * verify request.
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
