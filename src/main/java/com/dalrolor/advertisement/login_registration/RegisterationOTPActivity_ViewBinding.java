/*
 * Binds the views under one root, by default the activity's window decor view, and wires the three
 * clicks; unbind undoes all of it and can run only once.
 */
package com.dalrolor.advertisement.login_registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.mukesh.OtpView;

/**
 * ButterKnife binding for RegisterationOTPActivity. It sets otp_view and routes back, resend and
 * verify clicks to onclick.
 */
public class RegisterationOTPActivity_ViewBinding implements Unbinder {
  private RegisterationOTPActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener again.
   */
  private View view7f090071;

  private View view7f090196;

  private View view7f090076;

  public RegisterationOTPActivity_ViewBinding(RegisterationOTPActivity target) {
    // The content view must already be set, because each required lookup throws when its id is not
    // found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterationOTPActivity_ViewBinding(final RegisterationOTPActivity target, View source) {
    this.target = target;

    View view;
    target.otp_view = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otp_view'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onclick'");
    view7f090071 = view;
    // The debouncing listener drops a click that comes before the last click's re-enable has run
    // on the main thread, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onclick'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onclick'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterationOTPActivity target = this.target;
    // A second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp_view = null;

    // Clearing the listeners stops the views from keeping the activity alive through the captured
    // target.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
