/*
 * Connects five of SearchListActivity's fields to views in its layout and sends clicks on iv_back
 * to its onClick. unbind clears the fields and the listener once; a second call throws.
 */
package com.dalrolor.advertisement.searchdata;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  private View view2131361840;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the decor view, so setContentView must have run first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // iv_back is both a field and a click target, so one lookup feeds the cast field and the
    // private reference used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    view2131361840 = view;
    // The debouncing listener drops a click that arrives while an earlier one is pending, so a
    // fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rv_search_list = null;
    target.tv_no_data = null;

    // Removes the listener that captures target, so the view no longer calls into the activity
    // after unbind.
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
  }
}
