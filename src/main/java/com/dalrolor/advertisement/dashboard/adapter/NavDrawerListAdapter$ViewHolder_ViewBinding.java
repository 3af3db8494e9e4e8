/*
 * Sets the drawer row holder's icon and text fields to the views with ids iv_drawericon and
 * tv_draweritem under the given root view, and sets both back to null on unbind. Each binding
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

public class NavDrawerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavDrawerListAdapter.ViewHolder target;

  @UiThread
  public NavDrawerListAdapter$ViewHolder_ViewBinding(NavDrawerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has the wrong type. The message names the
    // field.
    target.iv_drawericon = Utils.findRequiredViewAsType(source, R.id.iv_drawericon, "field 'iv_drawericon'", AppCompatImageView.class);
    target.tv_draweritem = Utils.findRequiredViewAsType(source, R.id.tv_draweritem, "field 'tv_draweritem'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavDrawerListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_drawericon = null;
    target.tv_draweritem = null;
  }
}
