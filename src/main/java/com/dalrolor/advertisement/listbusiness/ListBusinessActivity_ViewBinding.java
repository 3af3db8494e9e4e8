/*
 * Binds the business listing screen's views into a ListBusinessActivity for ButterKnife. The
 * constructor finds the next button, step view, toolbar, title and back arrow by id and stores
 * them on the activity. It gives the next button and the back arrow debounced listeners that both
 * call the activity's OnClickListener, which branches on view id. unbind nulls the fields and
 * detaches both listeners, and a second call throws.
 */
package com.dalrolor.advertisement.listbusiness;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;
import com.shuhart.stepview.StepView;

public class ListBusinessActivity_ViewBinding implements Unbinder {
    private ListBusinessActivity target;

    private View btnNextView;
    private View ivBackView;

    /**
     * Searches from the decor view, so the layout must be set before binding.
     */
    public ListBusinessActivity_ViewBinding(ListBusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListBusinessActivity_ViewBinding(final ListBusinessActivity target, View source) {
        this.target = target;

        // findRequiredView throws at bind time if the layout lacks this id, and castView throws if
        // the view is not an AppCompatButton.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'OnClickListener'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
        btnNextView = view;
        // The debounced listener ignores a click that follows another before the next frame, so
        // one double tap advances a single step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClickListener'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ListBusinessActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_next = null;
        target.stepView = null;
        target.toolbar = null;
        target.tv_title = null;
        target.iv_back = null;

        // Detaching the listeners drops the anonymous classes that reference the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
