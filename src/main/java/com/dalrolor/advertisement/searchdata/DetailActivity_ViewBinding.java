/*
 * Connects DetailActivity's fields to views in its layout and sends clicks on six views to the
 * activity's single onClick method. The constructor finds each view in the source hierarchy and
 * stores it in a target field. It also keeps a private reference to each clickable view so that
 * unbind can remove its listener later. unbind may run only once; after it, both the target fields
 * and the listener references are null.
 */
package com.dalrolor.advertisement.searchdata;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.google.android.material.tabs.TabLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared, so a second unbind call
   * throws.
   */
  private DetailActivity target;

  /**
   * Each of these fields exists only so unbind can remove the listener of one clickable view.
   */
  private View view2131361840;

  private View view2131361957;

  private View view2131362106;

  private View view2131361956;

  private View view2131361939;

  private View view2131361894;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source or has the wrong type, so the layout must contain every id bound here.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tablayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.rb_rating_bar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'rb_rating_bar'", AppCompatRatingBar.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", AppCompatTextView.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", AppCompatTextView.class);
    // cb_fav is both a field and a click target. It is found once as a plain View and then cast,
    // so the same object ends up in the field and in view2131361957.
    view = Utils.findRequiredView(source, R.id.cb_fav, "field 'cb_fav' and method 'onClick'");
    target.cb_fav = Utils.castView(view, R.id.cb_fav, "field 'cb_fav'", AppCompatCheckBox.class);
    view2131361957 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still pending, so a fast double tap reaches onClick once. All six listeners call the same
    // target.onClick, which must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_sub_detail = Utils.findRequiredViewAsType(source, R.id.rv_sub_detail, "field 'rv_sub_detail'", RecyclerView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", AppCompatTextView.class);
    target.textViewBusinessName = Utils.findRequiredViewAsType(source, R.id.textViewBusinessName, "field 'textViewBusinessName'", AppCompatTextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", AppCompatTextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.iv_noimage = Utils.findRequiredViewAsType(source, R.id.iv_noimage, "field 'iv_noimage'", AppCompatImageView.class);
    target.vv_businessvideo = Utils.findRequiredViewAsType(source, R.id.vv_businessvideo, "field 'vv_businessvideo'", VideoView.class);
    target.poster_slider = Utils.findRequiredViewAsType(source, R.id.poster_slider, "field 'poster_slider'", PosterSlider.class);
    // ib_back, img_location, img_whatsapp, img_call and img_share are click-only: the target gets
    // no field for them, only a listener plus the private reference kept here.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_whatsapp, "method 'onClick'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view2131361894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls this.target before clearing, so a repeated call
    // throws instead of clearing twice.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any activity code that reads these view fields sees null.
    target.tablayout = null;
    target.view_pager = null;
    target.rb_rating_bar = null;
    target.tv_rate = null;
    target.tv_review = null;
    target.cb_fav = null;
    target.rv_sub_detail = null;
    target.tv_distance = null;
    target.textViewBusinessName = null;
    target.textViewAddress = null;
    target.framelayout = null;
    target.iv_noimage = null;
    target.vv_businessvideo = null;
    target.poster_slider = null;

    // The anonymous listeners capture target, so they are detached here. Otherwise a view that
    // outlives the binding would still call into the activity.
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
  }
}
