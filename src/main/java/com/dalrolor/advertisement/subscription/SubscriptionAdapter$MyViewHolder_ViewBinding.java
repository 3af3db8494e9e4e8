/*
 * Fills a MyViewHolder's three text fields and its button from an inflated row, and nulls them
 * again on unbind. Each lookup throws if the row lacks the id or the view has another type.
 */
package com.dalrolor.advertisement.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SubscriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.MyViewHolder target;

  @UiThread
  public SubscriptionAdapter$MyViewHolder_ViewBinding(SubscriptionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_package_title = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tv_package_title'", AppCompatTextView.class);
    target.tv_package_data = Utils.findRequiredViewAsType(source, R.id.tv_package_data, "field 'tv_package_data'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.btn_select_now = Utils.findRequiredViewAsType(source, R.id.btn_select_now, "field 'btn_select_now'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of nulling twice.
    this.target = null;

    target.tv_package_title = null;
    target.tv_package_data = null;
    target.tv_price = null;
    target.btn_select_now = null;
  }
}
