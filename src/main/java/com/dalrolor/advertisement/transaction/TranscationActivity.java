/*
 * Hosts a two-tab pager whose tabs show the subscription and transaction history fragments, under
 * a toolbar with a back button. onCreate sets the layout first. init then binds the annotated
 * views, fills the toolbar and attaches the pager adapter, and the tab layout takes its tab titles
 * from that adapter.
 */
package com.dalrolor.advertisement.transaction;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.transaction.adapter.ViewPagerAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.google.android.material.tabs.TabLayout;

public class TranscationActivity extends AppCompatActivity {

    Globals globals;

    @BindView(R.id.transction_tablayout)
    TabLayout transction_tablayout;

    @BindView(R.id.transcation_view_pager)
    ViewPager transcation_view_pager;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because view binding looks up the annotated views in
        // this content view.
        setContentView(R.layout.activity_transcation);

        init();


    }

    private void init(){
        globals = (Globals) getApplicationContext();
        ButterKnife.bind(this);
        setToolbar();
        setViewPager();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    private void setToolbar(){
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.nav_subscription));
        iv_back.setVisibility(View.VISIBLE);
    }

    private void setViewPager(){
        transcation_view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per adapter page and keeps tab taps and swipes in
        // step, so the adapter has to be set on the pager first.
        transction_tablayout.setupWithViewPager(transcation_view_pager);
        // With only two pages, a limit of two keeps the views of both pages alive while the user
        // switches tabs.
        transcation_view_pager.setOffscreenPageLimit(2);
        transcation_view_pager.setCurrentItem(0);

    }
}
