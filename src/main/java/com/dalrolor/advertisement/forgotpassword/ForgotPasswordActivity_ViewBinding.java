/*
 * Connects ForgotPasswordActivity to its layout. It finds the required mobile field and the three
 * clickable views under a root view and sends each click through a debouncing listener to the
 * activity's onclick. It keeps each clickable view so that unbind can remove its listener, and
 * unbind can run only once.
 */
package com.dalrolor.advertisement.forgotpassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Each kept view lets unbind remove the listener it installed.
   */
  private View view7f090071;

  private View view7f090075;

  private View view7f090197;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an AppCompatEditText; the description string names
    // the field in that error.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onclick'");
    view7f090071 = view;
    // The debouncing listener drops a second tap that arrives right after the first, so onclick
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_otp, "method 'onclick'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onclick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and listeners drops the references to the activity's views.
    target.et_mobile = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
