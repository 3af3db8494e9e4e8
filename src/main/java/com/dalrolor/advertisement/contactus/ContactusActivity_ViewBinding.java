/*
 * Connects ContactusActivity's annotated fields to views in its layout and forwards send-button
 * clicks to onClickEvent through a debouncing listener. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches the given view tree. Either constructor
 * throws if a required id is missing or has the wrong type. unbind() undoes the work once by
 * nulling every bound field and the button's listener, and a second call throws
 * IllegalStateException.
 */
package com.dalrolor.advertisement.contactus;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ContactusActivity_ViewBinding implements Unbinder {
  private ContactusActivity target;

  /**
   * Holds the button so unbind() can clear the listener on the same view it was set on.
   */
  private View btnSendEnquiryView;

  public ContactusActivity_ViewBinding(ContactusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactusActivity_ViewBinding(final ContactusActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    target.et_contactNo = Utils.findRequiredViewAsType(source, R.id.et_contactNo, "field 'et_contactNo'", AppCompatEditText.class);
    target.et_query_text = Utils.findRequiredViewAsType(source, R.id.et_query_text, "field 'et_query_text'", AppCompatEditText.class);
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", AppCompatEditText.class);
    // Looked up once as a plain View so the same reference serves the field cast, the listener and
    // the saved copy for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_send_enquiry, "field 'btn_send_enquiry' and method 'onClickEvent'");
    target.btn_send_enquiry = Utils.castView(view, R.id.btn_send_enquiry, "field 'btn_send_enquiry'", AppCompatButton.class);
    btnSendEnquiryView = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap does not call
    // onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target also acts as the bound flag: clearing it first makes any later unbind() fail fast
    // instead of nulling fields a second time.
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.et_email = null;
    target.et_name = null;
    target.et_contactNo = null;
    target.et_query_text = null;
    target.et_subject = null;
    target.btn_send_enquiry = null;

    // The anonymous listener captures the activity, so removing it stops the button from holding
    // the activity after unbinding.
    btnSendEnquiryView.setOnClickListener(null);
    btnSendEnquiryView = null;
  }
}
