/*
 * Binds HoursOfOperationFragment to its layout. Fourteen time text views (seven start, seven end)
 * and a next button forward clicks to onClickListener, and seven delete icons forward clicks to
 * onclick. Six refer-code and select-all views are held as plain fields. Every clickable view is
 * also kept in a private field of this class, so unbind can detach its listener after setting the
 * fragment's twenty fields to null. The constructor needs a view containing every listed id, and
 * unbind may run only once.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class HoursOfOperationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; while it is non-null the bindings are live.
   */
  private HoursOfOperationFragment target;

  /**
   * The fourteen fields from view1022 to view1037 hold the time views in binding order, starts
   * then ends. Each is also reachable through the fragment's matching tv_time field until unbind
   * clears it.
   */
  private View view1022;

  private View view1024;

  private View view1025;

  private View view1026;

  private View view1027;

  private View view1028;

  private View view1029;

  private View view1030;

  private View view1032;

  private View view1033;

  private View view1034;

  private View view1035;

  private View view1036;

  private View view1037;

  /**
   * view363 through view2118 hold the seven delete icons iv_del_1 to iv_del_7. These have no
   * fragment field, so these references are the only way to detach their listeners.
   */
  private View view363;

  private View view369;

  private View view375;

  private View view383;

  private View view388;

  private View view392;

  private View view2118;

  /**
   * Holds btn_next, which is likewise bound only for its click.
   */
  private View view115;

  /**
   * Lookups run top to bottom and stop at the first missing id or wrong class with an
   * IllegalStateException naming the quoted field or method. Fields bound before that point stay
   * set and later ones stay unset.
   */
  public HoursOfOperationFragment_ViewBinding(final HoursOfOperationFragment target, View source) {
    this.target = target;

    View view;
    // All fourteen start and end views share onClickListener, along with btn_next. That handler
    // receives the tapped view and must tell the fifteen apart by the view itself.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onClickListener'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", AppCompatTextView.class);
    view1022 = view;
    // The listener captures target. DebouncingOnClickListener ignores a click posted before its
    // re-enable runnable runs on the main thread, so a fast double tap gives one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start1, "field 'tv_time_start1' and method 'onClickListener'");
    target.tv_time_start1 = Utils.castView(view, R.id.tv_time_start1, "field 'tv_time_start1'", AppCompatTextView.class);
    view1024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start2, "field 'tv_time_start2' and method 'onClickListener'");
    target.tv_time_start2 = Utils.castView(view, R.id.tv_time_start2, "field 'tv_time_start2'", AppCompatTextView.class);
    view1025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start3, "field 'tv_time_start3' and method 'onClickListener'");
    target.tv_time_start3 = Utils.castView(view, R.id.tv_time_start3, "field 'tv_time_start3'", AppCompatTextView.class);
    view1026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start4, "field 'tv_time_start4' and method 'onClickListener'");
    target.tv_time_start4 = Utils.castView(view, R.id.tv_time_start4, "field 'tv_time_start4'", AppCompatTextView.class);
    view1027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start5, "field 'tv_time_start5' and method 'onClickListener'");
    target.tv_time_start5 = Utils.castView(view, R.id.tv_time_start5, "field 'tv_time_start5'", AppCompatTextView.class);
    view1028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start6, "field 'tv_time_start6' and method 'onClickListener'");
    target.tv_time_start6 = Utils.castView(view, R.id.tv_time_start6, "field 'tv_time_start6'", AppCompatTextView.class);
    view1029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The end views repeat the start pattern with the same suffixes, none and then 1 to 6, giving
    // seven of each and fourteen listeners in all.
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClickListener'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", AppCompatTextView.class);
    view1030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end1, "field 'tv_time_end1' and method 'onClickListener'");
    target.tv_time_end1 = Utils.castView(view, R.id.tv_time_end1, "field 'tv_time_end1'", AppCompatTextView.class);
    view1032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end2, "field 'tv_time_end2' and method 'onClickListener'");
    target.tv_time_end2 = Utils.castView(view, R.id.tv_time_end2, "field 'tv_time_end2'", AppCompatTextView.class);
    view1033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end3, "field 'tv_time_end3' and method 'onClickListener'");
    target.tv_time_end3 = Utils.castView(view, R.id.tv_time_end3, "field 'tv_time_end3'", AppCompatTextView.class);
    view1034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end4, "field 'tv_time_end4' and method 'onClickListener'");
    target.tv_time_end4 = Utils.castView(view, R.id.tv_time_end4, "field 'tv_time_end4'", AppCompatTextView.class);
    view1035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end5, "field 'tv_time_end5' and method 'onClickListener'");
    target.tv_time_end5 = Utils.castView(view, R.id.tv_time_end5, "field 'tv_time_end5'", AppCompatTextView.class);
    view1036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end6, "field 'tv_time_end6' and method 'onClickListener'");
    target.tv_time_end6 = Utils.castView(view, R.id.tv_time_end6, "field 'tv_time_end6'", AppCompatTextView.class);
    view1037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These six views are bound as fields only, with no listener from this class, so any
    // interaction with them has to be set up by the fragment itself.
    target.check_select_all = Utils.findRequiredViewAsType(source, R.id.check_select_all, "field 'check_select_all'", AppCompatCheckBox.class);
    target.et_refer_code = Utils.findRequiredViewAsType(source, R.id.et_refer_code, "field 'et_refer_code'", AppCompatEditText.class);
    target.ll_refer_code_not_editable1 = Utils.findRequiredViewAsType(source, R.id.ll_refer_code_not_editable1, "field 'll_refer_code_not_editable1'", LinearLayoutCompat.class);
    target.ll_refer_code1 = Utils.findRequiredViewAsType(source, R.id.ll_refer_code1, "field 'll_refer_code1'", LinearLayoutCompat.class);
    target.tv_refer_code = Utils.findRequiredViewAsType(source, R.id.tv_refer_code, "field 'tv_refer_code'", AppCompatTextView.class);
    target.tv_refer_code_name = Utils.findRequiredViewAsType(source, R.id.tv_refer_code_name, "field 'tv_refer_code_name'", AppCompatTextView.class);
    // Delete icons go to onclick, spelled with a lower-case c, a different fragment method from
    // onClickListener. Renaming either method requires changing these calls to match.
    view = Utils.findRequiredView(source, R.id.iv_del_1, "method 'onclick'");
    view363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_2, "method 'onclick'");
    view369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_3, "method 'onclick'");
    view375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_4, "method 'onclick'");
    view383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_5, "method 'onclick'");
    view388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_6, "method 'onclick'");
    view392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_del_7 is the last of the seven icons sharing onclick, so that method sees one of seven
    // views and must branch on the View argument.
    view = Utils.findRequiredView(source, R.id.iv_del_7, "method 'onclick'");
    view2118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // btn_next goes to onClickListener, not onclick, so the handler that serves the time views
    // also receives the next button.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickListener'");
    view115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HoursOfOperationFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references into the view hierarchy; fragment code that
    // runs after unbind will see null in all twenty fields.
    target.tv_time_start = null;
    target.tv_time_start1 = null;
    target.tv_time_start2 = null;
    target.tv_time_start3 = null;
    target.tv_time_start4 = null;
    target.tv_time_start5 = null;
    target.tv_time_start6 = null;
    target.tv_time_end = null;
    target.tv_time_end1 = null;
    target.tv_time_end2 = null;
    target.tv_time_end3 = null;
    target.tv_time_end4 = null;
    target.tv_time_end5 = null;
    target.tv_time_end6 = null;
    target.check_select_all = null;
    target.et_refer_code = null;
    target.ll_refer_code_not_editable1 = null;
    target.ll_refer_code1 = null;
    target.tv_refer_code = null;
    target.tv_refer_code_name = null;

    // Each listener is removed before its private field is cleared, because after nulling the
    // field the listener, which holds target, could no longer be reached. Left attached, it would
    // keep the fragment reachable from the views.
    view1022.setOnClickListener(null);
    view1022 = null;
    view1024.setOnClickListener(null);
    view1024 = null;
    view1025.setOnClickListener(null);
    view1025 = null;
    view1026.setOnClickListener(null);
    view1026 = null;
    view1027.setOnClickListener(null);
    view1027 = null;
    view1028.setOnClickListener(null);
    view1028 = null;
    view1029.setOnClickListener(null);
    view1029 = null;
    view1030.setOnClickListener(null);
    view1030 = null;
    view1032.setOnClickListener(null);
    view1032 = null;
    view1033.setOnClickListener(null);
    view1033 = null;
    view1034.setOnClickListener(null);
    view1034 = null;
    view1035.setOnClickListener(null);
    view1035 = null;
    view1036.setOnClickListener(null);
    view1036 = null;
    view1037.setOnClickListener(null);
    view1037 = null;
    // The delete icons and btn_next are detached the same way. They have no fragment field to
    // clear, so this is the only cleanup they get.
    view363.setOnClickListener(null);
    view363 = null;
    view369.setOnClickListener(null);
    view369 = null;
    view375.setOnClickListener(null);
    view375 = null;
    view383.setOnClickListener(null);
    view383 = null;
    view388.setOnClickListener(null);
    view388 = null;
    view392.setOnClickListener(null);
    view392 = null;
    view2118.setOnClickListener(null);
    view2118 = null;
    view115.setOnClickListener(null);
    view115 = null;
  }
}
