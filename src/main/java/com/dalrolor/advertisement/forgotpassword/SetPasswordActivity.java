/*
 * Last step of password recovery: the user types a new password and repeats it, with a show/hide
 * toggle for each field. After validation it posts the mobile number from the "mobile_number"
 * extra and the confirmation field to the forgotPassword endpoint. On res "1" it opens
 * LoginActivity and calls finishAffinity, which also removes the earlier recovery screens from the
 * task. Every result is shown as a toast through Globals.
 */
package com.dalrolor.advertisement.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class SetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.et_confirm_new_password)
    AppCompatEditText et_confirm_new_password;
    @BindView(R.id.et_new_password)
    AppCompatEditText et_new_password;
    @BindView(R.id.tv_show_hide_cpwd)
    AppCompatTextView tv_show_hide_cpwd;
    @BindView(R.id.tv_show_hide_pwd)
    AppCompatTextView tv_show_hide_pwd;

    Globals globals;
    /**
     * Null if the extra was missing, and in that case it is sent as null.
     */
    private String mobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);
        init();
    }

    private void init() {
        // Must run before any bound field is read in onClick or isValid.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        Intent intent = getIntent();
        if (intent != null) {
            mobileno = intent.getStringExtra("mobile_number");
        }
    }

    @OnClick({R.id.tv_show_hide_pwd, R.id.tv_show_hide_cpwd, R.id.btn_reset_password, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_hide_pwd:
                // The label text is the only record of the toggle state. If it reads "show", the
                // field switches to plain text and the label changes to "hide"; otherwise the mask
                // is put back.
                if (tv_show_hide_pwd.getText().equals(getString(R.string.tv_show_password))) {
                    tv_show_hide_pwd.setText(R.string.tv_hide_password);
                    // A null transformation method displays the characters as typed.
                    et_new_password.setTransformationMethod(null);
                } else {
                    tv_show_hide_pwd.setText(getString(R.string.tv_show_password));
                    et_new_password.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
            case R.id.tv_show_hide_cpwd:
                // Same toggle for the confirmation field, using its own label so the two fields
                // change independently.
                if (tv_show_hide_cpwd.getText().toString().equals(getString(R.string.tv_show_password))) {
                    tv_show_hide_cpwd.setText(R.string.tv_hide_password);
                    et_confirm_new_password.setTransformationMethod(null);
                } else {
                    tv_show_hide_cpwd.setText(getString(R.string.tv_show_password));
                    et_confirm_new_password.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
            case R.id.btn_reset_password:
                // Nothing is sent unless all four checks in isValid pass.
                if (isValid()) {
                    doRequestForForgotPwd();
                }
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    private void doRequestForForgotPwd() {
        String url = getString(R.string.forgotPassword);
        // Only the confirmation field is sent; isValid has already run isValidConfirmPassword on
        // both fields before this point.
        JSONObject jsonObject = HttpRequestHandler.getInstance().forgotPwd(mobileno, Objects.requireNonNull(et_confirm_new_password.getText()).toString());
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                CommonModel model = new Gson().fromJson(result, CommonModel.class);
                if (model.res.equals("1")) {
                    globals.showToast(SetPasswordActivity.this, model.message);
                    Intent iLogin=new Intent(SetPasswordActivity.this,LoginActivity.class);
                    // LoginActivity starts before finishAffinity runs, so the task still has an
                    // activity left once this screen closes.
                    startActivityForResult(iLogin,101);
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity, such as OTPActivity and ForgotPasswordActivity, so
                    // back from LoginActivity does not return to them.
                    finishAffinity();

                } else {
                    // Any res other than "1" leaves the user here with the typed passwords still
                    // in place.
                    globals.showToast(SetPasswordActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                globals.showToast(SetPasswordActivity.this, errorMessage);
            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        et_new_password.setText("");
        // Both fields are cleared after super.onBackPressed finishes the activity.
        et_confirm_new_password.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            et_new_password.setText("");
            et_confirm_new_password.setText("");
        }
    }

    /**
     * Checks run in order, and the first failure shows its own message: an empty new password,
     * then its format, then an empty confirmation, then the comparison. A true result from
     * isValidPassword or from isValidConfirmPassword is treated as a failure.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_new_password)) {
            globals.showToast(this, getString(R.string.err_empty_new_password));
            return false;
        } else if (UtilsValidation.isValidPassword(et_new_password)) {
            globals.showToast(this, getString(R.string.err_valid_password));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_confirm_new_password)) {
            globals.showToast(this, getString(R.string.err_empty_confirm_password));
            return false;
        } else if (UtilsValidation.isValidConfirmPassword(et_confirm_new_password, et_new_password)) {
            globals.showToast(this, getString(R.string.err_valid_confirm_password));
            return false;
        }
        return true;
    }
}
