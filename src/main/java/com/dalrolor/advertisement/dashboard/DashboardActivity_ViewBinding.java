/*
 * Binds DashboardActivity's fields to its layout views and routes taps on four views (language
 * label, sign-in button, search label and search icon) to the single onClickLisnter method, which
 * receives the tapped view. Lookups start from the decor view unless a root view is passed, and
 * any missing id or wrong view type throws during construction. Each clickable view is also kept
 * in a private field. After nulling the activity's fields, unbind() uses these saved views to
 * detach their listeners. unbind() works once and throws IllegalStateException if called again.
 */
package com.dalrolor.advertisement.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * These four fields hold the clickable views so unbind() can clear the listeners it set,
   * including the one on iv_search, which has no activity field.
   */
  private View tvLanguageView;

  private View btnSigninView;

  private View tvSearchServiceView;

  private View ivSearchView;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler, so a failed lookup reports exactly
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onClickLisnter'");
    target.tv_language = Utils.castView(view, R.id.tv_language, "field 'tv_language'", AppCompatTextView.class);
    tvLanguageView = view;
    // All four listeners call the same handler, so onClickLisnter receives the view itself to tell
    // the taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'onClickLisnter'");
    target.btn_signin = Utils.castView(view, R.id.btn_signin, "field 'btn_signin'", AppCompatButton.class);
    btnSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    // Views without click handlers are assigned directly with a typed lookup and need no saved
    // copy.
    target.iv_notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'iv_notification'", AppCompatImageView.class);
    target.rv_service_list = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rv_service_list'", RecyclerView.class);
    target.rv_trending_list = Utils.findRequiredViewAsType(source, R.id.rv_trending_list, "field 'rv_trending_list'", RecyclerView.class);
    // The cast checks the view's class, so the layout must declare a PosterSlider here or
    // construction throws.
    target.poster_slider = Utils.findRequiredViewAsType(source, R.id.poster_slider, "field 'poster_slider'", PosterSlider.class);
    target.rv_drawerlist = Utils.findRequiredViewAsType(source, R.id.rv_drawerlist, "field 'rv_drawerlist'", RecyclerView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", AppCompatTextView.class);
    target.tv_trending_label = Utils.findRequiredViewAsType(source, R.id.tv_trending_label, "field 'tv_trending_label'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_service, "field 'tv_search_service' and method 'onClickLisnter'");
    target.tv_search_service = Utils.castView(view, R.id.tv_search_service, "field 'tv_search_service'", AppCompatTextView.class);
    tvSearchServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", AppCompatTextView.class);
    // The same type check applies: the layout must use CircleImageView for this id.
    target.userprofile_image = Utils.findRequiredViewAsType(source, R.id.userprofile_image, "field 'userprofile_image'", CircleImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayoutCompat.class);
    // iv_search has a click handler but no activity field, so it is found as a plain View and kept
    // only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickLisnter'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLisnter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // target doubles as the bound/unbound flag, and it is cleared before the fields so that a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_layout = null;
    target.toolbar = null;
    target.tv_language = null;
    target.btn_signin = null;
    target.iv_notification = null;
    target.rv_service_list = null;
    target.rv_trending_list = null;
    target.poster_slider = null;
    target.rv_drawerlist = null;
    target.textViewUserName = null;
    target.tv_trending_label = null;
    target.tv_search_service = null;
    target.textViewEmail = null;
    target.userprofile_image = null;
    target.llView = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // holding it after unbinding; the saved references are then dropped too.
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    tvSearchServiceView.setOnClickListener(null);
    tvSearchServiceView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
