/*
 * Created by ButterKnife.bind in VideosFragment.onCreateView; the constructor fills the grid and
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
 * Connects VideosFragment's list and empty-message fields to fragment_detail_videos.
 */
public class VideosFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that bindings are already gone.
   */
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
    target.tv_no_data_videos = Utils.findRequiredViewAsType(source, R.id.tv_no_data_videos, "field 'tv_no_data_videos'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_videos = null;
    target.tv_no_data_videos = null;
  }
}
