/*
 * Connects EditBusinessProfileActivity's annotated fields and click handler to the views of its
 * layout; ButterKnife.bind(activity) finds this class by its name. The constructor searches a
 * source view for each id, using the window's decor view in the one-argument form, assigns every
 * field, and routes the three row clicks to onClickEvent. unbind undoes this once: it clears the
 * target, every field and the row listeners, and a second call throws.
 */
package com.dalrolor.advertisement.edit_business;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.dalrolor.advertisement.utility.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public class EditBusinessProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EditBusinessProfileActivity target;

  /**
   * The three row views are kept only so that unbind can remove their click listeners.
   */
  private View llContactView;
  private View llLocationView;
  private View llWhatsappView;

  public EditBusinessProfileActivity_ViewBinding(EditBusinessProfileActivity target) {
    // The decor view holds the whole content tree, so setContentView must already have run for
    // these lookups to find the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  public EditBusinessProfileActivity_ViewBinding(final EditBusinessProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so the layout must contain every id bound here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", AppCompatButton.class);
    target.rbar_business = Utils.findRequiredViewAsType(source, R.id.rbar_business, "field 'rbar_business'", AppCompatRatingBar.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", AppCompatTextView.class);
    target.tv_total_reviews = Utils.findRequiredViewAsType(source, R.id.tv_total_reviews, "field 'tv_total_reviews'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.poster_slider = Utils.findRequiredViewAsType(source, R.id.poster_slider, "field 'poster_slider'", PosterSlider.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    target.iv_nouserbusinessimage = Utils.findRequiredViewAsType(source, R.id.iv_nouserbusinessimage, "field 'iv_nouserbusinessimage'", AppCompatImageView.class);
    target.vv_userbusinessvideo = Utils.findRequiredViewAsType(source, R.id.vv_userbusinessvideo, "field 'vv_userbusinessvideo'", VideoView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", AppCompatTextView.class);
    target.iv_edit_contactno = Utils.findRequiredViewAsType(source, R.id.iv_edit_contactno, "field 'iv_edit_contactno'", AppCompatImageView.class);
    target.iv_add_address = Utils.findRequiredViewAsType(source, R.id.iv_add_address, "field 'iv_add_address'", AppCompatImageView.class);
    target.iv_add_whatsappno = Utils.findRequiredViewAsType(source, R.id.iv_add_whatsappno, "field 'iv_add_whatsappno'", AppCompatImageView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClickEvent'");
    llContactView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // first one, so a quick double tap on a row does not open two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClickEvent'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whatsapp, "method 'onClickEvent'");
    llWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBusinessProfileActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btn_update = null;
    target.rbar_business = null;
    target.tv_rate = null;
    target.tv_total_reviews = null;
    target.toolbar = null;
    target.poster_slider = null;
    target.iv_back = null;
    target.iv_nouserbusinessimage = null;
    target.vv_userbusinessvideo = null;
    target.et_title = null;
    target.iv_edit_contactno = null;
    target.iv_add_address = null;
    target.iv_add_whatsappno = null;
    target.textViewAddress = null;
    target.tv_title = null;

    // Each listener is removed before its view reference is dropped, so the row views stop calling
    // back into the activity.
    llContactView.setOnClickListener(null);
    llContactView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llWhatsappView.setOnClickListener(null);
    llWhatsappView = null;
  }
}
