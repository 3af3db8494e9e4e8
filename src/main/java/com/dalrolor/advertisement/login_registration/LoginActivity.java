package com.dalrolor.advertisement.login_registration;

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
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.forgotpassword.ForgotPasswordActivity;
import com.dalrolor.advertisement.model.LoginDataModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Sign-in screen. The extra "flag" is true when the dashboard finished itself to open this screen,
 * so a login starts the dashboard again; without it the screen finishes back to its
 * caller with RESULT_OK, or starts the dashboard when it has no caller (it is the task root).
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_username)
    AppCompatEditText et_username;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;

    Globals globals;
    boolean flag;
    /**
     * The push token sent with the login; "" while the app has none (no FirebaseApp).
     */
    String fcmToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        flag = getIntent().getBooleanExtra("flag", false);
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result -> fcmToken = result.getToken());
        } catch (IllegalStateException e) {
            // Firebase is not initialised: the login goes without a push token.
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forgot_password, R.id.tv_register})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (isValid()) {
                    doRequestForLogin();
                }
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
        }
    }

    private void doRequestForLogin() {
        String url = getString(R.string.login_url);
        JSONObject json = HttpRequestHandler.getInstance().getLoginJson(Objects.requireNonNull(et_username.getText()).toString().trim(),
                Objects.requireNonNull(et_password.getText()).toString(), fcmToken);
        new PostRequest(this, json, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                LoginDataModel model = new Gson().fromJson(response, LoginDataModel.class);
                if (model.res.equals("1")) {
                    globals.setUserData(model);
                    globals.setUserToken(model.Accesstoken);
                    globals.showToast(LoginActivity.this, model.message);
                    // At the task root (after a password change or reset, or a 401) there is no caller to return to.
                    if (flag || isTaskRoot()) {
                        startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                } else {
                    globals.showToast(LoginActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {
                globals.showToast(LoginActivity.this, message);
            }
        }).execute();
    }

    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_username)) {
            globals.showToast(this, getString(R.string.err_empty_mobile_no));
            return false;
        }
        if (UtilsValidation.isEmptyEditText(et_password)) {
            globals.showToast(this, getString(R.string.err_empty_password));
            return false;
        }
        return true;
    }
}
