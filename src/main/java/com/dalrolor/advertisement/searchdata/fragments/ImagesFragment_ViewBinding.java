/*
 * Created by ButterKnife.bind in ImagesFragment.onCreateView; the constructor fills the grid and
 * empty-message fields from the inflated view and throws if either id is missing or of another
 * type. unbind nulls both fields and throws on a second call. No click listeners are bound, so
 * there is nothing to detach.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Connects ImagesFragment's list and empty-message fields to fragment_detail_images.
 */
public class ImagesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that bindings are already gone.
   */
  private ImagesFragment target;

  public ImagesFragment_ViewBinding(ImagesFragment target, View source) {
    this.target = target;

    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.tv_no_data_images = Utils.findRequiredViewAsType(source, R.id.tv_no_data_images, "field 'tv_no_data_images'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_images = null;
    target.tv_no_data_images = null;
  }
}
