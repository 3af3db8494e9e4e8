/*
 * Connects RegistrationActivity's annotated fields to the views in its layout and routes the five
 * clickable views to onClickEvent. The constructor looks up each required view, assigns the
 * fields, and sets a debouncing listener on every clickable view, keeping those views in its own
 * fields. unbind reverses all of this once: it nulls the activity's view fields and clears the
 * click listeners through the kept references.
 */
package com.dalrolor.advertisement.login_registration;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a second unbind call is detected.
     */
    private RegistrationActivity target;

    /**
     * These hold the clickable views only so unbind can detach their listeners later; views that
     * are just fields need no entry here.
     */
    private View view7f0900b3;
    private View view7f0900b6;
    private View view7f0900cc;
    private View view7f0900cd;
    private View view7f0900ce;

    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Searches the activity's whole window, starting from its decor view, for the required
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails straight away if the id is missing from the layout or the view is not
        // the expected type, so a layout change surfaces here and not as a null later.
        target.civ_userimage = Utils.findRequiredViewAsType(source, R.id.civ_userimage, "field 'civ_userimage'", CircleImageView.class);
        target.et_fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'et_fname'", AppCompatEditText.class);
        target.et_lname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'et_lname'", AppCompatEditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
        target.et_mobileno = Utils.findRequiredViewAsType(source, R.id.et_mobileno, "field 'et_mobileno'", AppCompatEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
        target.et_cpwd = Utils.findRequiredViewAsType(source, R.id.et_cpwd, "field 'et_cpwd'", AppCompatEditText.class);
        target.et_refer_code = Utils.findRequiredViewAsType(source, R.id.et_refer_code, "field 'et_refer_code'", AppCompatEditText.class);
        // This view is both a bound field and a click target, so it is found once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd' and method 'onClickEvent'");
        target.tv_show_hide_pwd = Utils.castView(view, R.id.tv_show_hide_pwd, "field 'tv_show_hide_pwd'", AppCompatTextView.class);
        view7f0900cd = view;
        // DebouncingOnClickListener drops a second tap that arrives right after the first, so the
        // show/hide toggle cannot flip twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd' and method 'onClickEvent'");
        target.tv_show_hide_cpwd = Utils.castView(view, R.id.tv_show_hide_cpwd, "field 'tv_show_hide_cpwd'", AppCompatTextView.class);
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Views with no matching field only get a listener; the reference kept here is their sole
        // handle.
        view = Utils.findRequiredView(source, R.id.ib_adduserimg, "method 'onClickEvent'");
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickEvent'");
        view7f0900b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickEvent'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // unbind can run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civ_userimage = null;
        target.et_fname = null;
        target.et_lname = null;
        target.et_email = null;
        target.et_mobileno = null;
        target.et_password = null;
        target.et_cpwd = null;
        target.et_refer_code = null;
        target.tv_show_hide_pwd = null;
        target.tv_show_hide_cpwd = null;

        // Detaching each listener drops the anonymous listener's hold on target, and nulling the
        // field drops this object's hold on the view.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
    }
}
