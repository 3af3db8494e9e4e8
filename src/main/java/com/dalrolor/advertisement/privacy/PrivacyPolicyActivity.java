/*
 * Shows a fixed privacy policy web page in a WebView under a toolbar whose back icon closes the
 * screen. onCreate sets the layout, then init binds the views, sets up the toolbar and starts
 * loading the page.
 */
package com.dalrolor.advertisement.privacy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        init();
    }

    private void init() {
        // Binding must come first, because the view fields stay null until this call fills them
        // and both the toolbar setup and loadUrl use them.
        ButterKnife.bind(this);
        setupToolbar();
        webView.loadUrl("https://www.sample-site.example/privacy-policy.html");
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.nav_privacy));
        iv_back.setVisibility(View.VISIBLE);
        // Finishing returns to the screen that opened this one.
        iv_back.setOnClickListener(v -> finish());
    }
}
