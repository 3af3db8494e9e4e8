/*
 * Ties an EditImageUploadAdapter.ViewHolder to the four views of its row layout by finding each
 * one by id under the given root view. The constructor fills the holder's fields. unbind clears
 * those fields and drops the holder, and it may run only once per binding.
 */
package com.dalrolor.advertisement.edit_business.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class EditImageUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditImageUploadAdapter.ViewHolder target;

  @UiThread
  public EditImageUploadAdapter$ViewHolder_ViewBinding(EditImageUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and that type, so a row layout that lacks one of
    // these ids fails here, when the holder is created, rather than later when the view is first
    // used.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", AppCompatImageView.class);
    target.ib_cancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ib_cancel'", AppCompatImageButton.class);
    target.li_image = Utils.findRequiredViewAsType(source, R.id.li_image, "field 'li_image'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageUploadAdapter.ViewHolder target = this.target;
    // The first unbind sets the target to null, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.iv_play = null;
    target.ib_cancel = null;
    target.li_image = null;
  }
}
