/*
 * Ties ContactDetailsActivity's annotated fields to views in its layout by resource id, and wires
 * the add-number and save views to onClickEvent. It keeps the clicked views so unbind can later
 * detach their listeners and clear every field.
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

public class ContactDetailsActivity_ViewBinding implements Unbinder {
  private ContactDetailsActivity target;

  private View tvAddMobileNoView;

  private View btnSaveView;

  @UiThread
  public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
    // With no root given, it looks views up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailsActivity_ViewBinding(final ContactDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_mobile_no1 = Utils.findRequiredViewAsType(source, R.id.et_mobile_no1, "field 'et_mobile_no1'", AppCompatEditText.class);
    // findRequiredView throws if the id is absent. The message names both the field and the method
    // bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_add_mobile_no, "field 'tv_add_mobile_no' and method 'onClickEvent'");
    target.tv_add_mobile_no = Utils.castView(view, R.id.tv_add_mobile_no, "field 'tv_add_mobile_no'", AppCompatTextView.class);
    tvAddMobileNoView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished, so one rapid double tap does not add two fields or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickEvent'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", AppCompatButton.class);
    // Kept only so unbind can remove the click listener from this view.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.linear_layout_mobileno = Utils.findRequiredViewAsType(source, R.id.linear_layout_mobileno, "field 'linear_layout_mobileno'", LinearLayoutCompat.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailsActivity target = this.target;
    // A second call throws rather than clearing an already released target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_mobile_no1 = null;
    target.tv_add_mobile_no = null;
    target.tv_title = null;
    target.btn_save = null;
    target.linear_layout_mobileno = null;
    target.iv_back = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    tvAddMobileNoView.setOnClickListener(null);
    tvAddMobileNoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
