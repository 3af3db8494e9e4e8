/*
 * Connects a SearchListAdapter.MyViewHolder to its row layout. The constructor finds the image,
 * name, address, rating bar, review count, day label and opening time views in source and assigns
 * each to the matching holder field. unbind nulls all seven fields and the target reference. After
 * that the holder no longer keeps the row views, and the binding cannot be reused.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SearchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.MyViewHolder target;

  public SearchListAdapter$MyViewHolder_ViewBinding(SearchListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source has no view with that id, or
    // has one of another type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.rb_rating_bar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'rb_rating_bar'", AppCompatRatingBar.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", AppCompatTextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", AppCompatTextView.class);
    target.tv_available_time = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'tv_available_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_address = null;
    target.rb_rating_bar = null;
    target.tv_rate = null;
    target.tv_day = null;
    target.tv_available_time = null;
  }
}
