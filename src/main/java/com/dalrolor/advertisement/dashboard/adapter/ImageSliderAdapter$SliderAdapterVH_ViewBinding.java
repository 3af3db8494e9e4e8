/*
 * Sets the slider view holder's image field to the view with id iv_image_slider found under the
 * given root view, and sets it back to null on unbind. Each binding object can be unbound once.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ImageSliderAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private ImageSliderAdapter.SliderAdapterVH target;

  @UiThread
  public ImageSliderAdapter$SliderAdapterVH_ViewBinding(ImageSliderAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    // This throws if no view with that id exists or if the view is not an AppCompatImageView. The
    // quoted field name appears in the error message.
    target.iv_image_slider = Utils.findRequiredViewAsType(source, R.id.iv_image_slider, "field 'iv_image_slider'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSliderAdapter.SliderAdapterVH target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_slider = null;
  }
}
