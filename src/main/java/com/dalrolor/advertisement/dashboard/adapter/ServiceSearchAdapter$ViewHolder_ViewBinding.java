/*
 * Sets the search row holder's text field to the view with id textViewService under the given root
 * view, and sets it back to null on unbind. Each binding object can be unbound once.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ServiceSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceSearchAdapter.ViewHolder target;

  @UiThread
  public ServiceSearchAdapter$ViewHolder_ViewBinding(ServiceSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws with the field name if the view is missing or is not an AppCompatTextView.
    target.textViewService = Utils.findRequiredViewAsType(source, R.id.textViewService, "field 'textViewService'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind finds null and throws.
    this.target = null;

    target.textViewService = null;
  }
}
