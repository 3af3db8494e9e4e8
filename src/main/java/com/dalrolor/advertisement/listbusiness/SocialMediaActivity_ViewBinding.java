/*
 * Links the views and click handlers of SocialMediaActivity to its annotated fields and
 * OnClickListener method, and releases them again in unbind. The constructor looks up each
 * required view by id, casts it to the declared type and assigns it straight to the activity's
 * package-visible fields. The back icon and save button get ButterKnife debouncing listeners that
 * forward clicks to target.OnClickListener. unbind clears the fields and listeners, and may run
 * only once.
 */
package com.dalrolor.advertisement.listbusiness;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrolor.advertisement.R;

public class SocialMediaActivity_ViewBinding implements Unbinder {
    private SocialMediaActivity target;

    private View ivBackView;
    private View btnSaveView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before this
     * binding is created.
     */
    public SocialMediaActivity_ViewBinding(SocialMediaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the ButterKnife lookups throw. The quoted
     * strings only name the field or method in that error message.
     */
    public SocialMediaActivity_ViewBinding(final SocialMediaActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        // iv_back serves both as a field and as a click source, so it is looked up once and kept
        // in ivBackView for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClickListener'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished being handled, so a fast double tap on back or save reaches OnClickListener
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });

        target.tv_facebook_url = Utils.findRequiredViewAsType(source, R.id.tv_facebook_url, "field 'tv_facebook_url'", AppCompatTextView.class);
        target.tv_instagram_url = Utils.findRequiredViewAsType(source, R.id.tv_instagram_url, "field 'tv_instagram_url'", AppCompatTextView.class);
        target.tv_twitter_url = Utils.findRequiredViewAsType(source, R.id.tv_twitter_url, "field 'tv_twitter_url'", AppCompatTextView.class);
        target.tv_linked_in_url = Utils.findRequiredViewAsType(source, R.id.tv_linked_in_url, "field 'tv_linked_in_url'", AppCompatTextView.class);
        target.tv_other_url = Utils.findRequiredViewAsType(source, R.id.tv_other_url, "field 'tv_other_url'", AppCompatTextView.class);
        target.et_facebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'et_facebook'", AppCompatEditText.class);
        target.et_instagarm = Utils.findRequiredViewAsType(source, R.id.et_instagarm, "field 'et_instagarm'", AppCompatEditText.class);
        target.et_twitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'et_twitter'", AppCompatEditText.class);
        target.et_linked_in = Utils.findRequiredViewAsType(source, R.id.et_linked_in, "field 'et_linked_in'", AppCompatEditText.class);
        target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", AppCompatEditText.class);
        // btn_save has no field in the activity. The view is kept only so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClickListener'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SocialMediaActivity target = this.target;
        // The target is cleared before the fields, so a second call fails at once with this
        // exception instead of half-clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbar = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tv_facebook_url = null;
        target.tv_instagram_url = null;
        target.tv_twitter_url = null;
        target.tv_linked_in_url = null;
        target.tv_other_url = null;
        target.et_facebook = null;
        target.et_instagarm = null;
        target.et_twitter = null;
        target.et_linked_in = null;
        target.et_other = null;

        // Removing the listeners drops the anonymous classes' reference to the activity held
        // through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
