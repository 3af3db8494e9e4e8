/*
 * Connects MapAndLocationActivity's annotated fields to their views by id and routes clicks on
 * btn_update to onClickEvent; unbind undoes both. The one-argument constructor searches from the
 * window's decor view. Each required lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.dalrolor.advertisement.edit_business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class MapAndLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MapAndLocationActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View view7f0a007e;

    @UiThread
    public MapAndLocationActivity_ViewBinding(MapAndLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapAndLocationActivity_ViewBinding(final MapAndLocationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.et_building_name = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'et_building_name'", androidx.appcompat.widget.AppCompatEditText.class);
        target.et_street_name = Utils.findRequiredViewAsType(source, R.id.et_street_name, "field 'et_street_name'", androidx.appcompat.widget.AppCompatEditText.class);
        target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", androidx.appcompat.widget.AppCompatEditText.class);
        target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", androidx.appcompat.widget.AppCompatEditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", androidx.appcompat.widget.AppCompatEditText.class);
        target.et_pin_code = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'et_pin_code'", androidx.appcompat.widget.AppCompatEditText.class);
        // The view is found once and then cast, so the same view is stored and also receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClickEvent'");
        target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", androidx.appcompat.widget.AppCompatButton.class);
        view7f0a007e = view;
        // A click that arrives while an earlier click is still being debounced is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", androidx.appcompat.widget.AppCompatTextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", androidx.appcompat.widget.AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapAndLocationActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_building_name = null;
        target.et_street_name = null;
        target.et_area = null;
        target.et_landmark = null;
        target.et_city = null;
        target.et_pin_code = null;
        target.btn_update = null;
        target.tv_title = null;
        target.iv_back = null;

        // Removing the listener drops the view's reference back to the activity.
        view7f0a007e.setOnClickListener(null);
        view7f0a007e = null;
    }
}
