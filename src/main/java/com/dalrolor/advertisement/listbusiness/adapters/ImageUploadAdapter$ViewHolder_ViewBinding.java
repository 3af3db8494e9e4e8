package com.dalrolor.advertisement.listbusiness.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Binds the thumbnail, play overlay and cancel button; each is required, so a layout without any
 * of them fails at construction.
 */
public class ImageUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageUploadAdapter.ViewHolder target;

  public ImageUploadAdapter$ViewHolder_ViewBinding(ImageUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", AppCompatImageView.class);
    target.ib_cancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ib_cancel'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    ImageUploadAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared after the target reference so the holder no longer keeps the views.
    target.iv_image = null;
    target.iv_play = null;
    target.ib_cancel = null;
  }
}
