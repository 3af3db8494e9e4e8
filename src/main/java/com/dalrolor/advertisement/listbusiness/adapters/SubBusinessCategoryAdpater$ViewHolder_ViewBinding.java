package com.dalrolor.advertisement.listbusiness.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Puts the row's subcategory checkbox into the holder's field and clears it on unbind; a second
 * unbind throws because target is already null.
 */
public class SubBusinessCategoryAdpater$ViewHolder_ViewBinding implements Unbinder {
  private SubBusinessCategoryAdpater.ViewHolder target;

  public SubBusinessCategoryAdpater$ViewHolder_ViewBinding(SubBusinessCategoryAdpater.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at row creation if cb_subcategory is missing from the layout or is not an
    // AppCompatCheckBox.
    target.cb_subcategory = Utils.findRequiredViewAsType(source, R.id.cb_subcategory, "field 'cb_subcategory'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    SubBusinessCategoryAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_subcategory = null;
  }
}
