/*
 * Binds the fragment's package list and its empty-data text to views looked up in the given root
 * when the binding is constructed, and nulls both fields again on unbind. The fields can be read
 * only after construction, and unbind works once per binding.
 */
package com.dalrolor.advertisement.transaction.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Connects SubscriptionFragment's list and empty-message fields to fragment_subscription.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is missing from the root or
    // its view has another type.
    target.rv_subscription_package = Utils.findRequiredViewAsType(source, R.id.rv_subscription_package, "field 'rv_subscription_package'", RecyclerView.class);
    target.tv_no_data_subscription = Utils.findRequiredViewAsType(source, R.id.tv_no_data_subscription, "field 'tv_no_data_subscription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    // The null target left by the first call is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_subscription_package = null;
    target.tv_no_data_subscription = null;
  }
}
