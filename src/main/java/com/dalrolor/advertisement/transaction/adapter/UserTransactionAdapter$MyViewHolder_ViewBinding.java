/*
 * Fills the six text fields of one transaction row holder with views found under the row's root
 * view, and clears them again on unbind. Each lookup throws, naming the field, when the row layout
 * lacks the id or holds a different view type. unbind throws if the bindings were already cleared.
 */
package com.dalrolor.advertisement.transaction.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class UserTransactionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserTransactionAdapter.MyViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, so the lookups run once per
   * created row view, not each time a row is rebound.
   */
  public UserTransactionAdapter$MyViewHolder_ViewBinding(UserTransactionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", AppCompatTextView.class);
    target.tv_payment_type = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tv_payment_type'", AppCompatTextView.class);
    target.tv_payment_amount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tv_payment_amount'", AppCompatTextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", AppCompatTextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", AppCompatTextView.class);
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserTransactionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payment_mode = null;
    target.tv_payment_type = null;
    target.tv_payment_amount = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_payment_status = null;
  }
}
