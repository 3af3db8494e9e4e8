/*
 * Shows the business profile of the user held in Globals so it can be edited. On creation it binds
 * the views, sets up the toolbar, posts a details request for that user's id and builds the tab
 * pager. A successful response fills the title, a formatted address, the rating and a media area,
 * then passes the parsed model to three listeners that the pages register through the setters at
 * the end. The contact, location and WhatsApp rows open edit screens filled from the first
 * business entry, and any of them returning RESULT_OK repeats the details request so the screen
 * and the pages refresh. The model field is shared state: it is null until the first response and
 * is replaced by each response that reaches the success callback.
 */
package com.dalrolor.advertisement.edit_business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.edit_business.adapters.EditBusinessProfilePageAdapter;
import com.dalrolor.advertisement.model.UserBusinessDataModel;
import com.dalrolor.advertisement.posterslider.posters.Poster;
import com.dalrolor.advertisement.posterslider.posters.RemoteImage;
import com.dalrolor.advertisement.posterslider.posters.RemoteVideo;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.MediaViewActivity;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.dalrolor.advertisement.utility.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditBusinessProfileActivity extends AppCompatActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public WrapContentHeightViewPager viewPager;

    @BindView(R.id.btn_update)
    public AppCompatButton btn_update;

    @BindView(R.id.rbar_business)
    AppCompatRatingBar rbar_business;

    @BindView(R.id.tv_rate)
    AppCompatTextView tv_rate;

    @BindView(R.id.tv_total_reviews)
    AppCompatTextView tv_total_reviews;

    /**
     * Rating text from the latest successful load, formatted to one decimal place.
     */
    String review;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.poster_slider)
    PosterSlider poster_slider;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.iv_nouserbusinessimage)
    AppCompatImageView iv_nouserbusinessimage;

    @BindView(R.id.vv_userbusinessvideo)
    VideoView vv_userbusinessvideo;

    @BindView(R.id.et_title)
    AppCompatTextView et_title;

    @BindView(R.id.iv_edit_contactno)
    AppCompatImageView iv_edit_contactno;

    @BindView(R.id.iv_add_address)
    AppCompatImageView iv_add_address;

    @BindView(R.id.iv_add_whatsappno)
    AppCompatImageView iv_add_whatsappno;

    @BindView(R.id.textViewAddress)
    AppCompatTextView textViewAddress;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    /**
     * Last parsed details response; its data list may be read only after its res field has been
     * checked against "1".
     */
    UserBusinessDataModel userBusinessDataModel;
    Globals globals;
    SingletonListBusiness singletonListBusiness;
    /**
     * Each listener field holds one callback, and its setter replaces it rather than adding to it;
     * a successful load calls all three with no null check, so all three setters must have run
     * before a success is handled.
     */
    private OnBusinessDataReceivedListener mBusinessDataListener;
    private OnAdditionalDataReceivedListener mAdditionalBusinessDataListener;
    private OnHoursDataReceivedListener mBusinessHoursListener;
    /**
     * Active media of the latest successful load, in response order; setSliderAdapter reads it to
     * choose between the slider, a single image and a single video.
     */
    ArrayList<UserBusinessDataModel.Business_media> imageSliderData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_business_profile);
        init();
    }


    @OnClick({R.id.ll_contact, R.id.ll_location, R.id.ll_whatsapp})
    public void onClickEvent(View view) {
        // The rows open nothing until a details response has succeeded: before it arrives, or
        // after it failed, there is no business to edit.
        if (userBusinessDataModel == null || !userBusinessDataModel.res.equals("1")) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_contact:
                Intent i5 = new Intent(this, ContactDetailsActivity.class);
                // Only the first entry of data is ever read.
                i5.putExtra("mobile_number", userBusinessDataModel.data.get(0).mobile_number);
                i5.putExtra("business_del_id", userBusinessDataModel.data.get(0).business_del_id);
                // All three rows share request code 1001, so onActivityResult cannot tell which
                // one returned and reloads the whole profile for any of them.
                startActivityForResult(i5,1001);
                break;

            case R.id.ll_location:
                Intent i = new Intent(this, MapAndLocationActivity.class);
                i.putExtra("business_del_id", userBusinessDataModel.data.get(0).business_del_id);
                i.putExtra("building_name", userBusinessDataModel.data.get(0).building_name);
                i.putExtra("street_name", userBusinessDataModel.data.get(0).street_name);
                i.putExtra("landmark", userBusinessDataModel.data.get(0).landmark);
                i.putExtra("area", userBusinessDataModel.data.get(0).area);
                i.putExtra("city", userBusinessDataModel.data.get(0).city);
                i.putExtra("pincode", userBusinessDataModel.data.get(0).pincode);
                i.putExtra("longitude", userBusinessDataModel.data.get(0).longitude);
                i.putExtra("latitude", userBusinessDataModel.data.get(0).latitude);
                startActivityForResult(i,1001);
                break;

            case R.id.ll_whatsapp:
                Intent i1 = new Intent(this, WhatsappDetailActivity.class);
                i1.putExtra("whatsapp_number", userBusinessDataModel.data.get(0).whatsapp_number);
                i1.putExtra("business_del_id", userBusinessDataModel.data.get(0).business_del_id);
                startActivityForResult(i1,1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001){
            if(resultCode == RESULT_OK){
                // Reloads only on RESULT_OK; a cancelled edit keeps the data already shown.
                doRequestForBusinessDetails();
            }
        }
    }

    private void setupViewPager() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        EditBusinessProfilePageAdapter adapter = new EditBusinessProfilePageAdapter(getSupportFragmentManager(), EditBusinessProfileActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Keeps up to two pages on either side of the visible one instead of destroying them on a
        // swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Page 0 was just selected, so the button starts with the next-step label.
        if (tabLayout.getSelectedTabPosition() == 0) {
            btn_update.setText(R.string.btn_next);
        }


    }

    private void init() {
        // Binding comes first because every later step uses the annotated view fields.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        singletonListBusiness = SingletonListBusiness.getInstance();
        setupToolbar();
        // The success callback uses the page listeners directly, so the pages must register them
        // before a successful response is handled.
        doRequestForBusinessDetails();
        setupViewPager();
    }

    /**
     * Chooses the display from the size of imageSliderData. None shows only the no-image view.
     * Exactly one goes to the image view for media_type 1, or to the video view for any other
     * type, and leaves posters empty. Two or more become RemoteImage or RemoteVideo posters; for
     * example, types 1, 2, 1 give image, video and image posters in that order.
     */
    private void setSliderAdapter() {
        if (!imageSliderData.isEmpty()) {
            // Several items show the slider again, in case an earlier load of one or none hid it.
            if (imageSliderData.size() > 1) {
                poster_slider.setVisibility(View.VISIBLE);
                iv_nouserbusinessimage.setVisibility(View.GONE);
                vv_userbusinessvideo.setVisibility(View.GONE);
            }
            List<Poster> posters = new ArrayList<>();
            for (int i = 0; i < imageSliderData.size(); i++) {
                // media_type 1 is treated as an image, and every other value as a video.
                if (imageSliderData.get(i).media_type == 1) {
                    if (imageSliderData.size() == 1) {
                        poster_slider.setVisibility(View.GONE);
                        iv_nouserbusinessimage.setVisibility(View.VISIBLE);
                        // The same drawable shows while the image loads and if loading fails.
                        Glide.with(this).load(imageSliderData.get(0).display_media_url).placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available).into(iv_nouserbusinessimage);
                        iv_nouserbusinessimage.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        posters.add(new RemoteImage(imageSliderData.get(i).display_media_url));
                    }
                } else {
                    if (imageSliderData.size() == 1) {
                        poster_slider.setVisibility(View.GONE);
                        vv_userbusinessvideo.setVisibility(View.VISIBLE);
                        vv_userbusinessvideo.setVideoURI(Uri.parse(imageSliderData.get(0).display_media_url));
                        // A lone video starts playing at once and has no click-through.
                        vv_userbusinessvideo.start();
                    } else {
                        posters.add(new RemoteVideo(Uri.parse(imageSliderData.get(i).display_media_url)));
                    }
                }
            }
            // With a single item, posters is empty here, so the hidden slider gets no posters.
            poster_slider.setPosters(posters);
            poster_slider.setOnPosterClickListener(position -> {
                // Positions index the posters list, which is filled only when two or more items
                // were loaded; a poster with no URI opens nothing.
                if (posters.get(position).getUri() != null) {
                    Intent intent = new Intent(EditBusinessProfileActivity.this, MediaViewActivity.class);
                    intent.putExtra("mediaUrl", String.valueOf(posters.get(position).getUri()));
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            });
        } else {
            // The no-image view keeps whatever image it last showed, or its layout default.
            poster_slider.setVisibility(View.GONE);
            iv_nouserbusinessimage.setVisibility(View.VISIBLE);
        }

    }

    private void doRequestForBusinessDetails() {
        String url = getString(R.string.getuserwisebuisnessdetail);
        JSONObject params = HttpRequestHandler.getInstance()
                .getBusinessDetailDashboard(globals.getUserData().data.user_id);
        // The two true flags pass to PostRequest unchanged; the bearer token is supplied later, in
        // execute.
        PostRequest postRequest = new PostRequest(this, params, url, true, true
                , new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The model is assigned before res is checked, so a response whose res is not "1"
                // still replaces it and makes the row clicks return early.
                userBusinessDataModel = new Gson().fromJson(response, UserBusinessDataModel.class);
                if (userBusinessDataModel.res.equals("1")) {
                    et_title.setText(userBusinessDataModel.data.get(0).business_name);
                    // This space-joined text is a first pass. Each branch below replaces it with a
                    // comma-joined form that leaves out an empty street name or landmark; for
                    // example, building "A", street "", area "B", landmark "", city "C" and
                    // pincode "1" give "A, B, C, 1".
                    textViewAddress.setText(userBusinessDataModel.data.get(0).building_name + " "
                            + userBusinessDataModel.data.get(0).street_name + " "
                            + userBusinessDataModel.data.get(0).area + " "
                            + userBusinessDataModel.data.get(0).landmark + " "
                            + userBusinessDataModel.data.get(0).city + " "
                            + userBusinessDataModel.data.get(0).pincode);
                    if (userBusinessDataModel.data.get(0).street_name.equals("")) {
                        textViewAddress.setText(userBusinessDataModel.data.get(0).building_name + ", "
                                + userBusinessDataModel.data.get(0).area + ", "
                                + userBusinessDataModel.data.get(0).landmark + ", "
                                + userBusinessDataModel.data.get(0).city + ", "
                                + userBusinessDataModel.data.get(0).pincode);
                        if (userBusinessDataModel.data.get(0).street_name.equals("") && userBusinessDataModel.data.get(0).landmark.equals("")) {
                            textViewAddress.setText(userBusinessDataModel.data.get(0).building_name + ", "
                                    + userBusinessDataModel.data.get(0).area + ", "
                                    + userBusinessDataModel.data.get(0).city + ", "
                                    + userBusinessDataModel.data.get(0).pincode);
                        }
                    } else {
                        // The street is present but the landmark is empty, so the landmark and its
                        // comma are dropped.
                        if (userBusinessDataModel.data.get(0).landmark.equals("")) {
                            textViewAddress.setText(userBusinessDataModel.data.get(0).building_name + ", "
                                    + userBusinessDataModel.data.get(0).street_name + ", "
                                    + userBusinessDataModel.data.get(0).area + ", "
                                    + userBusinessDataModel.data.get(0).city + ", "
                                    + userBusinessDataModel.data.get(0).pincode);
                        } else {
                            textViewAddress.setText(userBusinessDataModel.data.get(0).building_name + ", "
                                    + userBusinessDataModel.data.get(0).street_name + ", "
                                    + userBusinessDataModel.data.get(0).area + ", "
                                    + userBusinessDataModel.data.get(0).landmark + ", "
                                    + userBusinessDataModel.data.get(0).city + ", "
                                    + userBusinessDataModel.data.get(0).pincode);
                        }
                    }
                    // All three pages receive this same model object, so a change one page makes
                    // to it is also what the row clicks read.
                    mBusinessDataListener.onDataReceived(userBusinessDataModel);
                    mAdditionalBusinessDataListener.onAdditionalDataReceived(userBusinessDataModel);
                    mBusinessHoursListener.onBusinessDataReceived(userBusinessDataModel);
                    rbar_business.setRating((float)userBusinessDataModel.data.get(0).avg_rating);
                    // Formats in the default locale, so an average of 3.66 becomes "3.7", or "3,7"
                    // where a comma is the decimal mark.
                    review = String.format("%.1f", userBusinessDataModel.data.get(0).avg_rating);
                    tv_rate.setText(review);
                    // With total_rating 12, this reads "( 12 " followed by the review string and
                    // ")".
                    tv_total_reviews.setText("( " + userBusinessDataModel.data.get(0).total_rating + " " + getString(R.string.tv_review) + ")");
                    // Cleared on every load, so a response without media shows none of the
                    // earlier items.
                    imageSliderData.clear();
                    if (userBusinessDataModel.data.get(0).business_media != null) {
                        for (int j = 0;
                             j < userBusinessDataModel.data.get(0).business_media.size();
                             j++) {
                            // Only media with is_active 1 are kept; for example, flags 1, 0, 1
                            // keep two items, which is enough for the slider.
                            if (userBusinessDataModel.data.get(0).business_media.get(j).is_active == 1) {
                                imageSliderData.add(userBusinessDataModel.data.get(0).business_media.get(j));
                            }
                        }
                    }
                    setSliderAdapter();
                }
            }

            // Nothing is updated here, so the model and the views keep what the last successful
            // response set.
            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {

            }
        });
        // The header value is "Bearer " followed by the token from Globals.
        postRequest.execute("Bearer " + globals.getUserToken());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_update_business_profile));
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(view -> {
            // Back starts DashboardActivity and finishes this screen, rather than only returning
            // to the previous one.
            startActivity(new Intent(EditBusinessProfileActivity.this, DashboardActivity.class));
            finish();
        });
    }


    //Interface to communicate fragment with activity
    public interface OnBusinessDataReceivedListener {
        /**
         * Pages implement this to receive each successful details load; the two interfaces below
         * work the same way.
         */
        void onDataReceived(UserBusinessDataModel businessData);
    }

    public void setBusinessDataListener(OnBusinessDataReceivedListener listener) {
        this.mBusinessDataListener = listener;
    }

    public interface OnAdditionalDataReceivedListener {
        void onAdditionalDataReceived(UserBusinessDataModel businessData);
    }

    public void setAdditionalDataListener(OnAdditionalDataReceivedListener listener) {
        this.mAdditionalBusinessDataListener = listener;
    }

    public interface OnHoursDataReceivedListener {
        void onBusinessDataReceived(UserBusinessDataModel businessData);
    }

    public void setBusinessHoursDataListener(OnHoursDataReceivedListener listener) {
        this.mBusinessHoursListener = listener;
    }


}
