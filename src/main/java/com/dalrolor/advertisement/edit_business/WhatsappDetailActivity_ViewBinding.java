/*
 * Connects WhatsappDetailActivity's annotated fields to the views of its layout and forwards
 * clicks on the add link and the save button to onClickEvent. Binding looks up each view by id
 * inside a source view and fails when a required view is absent or of the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners and clear every bound field.
 */
package com.dalrolor.advertisement.edit_business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class WhatsappDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WhatsappDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the add view.
   */
  private View view7f0a02e4;

  /**
   * Kept only so unbind can remove the click listener set on the save button.
   */
  private View view7f0a0078;

  @UiThread
  public WhatsappDetailActivity_ViewBinding(WhatsappDetailActivity target) {
    // An activity binds against its window's decor view, in which all of its layout's views can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsappDetailActivity_ViewBinding(final WhatsappDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_whatsapp_no1 = Utils.findRequiredViewAsType(source, R.id.et_whatsapp_no1, "field 'et_whatsapp_no1'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_whatsapp_no, "field 'tv_add_whatsapp_no' and method 'onClickEvent'");
    target.tv_add_whatsapp_no = Utils.castView(view, R.id.tv_add_whatsapp_no, "field 'tv_add_whatsapp_no'", AppCompatTextView.class);
    view7f0a02e4 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view on, and
    // onClickEvent tells the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickEvent'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", AppCompatButton.class);
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.linear_layout_whatsappno = Utils.findRequiredViewAsType(source, R.id.linear_layout_whatsappno, "field 'linear_layout_whatsappno'", LinearLayoutCompat.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsappDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_whatsapp_no1 = null;
    target.tv_add_whatsapp_no = null;
    target.tv_title = null;
    target.btn_save = null;
    target.linear_layout_whatsappno = null;
    target.iv_back = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // them.
    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
  }
}
