/*
 * Connects a TrendingListAdapter.ViewHolder to the views inside its row layout by resource id, and
 * later detaches them.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class TrendingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrendingListAdapter.ViewHolder target;

  @UiThread
  public TrendingListAdapter$ViewHolder_ViewBinding(TrendingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // type, so a layout mismatch fails when the holder is created.
    target.iv_category_image = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'iv_category_image'", AppCompatImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingListAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_category_image = null;
    target.tv_category_name = null;
  }
}
