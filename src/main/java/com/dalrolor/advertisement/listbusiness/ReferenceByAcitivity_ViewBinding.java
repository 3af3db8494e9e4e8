/*
 * Binds the reference search screen's views into a ReferenceByAcitivity for ButterKnife. The
 * constructor finds the toolbar, back button, title, list, search field and no-data label by id
 * and stores them on the activity. It gives the back button a debounced listener that calls the
 * activity's onClick. unbind nulls those fields and detaches the listener, and a second call
 * throws.
 */
package com.dalrolor.advertisement.listbusiness;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class ReferenceByAcitivity_ViewBinding implements Unbinder {
  private ReferenceByAcitivity target;

  private View ibBackView;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public ReferenceByAcitivity_ViewBinding(ReferenceByAcitivity acitivity) {
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  public ReferenceByAcitivity_ViewBinding(final ReferenceByAcitivity target, View source) {
    this.target = target;

    target.toolbar_white = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar_white'", Toolbar.class);
    // Only the back button gets a click listener; the other views are just assigned.
    View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", AppCompatImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", AppCompatTextView.class);
    target.rv_rblistview = Utils.findRequiredViewAsType(source, R.id.rv_rblistview, "field 'rv_rblistview'", RecyclerView.class);
    // Throws at bind time if the layout lacks a required id or the view has another type.
    target.et_referenceed_by = Utils.findRequiredViewAsType(source, R.id.et_referenceed_by, "field 'et_referenceed_by'", AppCompatEditText.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReferenceByAcitivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_white = null;
    target.ib_back = null;
    target.tv_title_sub = null;
    target.rv_rblistview = null;
    target.et_referenceed_by = null;
    target.tv_no_data = null;

    // Detaching the listener releases the anonymous class that references the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
