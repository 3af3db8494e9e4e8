/*
 * Binds BusinessDetailsFragment's eleven view fields to views found by id in an inflated layout.
 * It routes clicks on three of them, the business category, sub category and area views, to the
 * fragment's single onClickListener. The three clickable views are also kept in private fields so
 * unbind can detach their listeners after clearing the fragment's fields. A second unbind call
 * throws IllegalStateException because target is already null.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class BusinessDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, null afterwards.
   */
  private BusinessDetailsFragment target;

  /**
   * Private copies of the three clickable views, needed because unbind nulls the fragment's own
   * fields before it detaches the listeners.
   */
  private View view1021;

  private View view1018;

  private View view356;

  public BusinessDetailsFragment_ViewBinding(final BusinessDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
    // because the raw View is also needed for the listener. A view of the wrong class fails in
    // castView with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_business_category, "field 'tv_business_category' and method 'onClickListener'");
    target.tv_business_category = Utils.castView(view, R.id.tv_business_category, "field 'tv_business_category'", AppCompatTextView.class);
    view1021 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runnable has run
    // on the main thread, so a fast double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'onClickListener'");
    target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", AppCompatTextView.class);
    view1018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These eight views are bound as fields only, with no listener from this class; if a required
    // id is absent, binding stops at the first failure with the earlier fields already set.
    target.et_business_name = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'et_business_name'", AppCompatEditText.class);
    target.et_contact_person = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'et_contact_person'", AppCompatEditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", AppCompatEditText.class);
    target.et_landline_no = Utils.findRequiredViewAsType(source, R.id.et_landline_no, "field 'et_landline_no'", AppCompatEditText.class);
    target.et_building_name = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'et_building_name'", AppCompatEditText.class);
    // et_area is an edit text that also takes clicks, so onClickListener receives it alongside the
    // two category text views and must branch on the View to tell the three apart.
    view = Utils.findRequiredView(source, R.id.et_area, "field 'et_area' and method 'onClickListener'");
    target.et_area = Utils.castView(view, R.id.et_area, "field 'et_area'", AppCompatEditText.class);
    view356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", AppCompatEditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AppCompatEditText.class);
    target.et_pin_code = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'et_pin_code'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    BusinessDetailsFragment target = this.target;
    // Throwing here keeps unbind from running twice and from calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_business_category = null;
    target.tv_sub_category = null;
    target.et_business_name = null;
    target.et_contact_person = null;
    target.et_mobile_no = null;
    target.et_landline_no = null;
    target.et_building_name = null;
    target.et_area = null;
    target.et_landmark = null;
    target.et_city = null;
    target.et_pin_code = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable after unbind.
    view1021.setOnClickListener(null);
    view1021 = null;
    view1018.setOnClickListener(null);
    view1018 = null;
    view356.setOnClickListener(null);
    view356 = null;
  }
}
