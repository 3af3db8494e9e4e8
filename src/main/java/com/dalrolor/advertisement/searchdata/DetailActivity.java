/*
 * Shows one business's details. On create it reads the business id from the intent, starts an
 * authenticated POST for the details and sets up the tabbed pager. When the answer comes back with
 * res "1", the callback fills the header views, keeps the active media, phone numbers and
 * coordinates in fields, and hands the whole model to four registered listeners. It then builds
 * the sub-category row and the media slider and asks for location permission. Header icon clicks
 * read those fields to share, dial, open maps or chat, and the favourite box posts its new state
 * and reverts if the post fails.
 */
package com.dalrolor.advertisement.searchdata;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.posterslider.posters.Poster;
import com.dalrolor.advertisement.posterslider.posters.RemoteImage;
import com.dalrolor.advertisement.posterslider.posters.RemoteVideo;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.dalrolor.advertisement.searchdata.adapter.SubdetailAdapter;
import com.dalrolor.advertisement.searchdata.adapter.VenderViewPagerAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.MediaViewActivity;
import com.example.easywaylocation.EasyWayLocation;
import com.example.easywaylocation.Listener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity implements Listener {

    @BindView(R.id.tv_rate)
    AppCompatTextView tv_rate;

    @BindView(R.id.tv_distance)
    AppCompatTextView tv_distance;

    @BindView(R.id.tv_review)
    AppCompatTextView tv_review;

    @BindView(R.id.rb_rating_bar)
    AppCompatRatingBar rb_rating_bar;

    @BindView(R.id.vv_businessvideo)
    VideoView vv_businessvideo;

    @BindView(R.id.iv_noimage)
    AppCompatImageView iv_noimage;

    @BindView(R.id.cb_fav)
    AppCompatCheckBox cb_fav;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.poster_slider)
    PosterSlider poster_slider;

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.tablayout1)
    TabLayout tablayout;

    /**
     * The business coordinates come from the detail response and stay 0.0 until a non-empty value
     * is parsed. The user coordinates are written by currentLocation.
     */
    double businesslatitude, businesslongitude, userlatitude, userlongitude;
    /**
     * Filled with the rating, time and id on each successful detail response. It is kept across
     * refreshes, so later puts overwrite earlier keys.
     */
    Bundle bundle = new Bundle();

    CommonModel commonModel;
    EasyWayLocation usereasyWayLocation;
    String contact_person;
    Globals globals;

    /**
     * Holds only the media entries whose is_active is 1. It is cleared and refilled on every
     * successful detail response, and the slider and share text both read it.
     */
    ArrayList<BusinessDetailsDataModel.Business_media> SliderData = new ArrayList<BusinessDetailsDataModel.Business_media>();
    /**
     * Replaced by a new list on each detail response, so the adapter built in setSubDetail never
     * sees entries from an earlier response.
     */
    ArrayList<BusinessDetailsDataModel.Business_sub_category> subDetailModel = new ArrayList<>();

    /**
     * Raw comma-separated numbers from the response. The array below is its split, and its first
     * element is the one that gets dialled.
     */
    String mobileno;
    String[] mobile;
    /**
     * Read from the "business_del_id" extra, which defaults to 0 when absent. The favourite
     * request and setCountText reuse it.
     */
    int business_detail_id;

    /**
     * Same comma-separated form as mobileno. Only the first split element is used in the chat
     * link.
     */
    String whatsappno;
    String[] whatsapp;
    /**
     * The favourite state most recently sent to the server, taken from the checkbox at click time.
     */
    boolean favUnfav;

    ArrayList<String> activeSliderImageList = new ArrayList<>(); // to store the list of active images on slider
    ArrayList<String> activeSliderVideoList = new ArrayList<>(); // to store the list of active videos on slider

    @BindView(R.id.rv_sub_detail)
    RecyclerView rv_sub_detail;

    @BindView(R.id.textViewBusinessName)
    AppCompatTextView textViewBusinessName;

    @BindView(R.id.textViewAddress)
    AppCompatTextView textViewAddress;

    SubdetailAdapter subdetailAdapter;

    /**
     * The four listeners are called one after another, without a null check, inside a successful
     * detail response. Each must be registered through its setter before the first response
     * arrives.
     */
    OnBusinessDetailDataReceivedListener onBusinessDetailDataReceivedListener;
    OnImagesDataReceivedListener onImagesDataReceivedListener;
    OnVideoDataReceivedListener onVideoDataReceivedListener;
    OnReviewDataReceivedListener onReviewDataReceivedListener;

    /**
     * Each callback receives the complete parsed model, not a slice of it, so each receiver picks
     * out the part it shows.
     */
    public interface OnBusinessDetailDataReceivedListener {
        void onDetailDataReceived(BusinessDetailsDataModel businessDetailsDataModel);
    }

    public interface OnImagesDataReceivedListener {
        void onImageDataReceived(BusinessDetailsDataModel businessDetailsDataModel);
    }

    public interface OnVideoDataReceivedListener {
        void onVideoDataReceived(BusinessDetailsDataModel businessDetailsDataModel);
    }

    public interface OnReviewDataReceivedListener {
        void onReviewDataReceived(BusinessDetailsDataModel businessDetailsDataModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vender_detail);

        init();
    }

    private void init() {
        // The cast holds only if the application class is Globals.
        globals = (Globals) getApplicationContext();
        // Binding must come before any bound view is touched, including setViewPager below and the
        // response callback.
        ButterKnife.bind(this);
        usereasyWayLocation = new EasyWayLocation(this, false, this);

        // The request is asynchronous, so the pager below is set up before any detail data exists.
        if (getIntent() != null) {
            business_detail_id = getIntent().getIntExtra("business_del_id", 0);
            doRequestForBusinessDetails(business_detail_id,
                    true);
        }

        setViewPager();
    }

    /**
     * Builds a chat link from the first WhatsApp number and a URL-encoded fixed text. It tries the
     * business app's package first, then the regular one.
     */
    public void openWhatsApp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "https://api.whatsapp.com/send?phone=+91" + whatsapp[0] +
                    "&text=" + URLEncoder.encode("message", "UTF-8");
            if (isAppInstalled(DetailActivity.this, "com.whatsapp.w4b")) {
                sendIntent.setPackage("com.whatsapp.w4b");
            } else if (isAppInstalled(DetailActivity.this, "com.whatsapp")) {
                sendIntent.setPackage("com.whatsapp");
            } else {
                // With neither package installed, only a toast is shown here. The intent is still
                // started below without a package, so the system decides which app handles the
                // link.
                globals.showToast(this, getString(R.string.msg_install_whatsapp));
            }
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the package manager for the package. A NameNotFoundException means it is not installed,
     * and that is returned as false instead of being thrown.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setSubDetail() {
        // The adapter is rebuilt on every detail response and fed the freshly replaced list.
        subdetailAdapter = new SubdetailAdapter(getApplicationContext());
        subdetailAdapter.doReferesh(subDetailModel);
        setLayout();
    }

    private void setLayout() {
        // A horizontal, non-reversed list, so sub-categories scroll sideways.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_sub_detail.setLayoutManager(layoutManager);
        rv_sub_detail.setAdapter(subdetailAdapter);
    }

    private void setViewPager() {
        // The tabs take their titles and pages from this adapter. The offscreen limit of 3 keeps
        // up to three pages on each side of the current one alive instead of recreating them.
        view_pager.setAdapter(new VenderViewPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(view_pager);
        view_pager.setOffscreenPageLimit(3);
        view_pager.setCurrentItem(0);
    }

    /**
     * A single active item bypasses the slider: if its media_type is 1 it is loaded into the
     * fallback image view, otherwise it is played in the video view. With two or more items, each
     * one becomes an image or video poster according to the same test. With none, only the
     * fallback image is shown.
     */
    private void setSliderAdapter() {
        List<Poster> posters = new ArrayList<>();
        if (!SliderData.isEmpty()) {
            for (int i = 0; i < SliderData.size(); i++) {
                if (SliderData.get(i).media_type == 1) {
                    // The size check sits inside the loop, but with one item the loop runs once
                    // and index 0 is the same entry as i.
                    if (SliderData.size() == 1) {
                        poster_slider.setVisibility(View.GONE);
                        iv_noimage.setVisibility(View.VISIBLE);
                        Glide.with(this).load(SliderData.get(0).display_media_url).placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available).into(iv_noimage);
                        iv_noimage.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        posters.add(new RemoteImage(SliderData.get(i).display_media_url));
                    }

                } else {
                    if (SliderData.size() == 1) {
                        poster_slider.setVisibility(View.GONE);
                        vv_businessvideo.setVisibility(View.VISIBLE);
                        vv_businessvideo.setVideoURI(Uri.parse(SliderData.get(0).display_media_url));
                        vv_businessvideo.start();
                    } else {
                        posters.add(new RemoteVideo(Uri.parse(SliderData.get(i).display_media_url)));
                    }
                }
            }
            // Tapping a poster whose URI is non-null opens the full media viewer with that URI as
            // a string and flag set to true.
            poster_slider.setPosters(posters);
            poster_slider.setOnPosterClickListener(position -> {
                if (posters.get(position).getUri() != null) {
                    Intent intent = new Intent(this, MediaViewActivity.class);
                    intent.putExtra("mediaUrl", String.valueOf(posters.get(position).getUri()));
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            });
        } else {
            poster_slider.setVisibility(View.GONE);
            iv_noimage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ib_back, R.id.img_share, R.id.img_call, R.id.img_location, R.id.img_whatsapp, R.id.cb_fav})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.img_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The text is built from the fields the detail response stored: the first active
                // media URL if any, then business name, address, contact person and the raw phone
                // string, one per line.
                intent.setType("text/image");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // businesses without active media share only the text part
                String mediaPrefix = SliderData.isEmpty() ? "" : SliderData.get(0).media_url + "\n";
                intent.putExtra(Intent.EXTRA_TEXT, mediaPrefix + "Business Name : " + textViewBusinessName.getText().toString() + "\n" + "Address : " + textViewAddress.getText().toString() + "\n" + "Name : " + contact_person + "\n" + "Phone No. : " + mobileno);
                startActivity(Intent.createChooser(intent, getString(R.string.msg_choose_one)));
                break;
            case R.id.img_call:
                // ACTION_DIAL only fills the dialler and needs no call permission. For a mobileno
                // of "111,222" the number dialled is "111".
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + mobile[0]));
                startActivity(callIntent);
                break;
            case R.id.img_location:
                // Builds a maps query from the stored business coordinates, which are still
                // 0.0,0.0 if the response carried none, and targets the maps app's activity by
                // explicit class name.
                String mapsUrl = "http://maps.google.co.in/maps?q=" + businesslatitude + "," + businesslongitude;
                Intent imaplocationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                imaplocationIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(imaplocationIntent);
                break;
            case R.id.img_whatsapp:
                // A null or empty WhatsApp string gets a toast instead of a link, so openWhatsApp
                // only runs once a number has been received.
                if (whatsappno == null || whatsappno.isEmpty()) {
                    globals.showToast(this, getString(R.string.msg_wnoisnotfound));
                } else {
                    openWhatsApp(view);
                }
                break;
            case R.id.cb_fav:
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state the user wants.
                if (cb_fav.isChecked()) {
                    favUnfav = true;
                    doRequestForsetFavDetail(favUnfav);
                } else {
                    favUnfav = false;
                    doRequestForsetFavDetail(favUnfav);
                }
                break;
        }
    }

    /**
     * Posts the business id to the detail endpoint, with the user's token so that the answer
     * carries that user's favourite state.
     */
    private void doRequestForBusinessDetails(int business_del_id, boolean showProgress) {
        // The endpoint URL comes from a string resource, and the request body is built by the
        // shared request handler.
        String url = getString(R.string.getBusinessDetail);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getBusinessDetailData(business_del_id);

        new PostRequest(DetailActivity.this, jsonObject, url, showProgress, true, new ResponseListener() {
            BusinessDetailsDataModel businessDetailsDataModel;

            @Override
            public void onSucceedToPostCall(String result) {
                // The result is parsed into the model with Gson, and any res other than "1" leaves
                // every view and field untouched.
                businessDetailsDataModel = new Gson().fromJson(result, BusinessDetailsDataModel.class);
                if (businessDetailsDataModel.res.equals("1")) {

                    framelayout.setVisibility(View.VISIBLE);

                    mobileno = businessDetailsDataModel.data.mobile_number;
                    // Splitting means index 0 always exists. A string without commas yields a
                    // one-element array.
                    mobile = mobileno.split(",");

                    whatsappno = businessDetailsDataModel.data.whatsapp_number;
                    whatsapp = whatsappno.split(",");

                    contact_person = businessDetailsDataModel.data.contact_person;

                    textViewBusinessName.setText(businessDetailsDataModel.data.business_name);
                    // The address line leaves out empty parts. If street is empty but landmark is
                    // "Near Park", it reads building, area, Near Park, city, pincode. If both are
                    // empty, the inner check overwrites that with building, area, city, pincode. A
                    // non-empty street is placed after the building, and landmark is added only
                    // when non-empty.
                    if (businessDetailsDataModel.data.street_name.equals("")) {
                        textViewAddress.setText(businessDetailsDataModel.data.building_name + ", " + businessDetailsDataModel.data.area + ", " + businessDetailsDataModel.data.landmark + ", " + businessDetailsDataModel.data.city + ", " + businessDetailsDataModel.data.pincode);
                        if (businessDetailsDataModel.data.street_name.equals("") && businessDetailsDataModel.data.landmark.equals("")) {
                            textViewAddress.setText(businessDetailsDataModel.data.building_name + ", " + businessDetailsDataModel.data.area + ", " + businessDetailsDataModel.data.city + ", " + businessDetailsDataModel.data.pincode);
                        }
                    } else {
                        if (businessDetailsDataModel.data.landmark.equals("")) {
                            textViewAddress.setText(businessDetailsDataModel.data.building_name + ", " + businessDetailsDataModel.data.street_name + ", " + businessDetailsDataModel.data.area + ", " + businessDetailsDataModel.data.city + ", " + businessDetailsDataModel.data.pincode);
                        } else {
                            textViewAddress.setText(businessDetailsDataModel.data.building_name + ", " + businessDetailsDataModel.data.street_name + ", " + businessDetailsDataModel.data.area + ", " + businessDetailsDataModel.data.landmark + ", " + businessDetailsDataModel.data.city + ", " + businessDetailsDataModel.data.pincode);
                        }
                    }

                    // The list is cleared before refilling, so a refresh through setCountText does
                    // not duplicate slider items.
                    SliderData.clear();
                    for (int i = 0; i < businessDetailsDataModel.data.business_media.size(); i++) {
                        if (businessDetailsDataModel.data.business_media.get(i).is_active == 1) {
                            SliderData.add(businessDetailsDataModel.data.business_media.get(i));
                        }
                    }

                    subDetailModel = new ArrayList<>();
                    subDetailModel.addAll(businessDetailsDataModel.data.business_sub_category);

                    bundle.putString("business_rating", String.valueOf(businessDetailsDataModel.data.total_rating));
                    bundle.putString("business_time", String.valueOf(businessDetailsDataModel.data.business_time));
                    bundle.putInt("business_del_id", business_del_id);

                    // The favourite box is set programmatically here. A click binding does not
                    // fire for this, so no favourite request is sent.
                    cb_fav.setChecked(businessDetailsDataModel.data.favUnfav == 1);

                    onBusinessDetailDataReceivedListener.onDetailDataReceived(businessDetailsDataModel);
                    onImagesDataReceivedListener.onImageDataReceived(businessDetailsDataModel);
                    onVideoDataReceivedListener.onVideoDataReceived(businessDetailsDataModel);
                    onReviewDataReceivedListener.onReviewDataReceived(businessDetailsDataModel);

                    if (businessDetailsDataModel.data.avg_rating != null) {
                        // For an avg_rating of "3.6", the bar shows 3.6 stars and the text shows
                        // the rounded value "4". A null rating resets both.
                        float avgRating = Float.parseFloat(businessDetailsDataModel.data.avg_rating);
                        rb_rating_bar.setRating(avgRating);
                        tv_rate.setText(String.valueOf(Math.round(Float.parseFloat(businessDetailsDataModel.data.avg_rating))));
                    } else {
                        rb_rating_bar.setRating(0f);
                        tv_rate.setText("");
                    }

                    if (businessDetailsDataModel.data.total_rating != null) {
                        // For a total_rating of 12, this shows "( 12 " followed by the review
                        // string and " )".
                        tv_review.setText("( " + businessDetailsDataModel.data.total_rating + " " + getString(R.string.tv_review) + " )");
                    } else {
                        tv_review.setText("");
                    }

                    // A null or empty coordinate keeps the previous value, which is 0.0 before any
                    // parse.
                    if (businessDetailsDataModel.data.latitude != null && !businessDetailsDataModel.data.latitude.isEmpty()) {
                        businesslatitude = Double.parseDouble(businessDetailsDataModel.data.latitude);
                    }

                    if (businessDetailsDataModel.data.longitude != null && !businessDetailsDataModel.data.longitude.isEmpty()) {
                        businesslongitude = Double.parseDouble(businessDetailsDataModel.data.longitude);
                    }

                    // The sub-category row, the slider and the permission check run only after
                    // every field above is filled, because they read SliderData and
                    // subDetailModel.
                    setSubDetail();
                    setSliderAdapter();
                    checkPermission();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorBody, String errorMessage) {
                // On failure, only the error body is shown in a toast, and no view or field
                // changes.
                globals.showToast(DetailActivity.this, errorBody);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    /**
     * Re-runs the detail request for the same stored id and passes the progress flag through. A
     * success repeats the whole fill, including the listener calls and the slider rebuild.
     */
    public void setCountText(boolean showProgress) {
        doRequestForBusinessDetails(business_detail_id, showProgress);
    }

    /**
     * Sends the new favourite state, taken from the checkbox at click time, with the user's bearer
     * token. When the server does not save it, the checkbox goes back and the reason is shown.
     */
    private void doRequestForsetFavDetail(boolean favUnfav) {
        String url = getString(R.string.favUnfavBusinessapp);
        // The body carries the stored business id and the requested state, and the request always
        // shows progress.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getFavUnfavData(business_detail_id, favUnfav);

        new PostRequest(DetailActivity.this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                commonModel = new Gson().fromJson(result, CommonModel.class);
                // Comparing with the literal as the receiver means a null res also counts as a
                // failure and reverts the box.
                if (!"1".equals(commonModel.res)) {
                    cb_fav.setChecked(!favUnfav);
                    globals.showToast(DetailActivity.this, commonModel.message);
                } else if (!favUnfav) {
                    globals.showToast(DetailActivity.this, getString(R.string.msg_unfav));
                } else {
                    globals.showToast(DetailActivity.this, getString(R.string.msg_fav));
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorBody, String errorMessage) {
                // A failed call reverts the box to the state it had before the click.
                cb_fav.setChecked(!favUnfav);
                globals.showToast(DetailActivity.this, errorBody);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void checkPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.i("Permission", getString(R.string.msg_permission_granted));
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Log.i("Permission", getString(R.string.msg_permission_denied) + deniedPermissions.toString());
            }
        };

        // The check uses the context returned by Globals.getContext rather than this activity, and
        // requireNonNull throws if that is null. The result is only logged, so nothing else here
        // waits on it.
        TedPermission.with(Objects.requireNonNull(Globals.getContext())).setPermissionListener(permissionlistener).setPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").check();
    }

    //Location
    @Override
    protected void onPause() {
        super.onPause();
        // Location updates are stopped whenever the activity is paused and started again in
        // onResume, so they run only while it is in the foreground.
        usereasyWayLocation.endUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        usereasyWayLocation.startLocation();
    }

    @Override
    public void locationOn() {
        globals.showToast(DetailActivity.this, getString(R.string.msg_location_on));
    }

    @Override
    public void currentLocation(Location location) {
        // Each location fix overwrites the stored user coordinates, and both values are written to
        // the log.
        userlatitude = location.getLatitude();
        userlongitude = location.getLongitude();
        Log.e("User Lat", String.valueOf(userlatitude));
        Log.e("User long", String.valueOf(userlongitude));
    }

    @Override
    public void locationCancelled() {
    }

    /**
     * The four setters only store the reference. A later call replaces the earlier listener,
     * because each field holds one listener.
     */
    public void setOnBusinessDetailDataReceivedListener(OnBusinessDetailDataReceivedListener onBusinessDetailDataReceivedListener) {
        this.onBusinessDetailDataReceivedListener = onBusinessDetailDataReceivedListener;
    }

    public void setOnImagesDataReceivedListener(OnImagesDataReceivedListener onImagesDataReceivedListener) {
        this.onImagesDataReceivedListener = onImagesDataReceivedListener;
    }

    public void setOnVideoDataReceivedListener(OnVideoDataReceivedListener onVideoDataReceivedListener) {
        this.onVideoDataReceivedListener = onVideoDataReceivedListener;
    }

    public void setOnReviewDataReceivedListener(OnReviewDataReceivedListener onReviewDataReceivedListener) {
        this.onReviewDataReceivedListener = onReviewDataReceivedListener;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing, so an activity that started this one for a result
        // gets that code back.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }
}
