/*
 * Binds an EditAdditionalInfoFragment to views found under a root view. The constructor looks up
 * three AppCompatEditText inputs and two RecyclerView lists and writes them into the fragment's
 * fields, then makes iv_add_social_media and iv_add_image call the fragment's onClickLisnter.
 * unbind undoes both steps, so it must come after the constructor and may run only once.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class EditAdditionalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that clearing
   * already happened.
   */
  private EditAdditionalInfoFragment target;

  /**
   * Kept only so unbind can remove the listener from iv_add_image, since the fragment gets no
   * field for this view; view7f0a0185 does the same for iv_add_social_media.
   */
  private View view7f0a0184;

  private View view7f0a0185;

  public EditAdditionalInfoFragment_ViewBinding(final EditAdditionalInfoFragment target, View source) {
    this.target = target;

    View view;
    target.et_year_of_establishment = Utils.findRequiredViewAsType(source, R.id.et_year_of_establishment, "field 'et_year_of_establishment'", AppCompatEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
    target.et_business_website = Utils.findRequiredViewAsType(source, R.id.et_business_website, "field 'et_business_website'", AppCompatEditText.class);
    target.rv_social_media = Utils.findRequiredViewAsType(source, R.id.rv_social_media, "field 'rv_social_media'", RecyclerView.class);
    target.rv_image_upload = Utils.findRequiredViewAsType(source, R.id.rv_image_upload, "field 'rv_image_upload'", RecyclerView.class);
    // Both add buttons call the same onClickLisnter, so the fragment has to branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_add_social_media, "method 'onClickLisnter'");
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_image, "method 'onClickLisnter'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAdditionalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_year_of_establishment = null;
    target.et_email = null;
    target.et_business_website = null;
    target.rv_social_media = null;
    target.rv_image_upload = null;

    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
  }
}
