/*
 * Connects a ReviewAdapter.ViewHolder to its row layout. The constructor finds the profile image,
 * reviewer name, description and rating bar views in source and stores them on the holder. unbind
 * nulls all four fields and the target reference, so the row views are no longer held through the
 * holder.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ViewHolder target;

  public ReviewAdapter$ViewHolder_ViewBinding(ReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source has no view with that id, or
    // has one of another type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.tv_reviewer_name = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tv_reviewer_name'", AppCompatTextView.class);
    target.tv_review_description = Utils.findRequiredViewAsType(source, R.id.tv_review_description, "field 'tv_review_description'", AppCompatTextView.class);
    target.rb_rateofbusiness = Utils.findRequiredViewAsType(source, R.id.rb_rateofbusiness, "field 'rb_rateofbusiness'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_reviewer_name = null;
    target.tv_review_description = null;
    target.rb_rateofbusiness = null;
  }
}
