/*
 * Assigns the row's text view to a SubdetailAdapter.ViewHolder by looking it up in the inflated
 * row, then releases it: unbind nulls both the holder reference and the field.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SubdetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubdetailAdapter.ViewHolder target;

  @UiThread
  public SubdetailAdapter$ViewHolder_ViewBinding(SubdetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // field name appears in that message.
    target.tv_subdetail = Utils.findRequiredViewAsType(source, R.id.tv_subdetail, "field 'tv_subdetail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubdetailAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subdetail = null;
  }
}
