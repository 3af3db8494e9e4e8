/*
 * Binds the six view fields of SearchActivity by id and routes back-button clicks to the
 * activity's onClick through a debouncing listener. The constructor sets the fields and the
 * listener, and unbind undoes both but may run only once.
 */
package com.dalrolor.advertisement.search;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's ib_back field has
   * been nulled.
   */
  private View viewIbBack;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_white = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar_white'", Toolbar.class);
    // The back button is fetched as a plain View first, so one reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", AppCompatImageButton.class);
    viewIbBack = view;
    // DebouncingOnClickListener drops clicks that follow each other in rapid succession, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title_sub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", AppCompatTextView.class);
    target.rv_slistview = Utils.findRequiredViewAsType(source, R.id.rv_slistview, "field 'rv_slistview'", RecyclerView.class);
    target.et_searchservice = Utils.findRequiredViewAsType(source, R.id.et_searchservice, "field 'et_searchservice'", AppCompatEditText.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_white = null;
    target.ib_back = null;
    target.tv_title_sub = null;
    target.rv_slistview = null;
    target.et_searchservice = null;
    target.tv_no_data = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
