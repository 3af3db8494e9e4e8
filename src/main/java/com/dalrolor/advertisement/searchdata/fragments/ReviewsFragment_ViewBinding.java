/*
 * Created by ButterKnife.bind in ReviewsFragment.onCreateView; the constructor fills the list and
 * empty-message fields from the inflated view and throws if either id is missing or of another
 * type. unbind nulls both fields and throws on a second call. No click listeners are bound, so
 * nothing needs detaching.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Connects ReviewsFragment's list and empty-message fields to fragment_detail_reviews.
 */
public class ReviewsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that bindings are already gone.
   */
  private ReviewsFragment target;

  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    this.target = target;

    target.rv_reviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rv_reviews'", RecyclerView.class);
    target.tv_no_data_reviews = Utils.findRequiredViewAsType(source, R.id.tv_no_data_reviews, "field 'tv_no_data_reviews'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reviews = null;
    target.tv_no_data_reviews = null;
  }
}
