/*
 * Links the fragment's list and empty-message fields to views found under the given root, and
 * clears both on unbind, which throws if called twice.
 */
package com.dalrolor.advertisement.transaction.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class MyTransactionFragment_ViewBinding implements Unbinder {
  private MyTransactionFragment target;

  public MyTransactionFragment_ViewBinding(MyTransactionFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the quoted field name, so the
    // fragment layout must contain both views.
    target.rv_transactionlist = Utils.findRequiredViewAsType(source, R.id.rv_transactionlist, "field 'rv_transactionlist'", RecyclerView.class);
    target.tv_no_transaction_data = Utils.findRequiredViewAsType(source, R.id.tv_no_transaction_data, "field 'tv_no_transaction_data'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_transactionlist = null;
    target.tv_no_transaction_data = null;
  }
}
