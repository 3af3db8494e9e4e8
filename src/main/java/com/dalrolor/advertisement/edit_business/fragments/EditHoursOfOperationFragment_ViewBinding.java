/*
 * Binds an EditHoursOfOperationFragment to views under a root view. The constructor stores
 * fourteen time text views, tv_time_start to tv_time_start6 and tv_time_end to tv_time_end6, in
 * the fragment and routes their clicks to onClickListener. It also stores four more views without
 * listeners and routes the seven buttons iv_del_1 to iv_del_7 to a separate onclick method. Every
 * clickable view is also kept in one of this object's view7f0a fields so that unbind can later
 * detach its listener; unbind reverses all of this and may be called only once.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class EditHoursOfOperationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value here is what makes a second
   * unbind throw.
   */
  private EditHoursOfOperationFragment target;

  /**
   * view7f0a032b to view7f0a0331 hold tv_time_start through tv_time_start6 in that order, and
   * exist only so unbind can remove their listeners later.
   */
  private View view7f0a032b;

  private View view7f0a032c;

  private View view7f0a032d;

  private View view7f0a032e;

  private View view7f0a032f;

  private View view7f0a0330;

  private View view7f0a0331;

  /**
   * view7f0a0323 to view7f0a0329 hold tv_time_end through tv_time_end6, in the same order as the
   * start fields above.
   */
  private View view7f0a0323;

  private View view7f0a0324;

  private View view7f0a0325;

  private View view7f0a0326;

  private View view7f0a0327;

  private View view7f0a0328;

  private View view7f0a0329;

  /**
   * view7f0a018a to view7f0a0190 hold iv_del_1 through iv_del_7. The fragment has no fields for
   * these buttons, so these are the only references to them in this binding.
   */
  private View view7f0a018a;

  private View view7f0a018b;

  private View view7f0a018c;

  private View view7f0a018d;

  private View view7f0a018e;

  private View view7f0a018f;

  private View view7f0a0190;

  public EditHoursOfOperationFragment_ViewBinding(final EditHoursOfOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each time view is fetched once and used twice: it is cast into the fragment field and given
    // a click listener. findRequiredView throws if the id is absent from the layout, and castView
    // throws if the view is not an AppCompatTextView, so binding fails at once instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onClickListener'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", AppCompatTextView.class);
    view7f0a032b = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread has dispatched the current one, so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // All seven start views share onClickListener. For example, a tap on tv_time_start3 calls
    // onClickListener with that text view as p0, and the fragment has to branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_time_start1, "field 'tv_time_start1' and method 'onClickListener'");
    target.tv_time_start1 = Utils.castView(view, R.id.tv_time_start1, "field 'tv_time_start1'", AppCompatTextView.class);
    view7f0a032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start2, "field 'tv_time_start2' and method 'onClickListener'");
    target.tv_time_start2 = Utils.castView(view, R.id.tv_time_start2, "field 'tv_time_start2'", AppCompatTextView.class);
    view7f0a032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start3, "field 'tv_time_start3' and method 'onClickListener'");
    target.tv_time_start3 = Utils.castView(view, R.id.tv_time_start3, "field 'tv_time_start3'", AppCompatTextView.class);
    view7f0a032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start4, "field 'tv_time_start4' and method 'onClickListener'");
    target.tv_time_start4 = Utils.castView(view, R.id.tv_time_start4, "field 'tv_time_start4'", AppCompatTextView.class);
    view7f0a032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start5, "field 'tv_time_start5' and method 'onClickListener'");
    target.tv_time_start5 = Utils.castView(view, R.id.tv_time_start5, "field 'tv_time_start5'", AppCompatTextView.class);
    view7f0a0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start6, "field 'tv_time_start6' and method 'onClickListener'");
    target.tv_time_start6 = Utils.castView(view, R.id.tv_time_start6, "field 'tv_time_start6'", AppCompatTextView.class);
    view7f0a0331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The end views go to the same onClickListener as the start views, so one method handles all
    // fourteen time fields.
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClickListener'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", AppCompatTextView.class);
    view7f0a0323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end1, "field 'tv_time_end1' and method 'onClickListener'");
    target.tv_time_end1 = Utils.castView(view, R.id.tv_time_end1, "field 'tv_time_end1'", AppCompatTextView.class);
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end2, "field 'tv_time_end2' and method 'onClickListener'");
    target.tv_time_end2 = Utils.castView(view, R.id.tv_time_end2, "field 'tv_time_end2'", AppCompatTextView.class);
    view7f0a0325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end3, "field 'tv_time_end3' and method 'onClickListener'");
    target.tv_time_end3 = Utils.castView(view, R.id.tv_time_end3, "field 'tv_time_end3'", AppCompatTextView.class);
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end4, "field 'tv_time_end4' and method 'onClickListener'");
    target.tv_time_end4 = Utils.castView(view, R.id.tv_time_end4, "field 'tv_time_end4'", AppCompatTextView.class);
    view7f0a0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end5, "field 'tv_time_end5' and method 'onClickListener'");
    target.tv_time_end5 = Utils.castView(view, R.id.tv_time_end5, "field 'tv_time_end5'", AppCompatTextView.class);
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end6, "field 'tv_time_end6' and method 'onClickListener'");
    target.tv_time_end6 = Utils.castView(view, R.id.tv_time_end6, "field 'tv_time_end6'", AppCompatTextView.class);
    view7f0a0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These four views are looked up and cast in one call. They get no listener and no view7f0a
    // field, because unbind has nothing to detach from them.
    target.tv_refer_code = Utils.findRequiredViewAsType(source, R.id.tv_refer_code, "field 'tv_refer_code'", AppCompatTextView.class);
    target.tv_reference_name = Utils.findRequiredViewAsType(source, R.id.tv_reference_name, "field 'tv_reference_name'", AppCompatTextView.class);
    // check_select_all gets no listener from this binding, so any response to it must be set up in
    // the fragment itself.
    target.check_select_all = Utils.findRequiredViewAsType(source, R.id.check_select_all, "field 'check_select_all'", AppCompatCheckBox.class);
    target.ll_refer_code = Utils.findRequiredViewAsType(source, R.id.ll_refer_code, "field 'll_refer_code'", LinearLayoutCompat.class);
    // The delete buttons call onclick, a different method from onClickListener. They are not
    // stored in the fragment, so the handler can identify them only from p0.
    view = Utils.findRequiredView(source, R.id.iv_del_1, "method 'onclick'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_2, "method 'onclick'");
    view7f0a018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_3, "method 'onclick'");
    view7f0a018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_4, "method 'onclick'");
    view7f0a018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_5, "method 'onclick'");
    view7f0a018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_6, "method 'onclick'");
    view7f0a018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_7, "method 'onclick'");
    view7f0a0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set: first the fragment's eighteen view fields, then the
   * listeners and references of the twenty-one clickable views. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    EditHoursOfOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first while the local copy does the clearing, so any later call stops
    // at the check above.
    this.target = null;

    // After this, fragment code that dereferences any of these fields throws NullPointerException,
    // so it must not touch them past unbind.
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
    target.tv_refer_code = null;
    target.tv_reference_name = null;
    target.check_select_all = null;
    // ll_refer_code and the other three listener-free views are cleared along with the rest,
    // though no listener has to be removed from them.
    target.ll_refer_code = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable through its views.
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a032c.setOnClickListener(null);
    view7f0a032c = null;
    view7f0a032d.setOnClickListener(null);
    view7f0a032d = null;
    view7f0a032e.setOnClickListener(null);
    view7f0a032e = null;
    view7f0a032f.setOnClickListener(null);
    view7f0a032f = null;
    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a0331.setOnClickListener(null);
    view7f0a0331 = null;
    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
    view7f0a0327.setOnClickListener(null);
    view7f0a0327 = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    // The delete buttons are cleared last, in the same order the constructor bound them.
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a018b.setOnClickListener(null);
    view7f0a018b = null;
    view7f0a018c.setOnClickListener(null);
    view7f0a018c = null;
    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
    view7f0a018e.setOnClickListener(null);
    view7f0a018e = null;
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
  }
}
