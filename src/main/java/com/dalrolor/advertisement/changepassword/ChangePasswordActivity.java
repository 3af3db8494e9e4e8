/*
 * Lets a logged-in user change their password through three password fields with show/hide
 * toggles, validation, and then a POST that carries the user id and the old and new passwords.
 * ButterKnife.bind in init wires the views and routes every click to onclick. onclick either
 * toggles a field's masking or, for the submit button, runs isValid and then
 * doRequestForChangePwd. When the server answers with res "1", the local session is cleared and a
 * dialog sends the user to LoginActivity; any other result or failure only shows a toast and
 * leaves the form open for another try.
 */
package com.dalrolor.advertisement.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.et_old_pwd)
    AppCompatEditText et_old_pwd;
    @BindView(R.id.et_new_password)
    AppCompatEditText et_new_password;
    @BindView(R.id.et_confirm_new_password)
    AppCompatEditText et_confirm_new_password;
    //Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_show_hide_pwd_old)
    AppCompatTextView tv_show_hide_pwd_old;
    @BindView(R.id.tv_show_hide_pwd)
    AppCompatTextView tv_show_hide_pwd;
    @BindView(R.id.tv_show_hide_cpwd)
    AppCompatTextView tv_show_hide_cpwd;

    /**
     * The Application object cast from getApplicationContext; it holds the user data and the token
     * that the request needs.
     */
    Globals globals;

    /**
     * The last parsed server reply; only res and message are read from it.
     */
    CommonModel changePasswordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        init();
    }

    /**
     * One handler serves all four clickable views, which are bound in
     * ChangePasswordActivity_ViewBinding; the view id picks the branch.
     */
    @OnClick({R.id.tv_show_hide_pwd_old, R.id.tv_show_hide_pwd, R.id.tv_show_hide_cpwd, R.id.btn_change_password})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_hide_cpwd:
                // The toggle's own label holds the state: while it reads the show text the field
                // is masked, so clearing the transformation reveals it and the label flips to the
                // hide text. The next tap restores PasswordTransformationMethod. The label is
                // matched as a regular expression.
                if (tv_show_hide_cpwd.getText().toString().trim().matches(getString(R.string.tv_show_password))) {
                    et_confirm_new_password.setTransformationMethod(null);
                    tv_show_hide_cpwd.setText(getString(R.string.tv_hide_password));
                } else {
                    et_confirm_new_password.setTransformationMethod(new PasswordTransformationMethod());
                    tv_show_hide_cpwd.setText(getString(R.string.tv_show_password));
                }
                break;
            case R.id.tv_show_hide_pwd:
                // The same toggle, for the new-password field.
                if (tv_show_hide_pwd.getText().toString().trim().matches(getString(R.string.tv_show_password))) {
                    et_new_password.setTransformationMethod(null);
                    tv_show_hide_pwd.setText(getString(R.string.tv_hide_password));
                } else {
                    et_new_password.setTransformationMethod(new PasswordTransformationMethod());
                    tv_show_hide_pwd.setText(getString(R.string.tv_show_password));
                }
                break;
            case R.id.tv_show_hide_pwd_old:
                // The same toggle, for the old-password field.
                if (tv_show_hide_pwd_old.getText().toString().trim().matches(getString(R.string.tv_show_password))) {
                    et_old_pwd.setTransformationMethod(null);
                    tv_show_hide_pwd_old.setText(getString(R.string.tv_hide_password));
                } else {
                    et_old_pwd.setTransformationMethod(new PasswordTransformationMethod());
                    tv_show_hide_pwd_old.setText(getString(R.string.tv_show_password));
                }
                break;
            case R.id.btn_change_password:
                // The request is only sent when every check passes; otherwise isValid has already
                // shown the reason.
                if (isValid()) {
                    doRequestForChangePwd();
                }
                break;
        }
    }

    private void init() {
        ButterKnife.bind(this);
        // The cast throws unless the application object is a Globals.
        globals = (Globals) getApplicationContext();
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_change_password));
        iv_back.setVisibility(View.VISIBLE);
        // Back goes explicitly to DashboardActivity and finishes this screen instead of relying on
        // the back stack.
        iv_back.setOnClickListener(v -> {
            startActivity(new Intent(ChangePasswordActivity.this, DashboardActivity.class));
            finish();
        });
    }

    public void doRequestForChangePwd() {

        String url = getString(R.string.changepassword);
        // The fields are sent as typed, including any leading or trailing spaces, while isValid
        // compares trimmed text. requireNonNull throws if an EditText returns null text, and
        // getUserData().data must already be set.
        JSONObject postdata = HttpRequestHandler.getInstance().changePassword(String.valueOf(globals.getUserData().data.user_id),
                Objects.requireNonNull(et_old_pwd.getText()).toString(),
                Objects.requireNonNull(et_new_password.getText()).toString());
        // Both the loader and the no-internet dialog are enabled. The token is prefixed with
        // "Bearer " here because PostRequest passes it on unchanged.
        new PostRequest(ChangePasswordActivity.this, postdata, url, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                changePasswordModel = new Gson().fromJson(response, CommonModel.class);
                // res "1" is the success marker, and any other value shows the server's message.
                // Globals is cleared before the dialog appears, so the old session is gone even
                // before the user presses OK.
                if (changePasswordModel.res.equals("1")) {

                    globals.clearAll();
                    showDialogBox();
                } else {
                    globals.showToast(ChangePasswordActivity.this, changePasswordModel.message);
                }

            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {
                // The message comes from PostRequest: for a 400 it is the server's "message",
                // which may be empty; for other errors it is a fixed text. On a 401, LoginActivity
                // has already been requested before this toast.
                globals.showToast(ChangePasswordActivity.this, message);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void showDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tv_change_password));
        builder.setMessage(R.string.msg_change_pwd_success);
        // The dialog cannot be cancelled, so the only way out is OK, which always leads to login.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.btn_ok, (dialog, which) -> {
            startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
            // finishAffinity closes this activity and those below it in the task, leaving the
            // newly started LoginActivity on top.
            finishAffinity();
            dialog.dismiss();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns false. The
     * old/new comparison runs before the new-password empty check: for example, old "abc1" and new
     * "abc1 " trim to the same text and are rejected as not unique. A true result from
     * isValidPassword or isValidConfirmPassword counts as a failure here.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_old_pwd)) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.err_empty_old_password));
            return false;
        } else if (Objects.requireNonNull(et_old_pwd.getText()).toString().trim().equals(Objects.requireNonNull(et_new_password.getText()).toString().trim())) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.tv_unique_pwd));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_new_password)) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.err_empty_new_password));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_confirm_new_password)) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.err_empty_verify_password));
            return false;
        } else if (UtilsValidation.isValidPassword(et_new_password)) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.err_valid_password));
            return false;
        } else if (UtilsValidation.isValidConfirmPassword(et_new_password, et_confirm_new_password)) {
            globals.showToast(ChangePasswordActivity.this, getString(R.string.err_new_password_not_match));
            return false;
        }
        return true;
    }
}
