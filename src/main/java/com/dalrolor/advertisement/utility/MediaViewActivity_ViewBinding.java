/*
 * Connects MediaViewActivity's two view fields to the views with ids video_view and image_view,
 * found under a root view and cast to their field types, and clears both fields again on unbind.
 */
package com.dalrolor.advertisement.utility;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class MediaViewActivity_ViewBinding implements Unbinder {
  private MediaViewActivity target;

  public MediaViewActivity_ViewBinding(MediaViewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MediaViewActivity_ViewBinding(MediaViewActivity target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", PlayerView.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MediaViewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.image_view = null;
  }
}
