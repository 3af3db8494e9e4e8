/*
 * Wires an AdditionalInfoFragment to its inflated layout. The constructor looks up six views by id
 * in source and stores them straight into the fragment's fields. It also gives the
 * add-social-media and add-image views debounced click listeners that both forward to the
 * fragment's single onClickListener. unbind reverses this and may run only once; afterwards the
 * fragment's view fields are null.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class AdditionalInfoFragment_ViewBinding implements Unbinder {
  private AdditionalInfoFragment target;

  /**
   * Kept only so unbind can detach the listener from the add-social-media view, which is the same
   * object as the fragment's iv_add_social_media field.
   */
  private View view784;

  private View view2107;

  /**
   * A missing id, or a view of another class, makes the Utils lookups throw IllegalStateException
   * whose message carries the quoted description, so source must contain all seven ids.
   */
  public AdditionalInfoFragment_ViewBinding(final AdditionalInfoFragment target, View source) {
    this.target = target;

    View view;
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
    target.et_business_website = Utils.findRequiredViewAsType(source, R.id.et_business_website, "field 'et_business_website'", AppCompatEditText.class);
    target.rv_social_media = Utils.findRequiredViewAsType(source, R.id.rv_social_media, "field 'rv_social_media'", RecyclerView.class);
    target.rv_image_upload = Utils.findRequiredViewAsType(source, R.id.rv_image_upload, "field 'rv_image_upload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_social_media, "field 'iv_add_social_media' and method 'onClickListener'");
    target.iv_add_social_media = Utils.castView(view, R.id.iv_add_social_media, "field 'iv_add_social_media'", AppCompatImageView.class);
    view784 = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.et_year_of_establishment = Utils.findRequiredViewAsType(source, R.id.et_year_of_establishment, "field 'et_year_of_establishment'", AppCompatEditText.class);
    // iv_add_image gets no fragment field and is bound only for its click, so onClickListener sees
    // one of two views and must branch on the View argument.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "method 'onClickListener'");
    view2107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.et_business_website = null;
    target.rv_social_media = null;
    target.rv_image_upload = null;
    target.iv_add_social_media = null;
    target.et_year_of_establishment = null;

    // Detaching before nulling matters: once the field is null the listener, which still holds the
    // fragment, can no longer be reached to remove it.
    view784.setOnClickListener(null);
    view784 = null;
    view2107.setOnClickListener(null);
    view2107 = null;
  }
}
