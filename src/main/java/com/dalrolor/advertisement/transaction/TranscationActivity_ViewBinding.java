/*
 * Connects TranscationActivity's annotated fields to views found under a root view, and routes
 * back-button clicks to the activity's onClick. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. unbind reverses all of this, and a
 * second call is rejected.
 */
package com.dalrolor.advertisement.transaction;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.google.android.material.tabs.TabLayout;

public class TranscationActivity_ViewBinding implements Unbinder {
  private TranscationActivity target;

  private View iv_backView;

  public TranscationActivity_ViewBinding(TranscationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranscationActivity_ViewBinding(final TranscationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    // The raw view is kept so that unbind can detach its click listener after the field has been
    // cleared.
    iv_backView = view;
    // The debouncing listener drops a repeated click that arrives while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transction_tablayout = Utils.findRequiredViewAsType(source, R.id.transction_tablayout, "field 'transction_tablayout'", TabLayout.class);
    target.transcation_view_pager = Utils.findRequiredViewAsType(source, R.id.transcation_view_pager, "field 'transcation_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TranscationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.transction_tablayout = null;
    target.transcation_view_pager = null;

    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}
