/*
 * Lets the user enter up to five social links (Facebook, Instagram, Twitter, LinkedIn and one
 * other) and saves them into the app-wide list held by Globals. On create, the views are bound, a
 * watcher on each edit field rewrites the matching preview text view as the user types, and any
 * URLs already in globals.socialList are sorted back into their fields. On save, isValid checks
 * the preview texts field by field. If all pass, the non-empty previews replace globals.socialList
 * and the screen closes. The stored values are always the preview strings, never the raw edit
 * text.
 */
package com.dalrolor.advertisement.listbusiness;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;

import java.util.ArrayList;
import java.util.Objects;

public class SocialMediaActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.tv_facebook_url)
    AppCompatTextView tv_facebook_url;

    @BindView(R.id.tv_instagram_url)
    AppCompatTextView tv_instagram_url;

    @BindView(R.id.tv_twitter_url)
    AppCompatTextView tv_twitter_url;

    @BindView(R.id.tv_linked_in_url)
    AppCompatTextView tv_linked_in_url;

    @BindView(R.id.tv_other_url)
    AppCompatTextView tv_other_url;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_facebook)
    AppCompatEditText et_facebook;

    @BindView(R.id.et_instagarm)
    AppCompatEditText et_instagarm;

    @BindView(R.id.et_twitter)
    AppCompatEditText et_twitter;

    @BindView(R.id.et_linked_in)
    AppCompatEditText et_linked_in;

    @BindView(R.id.et_other)
    AppCompatEditText et_other;

    /**
     * Application object cast in init; it holds the shared socialList that this screen both reads
     * from and writes back to.
     */
    Globals globals;

    /**
     * Rebuilt from scratch on each successful save, so removed links do not linger from earlier
     * saves.
     */
    ArrayList<String> socialList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        init();
        onTextChange();
    }

    /**
     * Attaches one TextWatcher per edit field. Only onTextChanged does any work: it reads the
     * whole current text again instead of using the changed range, so each keystroke recomputes
     * the full preview.
     */
    private void onTextChange() {
        et_facebook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Input is trimmed and lower-cased before matching, so "FB.com/X" and "fb.com/x"
                // give the same preview, and the stored URL is lower-case.
                String strEt = Objects.requireNonNull(et_facebook.getText()).toString().trim().toLowerCase();
                if (strEt.contains(Constant.KEY_HTTPS) || strEt.contains(Constant.KEY_HTTP) || strEt.contains(Constant.KEY_FACEBOOK) || strEt.contains(Constant.KEY_FB) || strEt.contains("www.")) {
                    tv_facebook_url.setText(strEt);
                } else {
                    tv_facebook_url.setText(Constant.KEY_HTTPS.concat("www.").concat(Constant.KEY_FACEBOOK).concat(".com/").concat(strEt));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_instagarm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String strEt = Objects.requireNonNull(et_instagarm.getText()).toString().trim().toLowerCase();
                if (strEt.contains(Constant.KEY_HTTPS) || strEt.contains(Constant.KEY_HTTP) || strEt.contains(Constant.KEY_INSTAGRAM) || strEt.contains("www.")) {
                    tv_instagram_url.setText(strEt);
                } else {
                    tv_instagram_url.setText(Constant.KEY_HTTPS.concat("www.").concat(Constant.KEY_INSTAGRAM).concat(".com/").concat(strEt));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_twitter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String strEt = Objects.requireNonNull(et_twitter.getText()).toString().trim().toLowerCase();
                if (strEt.contains(Constant.KEY_HTTPS) || strEt.contains(Constant.KEY_HTTP) || strEt.contains(Constant.KEY_TWITTER) || strEt.contains("www.")) {
                    tv_twitter_url.setText(strEt);
                } else {
                    tv_twitter_url.setText(Constant.KEY_HTTPS.concat("www.").concat(Constant.KEY_TWITTER).concat(".com/").concat(strEt));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_linked_in.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String strEt = Objects.requireNonNull(et_linked_in.getText()).toString().trim().toLowerCase();
                if (strEt.contains(Constant.KEY_HTTPS) || strEt.contains(Constant.KEY_HTTP) || strEt.contains(Constant.KEY_LINKED_IN) || strEt.contains("www.")) {
                    tv_linked_in_url.setText(strEt);
                } else {
                    tv_linked_in_url.setText(Constant.KEY_HTTPS.concat("www.").concat(Constant.KEY_LINKED_IN).concat(".com/").concat("in").concat("/").concat(strEt));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String strEt = Objects.requireNonNull(et_other.getText()).toString().trim().toLowerCase();
                // The other field has no platform to assume, so only a scheme marks the text as a
                // full URL.
                if (strEt.contains(Constant.KEY_HTTPS) || strEt.contains(Constant.KEY_HTTP)) {
                    tv_other_url.setText(strEt);
                } else {
                    // With no scheme, KEY_HTTPS is simply prefixed, so "example.org" becomes
                    // KEY_HTTPS + "example.org".
                    tv_other_url.setText(Constant.KEY_HTTPS.concat(strEt));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * ButterKnife.bind must run first, because every later step touches the bound view fields.
     */
    private void init() {
        ButterKnife.bind(this);
        // Throws ClassCastException if the application class is not Globals.
        globals = (Globals) getApplicationContext();
        onTextChange();
        setupToolbar();
        // Runs after the watchers are attached, so each et_*.setText below fires a watcher before
        // the preview is set explicitly.
        bindData();

    }

    /**
     * Puts each saved URL into the field of the platform getPlatform matches, in list order. If
     * two URLs fall into the same branch, the later one wins.
     */
    private void bindData() {
        for (int i = 0; i < globals.socialList.size(); i++) {
            String url = globals.socialList.get(i);
            if (getPlatform(url) == Constant.KEY_FACEBOOK) {
                et_facebook.setText(url);
                // Set after et_facebook.setText so the stored URL replaces whatever the watcher
                // just wrote into the preview.
                tv_facebook_url.setText(url);
            } else if (getPlatform(url) == Constant.KEY_INSTAGRAM) {
                et_instagarm.setText(url);
                tv_instagram_url.setText(url);
            } else if (getPlatform(url) == Constant.KEY_TWITTER) {
                et_twitter.setText(url);
                tv_twitter_url.setText(url);
            } else if (getPlatform(url) == Constant.KEY_LINKED_IN) {
                et_linked_in.setText(url);
                tv_linked_in_url.setText(url);
            } else {
                et_other.setText(url);
                tv_other_url.setText(url);
            }
        }
    }

    /**
     * Matches keys case-insensitively in a fixed order, and the first hit wins. A URL containing
     * both KEY_FB and KEY_TWITTER is therefore reported as Facebook.
     */
    private String getPlatform(String url) {
        String platform = null;
        if (url.toLowerCase().contains(Constant.KEY_FB) || url.toLowerCase().contains(Constant.KEY_FACEBOOK)) {
            platform = "facebook";
        } else if (url.toLowerCase().contains(Constant.KEY_INSTAGRAM)) {
            platform = "instagram";
        } else if (url.toLowerCase().contains(Constant.KEY_TWITTER)) {
            platform = "twitter";
        } else if (url.toLowerCase().contains(Constant.KEY_LINKED_IN)) {
            platform = "linkedin";
        } else if (url.toLowerCase().contains(Constant.KEY_HTTP)) {
            platform = "other";
        }
        return platform;
    }


    /**
     * Shared handler for the back icon and the save button, told apart by view id. Back discards
     * edits without touching globals.
     */
    @OnClick({R.id.iv_back, R.id.btn_save})
    public void OnClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                if (isValid()) {
                    // Saving happens only when isValid passes; otherwise the screen stays open
                    // with the toast and focus that isValid set.
                    socialList = new ArrayList<>();
                    String strFacebookUrl = tv_facebook_url.getText().toString().trim();
                    String strInstagramUrl = tv_instagram_url.getText().toString().trim();
                    String strTwitterUrl = tv_twitter_url.getText().toString().trim();
                    String strLinkedInUrl = tv_linked_in_url.getText().toString().trim();
                    String strOtherUrl = tv_other_url.getText().toString().trim();
                    // A preview is dropped when it is empty or equals its hint string resource.
                    // The list order is always Facebook, Instagram, Twitter, LinkedIn, then other.
                    if (!strFacebookUrl.isEmpty() && !strFacebookUrl.equals(getString(R.string.hint_facebook_url))) {
                        socialList.add(strFacebookUrl);
                    }
                    if (!strInstagramUrl.isEmpty() && !strInstagramUrl.equals(getString(R.string.hint_instagram_url))) {
                        socialList.add(strInstagramUrl);
                    }
                    if (!strTwitterUrl.isEmpty() && !strTwitterUrl.equals(getString(R.string.hint_twitter_url))) {
                        socialList.add(strTwitterUrl);
                    }
                    if (!strLinkedInUrl.isEmpty() && !strLinkedInUrl.equals(getString(R.string.hint_linked_in_url))) {
                        socialList.add(strLinkedInUrl);
                    }
                    if (!strOtherUrl.isEmpty() && !strOtherUrl.equals(getString(R.string.hint_others_url))) {
                        socialList.add(strOtherUrl);
                    }
                    // Replaces the shared list object outright. Screens that read
                    // globals.socialList after this see exactly the links kept here.
                    globals.socialList = socialList;
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_social_media));
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. Each later block runs only
     * while flag is still true, so only one toast is shown and focus goes to the first bad field.
     */
    private boolean isValid() {
        boolean flag = true;
        String strFacebookUrl = tv_facebook_url.getText().toString().trim();
        String strInstagramUrl = tv_instagram_url.getText().toString().trim();
        String strTwitterUrl = tv_twitter_url.getText().toString().trim();
        String strLinkedInUrl = tv_linked_in_url.getText().toString().trim();
        String strOtherUrl = tv_other_url.getText().toString().trim();
        // Empty edit fields are skipped, so an entirely blank form is valid and saves an empty
        // list.
        if (!UtilsValidation.isEmptyEditText(et_facebook)) {
            // Checks the preview text rather than the edit text, so a bare username is checked as
            // its expanded URL. A true result from UtilsValidation.isValidWebUrl fails the field
            // here.
            if (UtilsValidation.isValidWebUrl(strFacebookUrl)) {
                globals.showToast(this, getString(R.string.err_valid_url));
                et_facebook.requestFocus();
                flag = false;
            } else if (!strFacebookUrl.toLowerCase().contains(Constant.KEY_FACEBOOK) && !strFacebookUrl.toLowerCase().contains(Constant.KEY_FB)) {
                globals.showToast(this, getString(R.string.err_valid_facebook_url));
                et_facebook.requestFocus();
                flag = false;
            } else {
                flag = true;
            }

        }
        // The second check requires KEY_INSTAGRAM in the preview. An explicit URL pointing at
        // another domain is rejected with a platform-specific message.
        if (flag && !UtilsValidation.isEmptyEditText(et_instagarm)) {
            if (UtilsValidation.isValidWebUrl(strInstagramUrl)) {
                globals.showToast(this, getString(R.string.err_valid_url));
                et_instagarm.requestFocus();
                flag = false;
            } else if (!strInstagramUrl.toLowerCase().contains(Constant.KEY_INSTAGRAM)) {
                globals.showToast(this, getString(R.string.err_valid_instagram_url));
                et_instagarm.requestFocus();
                flag = false;
            } else {
                flag = true;
            }
        }
        if (flag && !UtilsValidation.isEmptyEditText(et_twitter)) {
            if (UtilsValidation.isValidWebUrl(strTwitterUrl)) {
                globals.showToast(this, getString(R.string.err_valid_url));
                et_twitter.requestFocus();
                flag = false;
            } else if (!strTwitterUrl.toLowerCase().contains(Constant.KEY_TWITTER)) {
                globals.showToast(this, getString(R.string.err_valid_twitter_url));
                et_twitter.requestFocus();
                flag = false;
            } else {
                flag = true;
            }
        }
        if (flag && !UtilsValidation.isEmptyEditText(et_linked_in)) {
            if (UtilsValidation.isValidWebUrl(strLinkedInUrl)) {
                globals.showToast(this, getString(R.string.err_valid_url));
                et_linked_in.requestFocus();
                flag = false;
            } else if (!strLinkedInUrl.toLowerCase().contains(Constant.KEY_LINKED_IN)) {
                globals.showToast(this, getString(R.string.err_valid_linked_in_url));
                et_linked_in.requestFocus();
                flag = false;
            } else {
                flag = true;
            }
        }
        // The other field has only the web-URL check, with no domain requirement.
        if (flag && !UtilsValidation.isEmptyEditText(et_other)) {
            if (UtilsValidation.isValidWebUrl(strOtherUrl)) {
                globals.showToast(this, getString(R.string.err_valid_url));
                et_other.requestFocus();
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

}
