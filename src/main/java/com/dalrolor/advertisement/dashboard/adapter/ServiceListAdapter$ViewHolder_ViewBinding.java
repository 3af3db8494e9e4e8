/*
 * Sets the service row holder's image and name fields to the views with ids iv_category_image and
 * tv_category_name under the given root view, and sets both back to null on unbind. Each binding
 * object can be unbound once.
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

public class ServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.ViewHolder target;

  @UiThread
  public ServiceListAdapter$ViewHolder_ViewBinding(ServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not of the requested AppCompat type. The
    // message names the field.
    target.iv_category_image = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'iv_category_image'", AppCompatImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws instead of clearing the fields
    // again.
    this.target = null;

    target.iv_category_image = null;
    target.tv_category_name = null;
  }
}
