/*
 * Looks up each view DetailsFragment needs in the inflated fragment_detail layout and writes it
 * into the fragment's fields, then wires btn_submit's click to onClickEvent. unbind undoes this:
 * it nulls every field and removes the one listener. Every lookup is required, so the constructor
 * must run on an already inflated view and fails at bind time if the layout lacks an id. The
 * target field doubles as the marker that bindings are still live.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.fuzzproductions.ratingbar.RatingBar;

/**
 * ButterKnife binding for DetailsFragment against fragment_detail: hours rows, social links, phone
 * number and the rating form; btn_submit is routed to onClickEvent.
 */
public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means bindings were already cleared.
   */
  private DetailsFragment target;

  /**
   * Holds btn_submit's view only so unbind can remove the listener that was set on it.
   */
  private View view7f090078;

  /**
   * Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
   * missing or the view has another type, so a layout edit that drops or retypes one of these
   * views fails here rather than later with a null field.
   */
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    target.days_layout = Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'days_layout'", LinearLayoutCompat.class);
    target.tv_time_not_available = Utils.findRequiredViewAsType(source, R.id.tv_time_not_available, "field 'tv_time_not_available'", AppCompatTextView.class);
    target.li_social = Utils.findRequiredViewAsType(source, R.id.li_social, "field 'li_social'", LinearLayoutCompat.class);
    target.rv_social_media = Utils.findRequiredViewAsType(source, R.id.rv_social_media, "field 'rv_social_media'", RecyclerView.class);
    // Field and id differ: tv_mobile_no is bound to R.id.tv_mobileno, so renaming either side must
    // keep this pairing.
    target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobileno, "field 'tv_mobile_no'", AppCompatTextView.class);
    // Seven day labels and seven time labels, tv_dayN with tv_dN_timeN, one pair per day row of
    // the hours table.
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", AppCompatTextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", AppCompatTextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", AppCompatTextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", AppCompatTextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", AppCompatTextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", AppCompatTextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", AppCompatTextView.class);
    target.tv_d1_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d1_time1, "field 'tv_d1_time1'", AppCompatTextView.class);
    target.tv_d2_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d2_time1, "field 'tv_d2_time1'", AppCompatTextView.class);
    target.tv_d3_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d3_time1, "field 'tv_d3_time1'", AppCompatTextView.class);
    target.tv_d4_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d4_time1, "field 'tv_d4_time1'", AppCompatTextView.class);
    target.tv_d5_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d5_time1, "field 'tv_d5_time1'", AppCompatTextView.class);
    target.tv_d6_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d6_time1, "field 'tv_d6_time1'", AppCompatTextView.class);
    target.tv_d7_time1 = Utils.findRequiredViewAsType(source, R.id.tv_d7_time1, "field 'tv_d7_time1'", AppCompatTextView.class);
    // The rating bar is the com.fuzzproductions.ratingbar class, not android.widget.RatingBar; the
    // layout must use that class or the cast check throws.
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", AppCompatEditText.class);
    // btn_submit is both a field and a click target, so it is found once as a plain View, then
    // cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickEvent'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
    view7f090078 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has run the
    // re-enable it posted after the previous click, so a fast double tap on submit calls
    // onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every field is null, so fragment code that touches these views after unbinding
    // gets a NullPointerException.
    target.days_layout = null;
    target.tv_time_not_available = null;
    target.li_social = null;
    target.rv_social_media = null;
    target.tv_mobile_no = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.tv_d1_time1 = null;
    target.tv_d2_time1 = null;
    target.tv_d3_time1 = null;
    target.tv_d4_time1 = null;
    target.tv_d5_time1 = null;
    target.tv_d6_time1 = null;
    target.tv_d7_time1 = null;
    target.rating_bar = null;
    target.et_comment = null;
    target.btn_submit = null;

    // The anonymous listener holds the fragment, so it is removed to let the fragment be released.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
