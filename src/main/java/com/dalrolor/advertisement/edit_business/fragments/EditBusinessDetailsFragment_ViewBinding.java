/*
 * Binds an EditBusinessDetailsFragment to views under a root view. The constructor fills five
 * fields with text inputs and text views, and makes the two category text views call the
 * fragment's onClickLisnter. unbind clears those fields and listeners again, and throws if it is
 * called a second time.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class EditBusinessDetailsFragment_ViewBinding implements Unbinder {
  private EditBusinessDetailsFragment target;

  private View view7f0a02e7;

  private View view7f0a0321;

  public EditBusinessDetailsFragment_ViewBinding(final EditBusinessDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_business_name = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'et_business_name'", AppCompatEditText.class);
    // tv_business_category is both a field and a click target, so it is fetched once with
    // findRequiredView and then cast. A missing view or a view of another type throws, and the
    // description string names both uses so the error covers either one.
    view = Utils.findRequiredView(source, R.id.tv_business_category, "field 'tv_business_category' and method 'onClickLisnter'");
    target.tv_business_category = Utils.castView(view, R.id.tv_business_category, "field 'tv_business_category'", AppCompatTextView.class);
    view7f0a02e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    // Sub-category clicks reach the same onClickLisnter as category clicks, so the fragment must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'onClickLisnter'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", AppCompatTextView.class);
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    target.et_contact_person = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'et_contact_person'", AppCompatEditText.class);
    target.et_landline_no = Utils.findRequiredViewAsType(source, R.id.et_landline_no, "field 'et_landline_no'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    EditBusinessDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_business_name = null;
    target.tv_business_category = null;
    target.tv_sub_category = null;
    target.et_contact_person = null;
    target.et_landline_no = null;

    // Listeners are removed before the references are nulled; the constructor set both references,
    // so neither can be null here.
    view7f0a02e7.setOnClickListener(null);
    view7f0a02e7 = null;
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
  }
}
