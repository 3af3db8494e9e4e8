/*
 * Puts the row's checkbox view into the holder's field and clears that field on unbind; each
 * instance can be unbound only once.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class BusinessCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessCategoryAdapter.ViewHolder target;

  public BusinessCategoryAdapter$ViewHolder_ViewBinding(BusinessCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an AppCompatCheckBox, so a
    // mismatched layout fails when the row is created.
    target.ch_bcategory = Utils.findRequiredViewAsType(source, R.id.ch_bcategory, "field 'ch_bcategory'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    BusinessCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ch_bcategory = null;
  }
}
