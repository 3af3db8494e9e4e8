/*
 * Connects ChangePasswordActivity's annotated fields and its onclick handler to the views of the
 * inflated layout, in the form ButterKnife.bind expects. The constructor looks up every view by id
 * and casts it into the activity's field. For the four clickable views it also installs a listener
 * that forwards to onclick, and it keeps those views so that unbind can detach the listeners and
 * drop every reference to the activity's views.
 */
package com.dalrolor.advertisement.changepassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ChangePasswordActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View oldPwdToggleView;
  private View newPwdToggleView;
  private View confirmPwdToggleView;
  private View changePasswordView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, as init
   * does in onCreate.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string goes into that error message.
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", AppCompatEditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", AppCompatEditText.class);
    target.et_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'et_confirm_new_password'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    // Each toggle is both a field and a click target, so it is found once, cast into its field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_show_hide_pwd_old, "field 'tv_show_hide_pwd_old' and method 'onclick'");
    target.tv_show_hide_pwd_old = Utils.castView(view, R.id.tv_show_hide_pwd_old, "field 'tv_show_hide_pwd_old'", AppCompatTextView.class);
    oldPwdToggleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more after
    // the first one, so a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd' and method 'onclick'");
    target.tv_show_hide_pwd = Utils.castView(view, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd'", AppCompatTextView.class);
    newPwdToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd' and method 'onclick'");
    target.tv_show_hide_cpwd = Utils.castView(view, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd'", AppCompatTextView.class);
    confirmPwdToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The submit button has no field in the activity; it is looked up only so the handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onclick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_pwd = null;
    target.et_new_password = null;
    target.et_confirm_new_password = null;
    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_show_hide_pwd_old = null;
    target.tv_show_hide_pwd = null;
    target.tv_show_hide_cpwd = null;

    oldPwdToggleView.setOnClickListener(null);
    oldPwdToggleView = null;
    newPwdToggleView.setOnClickListener(null);
    newPwdToggleView = null;
    confirmPwdToggleView.setOnClickListener(null);
    confirmPwdToggleView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
