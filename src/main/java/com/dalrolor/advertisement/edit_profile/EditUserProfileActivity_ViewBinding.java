/*
 * Connects EditUserProfileActivity's annotated fields and click handler to its views, and undoes
 * this in unbind. The constructor finds each view by id and throws if one is missing or of the
 * wrong type. It also sets debounced listeners on back, add-picture and update, and all three call
 * onClickEvent. The clicked views are kept so unbind can remove their listeners; unbind also nulls
 * the target's fields and refuses a second call.
 */
package com.dalrolor.advertisement.edit_profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding for EditUserProfileActivity: toolbar, picture and the three fields; back,
 * add-picture and update clicks go to onClickEvent.
 */
public class EditUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to reject a second call.
   */
  private EditUserProfileActivity target;

  private View view7f0900e1;

  private View view7f0900b3;

  private View view7f090079;

  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserProfileActivity_ViewBinding(final EditUserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.civ_userimage = Utils.findRequiredViewAsType(source, R.id.civ_userimage, "field 'civ_userimage'", CircleImageView.class);
    target.et_fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'et_fname'", AppCompatEditText.class);
    target.et_lname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'et_lname'", AppCompatEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
    // iv_back is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickEvent'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    view7f0900e1 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // ib_adduserimg and btn_update have no fields; only their listeners are set, and the views are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_adduserimg, "method 'onClickEvent'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickEvent'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.civ_userimage = null;
    target.et_fname = null;
    target.et_lname = null;
    target.et_email = null;

    // Removing the listeners stops these views from holding on to the activity.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
