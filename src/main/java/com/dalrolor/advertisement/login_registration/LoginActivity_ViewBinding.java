/*
 * Connects LoginActivity's two input fields and three click targets to the layout found under the
 * activity's window. Each clickable view is kept in a field so that unbind can remove its
 * listener. Unbind nulls the target and the views, after which the binding cannot be used again.
 */
package com.dalrolor.advertisement.login_registration;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * ButterKnife binding for LoginActivity: the two fields, and login, forgot-password and register
 * clicks routed to onClickEvent.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View view7f090075;

  private View view7f0901a1;

  private View view7f0901b2;

  /**
   * Uses the decor view as the root, so every lookup searches the activity's whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once, naming the field in the message.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AppCompatEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickEvent'");
    view7f090075 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a double tap calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickEvent'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickEvent'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
