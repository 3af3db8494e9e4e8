/*
 * Wires the password-reset screen's views into a SetPasswordActivity for ButterKnife. The
 * constructor finds two password fields and two show/hide toggles by id and stores them on the
 * activity. It then gives the toggles, the back button and the reset button debounced click
 * listeners, and all four forward to the activity's single onClick. unbind reverses this and may
 * run only once per binding.
 */
package com.dalrolor.advertisement.forgotpassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    private View tvShowHidePwdView;
    private View tvShowHideCpwdView;
    private View ibBackView;
    private View btnResetPasswordView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change shows up at bind time instead of as a later null field.
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", AppCompatEditText.class);
        target.et_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'et_confirm_new_password'", AppCompatEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd' and method 'onClick'");
        target.tv_show_hide_pwd = Utils.castView(view, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd'", AppCompatTextView.class);
        tvShowHidePwdView = view;
        // The debounced listener drops a click that follows another before the next frame, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd' and method 'onClick'");
        target.tv_show_hide_cpwd = Utils.castView(view, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd'", AppCompatTextView.class);
        tvShowHideCpwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and reset buttons are kept only for unbinding; the activity has no fields for
        // them and tells them apart by view id in onClick.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onClick'");
        btnResetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Clearing target first makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_new_password = null;
        target.et_confirm_new_password = null;
        target.tv_show_hide_pwd = null;
        target.tv_show_hide_cpwd = null;

        // Detaching each listener releases the anonymous class that holds the activity.
        tvShowHidePwdView.setOnClickListener(null);
        tvShowHidePwdView = null;
        tvShowHideCpwdView.setOnClickListener(null);
        tvShowHideCpwdView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btnResetPasswordView.setOnClickListener(null);
        btnResetPasswordView = null;
    }
}
