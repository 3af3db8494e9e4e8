package com.dalrolor.advertisement.listbusiness.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

/**
 * Binds the text view of a reference row; a missing or wrongly typed view fails at construction.
 */
public class ReferenceByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReferenceByAdapter.ViewHolder target;

  public ReferenceByAdapter$ViewHolder_ViewBinding(ReferenceByAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewService = Utils.findRequiredViewAsType(source, R.id.textViewService, "field 'textViewService'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReferenceByAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewService = null;
  }
}
