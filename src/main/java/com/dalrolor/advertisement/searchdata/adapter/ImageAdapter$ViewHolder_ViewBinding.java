/*
 * Connects an ImageAdapter.ViewHolder to its row layout. The constructor finds the iv_business
 * view in source and stores it on the holder, and unbind later clears that field and the target
 * reference.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_business = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'iv_business'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_business = null;
  }
}
