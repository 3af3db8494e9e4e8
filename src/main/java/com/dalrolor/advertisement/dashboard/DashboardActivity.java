/*
 * Runs the home screen of a business-listing app. On create it asks for location permission and
 * reverse-geocodes the device position into a location label. It checks the installed version
 * against server config and loads three server lists in a fixed chain (poster slider, then
 * categories, then trending services) behind one progress HUD. A navigation drawer, refilled on
 * every resume, routes to profile, business, subscription, share and logout actions, and guests
 * see a sign-in button instead of profile data. The location label text gates the category,
 * trending and search actions, and the city and area behind it are also copied into Globals.
 */
package com.dalrolor.advertisement.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ProgressUtil;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.changepassword.ChangePasswordActivity;
import com.dalrolor.advertisement.contactus.ContactusActivity;
import com.dalrolor.advertisement.dashboard.adapter.NavDrawerListAdapter;
import com.dalrolor.advertisement.dashboard.adapter.ServiceListAdapter;
import com.dalrolor.advertisement.dashboard.adapter.TrendingListAdapter;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.edit_profile.EditUserProfileActivity;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.model.ConfigDataModel;
import com.dalrolor.advertisement.model.ImageSliderModel;
import com.dalrolor.advertisement.model.NavDrawerListModel;
import com.dalrolor.advertisement.model.ProfileDetailModel;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.model.TrendingServiceDataModel;
import com.dalrolor.advertisement.posterslider.events.OnPosterClickListener;
import com.dalrolor.advertisement.posterslider.posters.Poster;
import com.dalrolor.advertisement.posterslider.posters.RemoteImage;
import com.dalrolor.advertisement.posterslider.posters.RemoteVideo;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.dalrolor.advertisement.privacy.PrivacyPolicyActivity;
import com.dalrolor.advertisement.search.SearchActivity;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.transaction.TranscationActivity;
import com.dalrolor.advertisement.utility.GeocodingLocation;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.MediaViewActivity;
import com.dalrolor.advertisement.utility.ScreenUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.hhl.gridpagersnaphelper.GridPagerSnapHelper;
import com.hhl.gridpagersnaphelper.GridPagerUtils;
import com.hhl.gridpagersnaphelper.transform.ThreeRowDataTransform;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.hhl.recyclerviewindicator.OnPageChangeListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import static com.dalrolor.advertisement.utility.Constant.APP_LANGUAGE_ENGLISH;
import static com.dalrolor.advertisement.utility.Constant.APP_LANGUAGE_GUJARATI;
import static com.dalrolor.advertisement.utility.Constant.APP_LANGUAGE_HINDI;
import static com.dalrolor.advertisement.utility.Constant.AUTOCOMPLETE_REQUEST_CODE;
import static com.dalrolor.advertisement.utility.Globals.GetStartIntent;

/**
 * Implements the drawer click callback itself, so the activity passes itself to
 * NavDrawerListAdapter through drawerItemClickListener.
 */
public class DashboardActivity extends AppCompatActivity implements NavDrawerListAdapter.OnDrawerItemClickListener {

    @BindView(R.id.rv_drawerlist)
    RecyclerView rv_drawerlist;

    @BindView(R.id.rv_service_list)
    RecyclerView rv_service_list;

    @BindView(R.id.rv_trending_list)
    RecyclerView rv_trending_list;

    @BindView(R.id.iv_notification)
    AppCompatImageView iv_notification;

    @BindView(R.id.btn_signin)
    AppCompatButton btn_signin;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    /**
     * Holds the resolved location label. Its text being non-empty is the check the search icon and
     * both category lists use before navigating.
     */
    @BindView(R.id.tv_search_service)
    AppCompatTextView tv_search_service;

    @BindView(R.id.tv_language)
    AppCompatTextView tv_language;

    @BindView(R.id.tv_trending_label)
    AppCompatTextView tv_trending_label;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewUserName)
    AppCompatTextView textViewUserName;

    @BindView(R.id.textViewEmail)
    AppCompatTextView textViewEmail;

    @BindView(R.id.userprofile_image)
    CircleImageView userprofile_image;

    @BindView(R.id.llView)
    LinearLayoutCompat llView;

    /**
     * Custom slider that shows the remote images and videos built in setSliderAdapter; onDestroy
     * releases them.
     */
    @BindView(R.id.poster_slider)
    PosterSlider poster_slider;
    /**
     * The application object cast to Globals. It carries the logged-in user, bearer token, saved
     * language, business flag and city/area for the whole app.
     */
    Globals globals;
    /**
     * Used only by showAppUpdate, which checks it to avoid opening a second update dialog while
     * one is showing.
     */
    Dialog dialog;
    ServiceListAdapter serviceListAdapter;
    TrendingListAdapter trending_ServiceListAdapter;
    /**
     * Progress HUD shared by the slider, category and trending requests; see the dismiss rule in
     * init.
     */
    KProgressHUD progressFlower;
    /**
     * Becomes true once a language is known, from the saved setting or a radio choice. The
     * dialog's OK button only applies a change while it is true.
     */
    boolean IsLanguage = false;
    /**
     * Raw category list from the server. It is cleared on every category response before being
     * refilled.
     */
    ArrayList<ServiceListModel.Data> categoryList = new ArrayList<>();
    /**
     * Slider items. Replaced by a new list on each successful slider response with data, and read
     * by setSliderAdapter.
     */
    ArrayList<ImageSliderModel.Data> imageSliderData = new ArrayList<>();
    ImageSliderModel imageSliderModel;
    GeocodingLocation geocodingLocation;
    /**
     * String copies of the chosen position and its area and city names. Both getAddress and the
     * autocomplete result in onActivityResult write them.
     */
    String lat = "", lng = "", area = "", city = "";
    /**
     * Language picked in the dialog, compared with the saved language when OK is pressed.
     */
    String SelectedLanguage = "";

    NavDrawerListAdapter navDrawerListAdapter;
    /**
     * Set to this in init before setDrawerAdapter builds the adapter with it.
     */
    NavDrawerListAdapter.OnDrawerItemClickListener drawerItemClickListener;

    /**
     * Created lazily when permission is granted, and recreated in requestLocation before asking
     * for a fresh fix.
     */
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Latitude and longitude of the latest fix, from either the cached location or the one-shot
     * update.
     */
    double latitude;
    double longitude;
    PlacesClient placesClient;
    ArrayList<TrendingServiceDataModel.Data> trendcategoryList = new ArrayList<>();
    /**
     * Created once in init. setSliderAdapter adds one poster per slider item, and the click
     * listener indexes it by poster position.
     */
    List<Poster> posters;

    @OnClick({R.id.tv_search_service, R.id.btn_signin, R.id.iv_search, R.id.tv_language})
    public void onClickLisnter(View view) {
        switch (view.getId()) {
            case R.id.tv_search_service: {
                // Opens the Places autocomplete screen; its result comes back in onActivityResult
                // under AUTOCOMPLETE_REQUEST_CODE.
                GetSearchAutocomplete();
            }
            break;
            case R.id.btn_signin: {
                // Opens login with flag true and finishes the dashboard, so Back from login does
                // not return to this instance.
                startActivity(new Intent(this, LoginActivity.class)
                        .putExtra("flag", true));
                finish();
            }
            break;
            case R.id.iv_search: {
                // Search only opens once a location label is set; otherwise a toast asks the user
                // to select a location.
                if (!tv_search_service.getText().toString().equals("")) {
                    startActivity(new Intent(this, SearchActivity.class));
                } else {
                    globals.showToast(this, getString(R.string.msg_select_location));
                }
            }
            break;
            case R.id.tv_language: {
                showLanguageDialog();
            }
            break;
        }
    }


    @Override
    @Optional
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call has to come
        // before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        init();
    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is touched,
     * drawerItemClickListener must be set before setDrawerAdapter, and progressFlower must exist
     * before doRequestForSlider shows it.
     */
    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) this.getApplicationContext();
        drawerItemClickListener = this;
        checkLocationPermission();
        setupToolbar();
        getConfigData();
        InitAutocompletePlaces();
        posters = new ArrayList<>();
        geocodingLocation = new GeocodingLocation(DashboardActivity.this, globals);
        progressFlower = ProgressUtil.initProgressBar(this);
        // The progress HUD starts hidden and is shown by doRequestForSlider. It is then dismissed
        // only where the slider → category → trending chain ends (the trending answer, or a
        // category answer without categories), or by one of their failure handlers.
        progressFlower.dismiss();
        doRequestForSlider();
        setDrawerAdapter();
        // Guests get the sign-in button, a hidden notification icon and placeholder header text.
        // Logged-in users get their profile fetched from the server instead.
        if (globals.getUserData() == null) {
            btn_signin.setVisibility(View.VISIBLE);
            iv_notification.setVisibility(View.GONE);
            textViewUserName.setText(R.string.tv_guest_user);
            textViewEmail.setText("guest@sample-app.example");
        } else {
            btn_signin.setVisibility(View.GONE);
            doRequestForUserProfileDetails();
        }
        // Business details need the user id from getUserData, so the request only runs for a
        // logged-in user.
        if (globals.getUserData() != null) {
            doRequestForBusinessDetails();
        }

        // Shows the saved language on the toolbar label and sets IsLanguage, so the language
        // dialog's OK button works without a new selection.
        if (!globals.getLanguage().equals("")) {
            if (globals.getLanguage().equals(APP_LANGUAGE_GUJARATI)) {
                tv_language.setText(R.string.rb_gujarati);
                IsLanguage = true;
            } else if (globals.getLanguage().equals(APP_LANGUAGE_HINDI)) {
                tv_language.setText(R.string.rb_hindi);
                IsLanguage = true;
            } else if (globals.getLanguage().equals(APP_LANGUAGE_ENGLISH)) {
                tv_language.setText(R.string.rb_english);
                IsLanguage = true;
            }
        }
    }

    /**
     * Fetches server configuration with an empty JSON body. Success with res "1" compares
     * versions; any other res shows the server message.
     */
    private void getConfigData() {
        String URL = getString(R.string.getConfig);
        new PostRequest(this, new JSONObject(), URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                ConfigDataModel model = new Gson().fromJson(responseResult, ConfigDataModel.class);
                if (model.res.equals("1")) {
                    try {
                        PackageManager manager = getPackageManager();
                        PackageInfo info = manager.getPackageInfo(
                                getApplicationContext().getPackageName(), 0);

                        String version = info.versionName;

                        Log.e("versionName", "" + version);
                        Log.e("versionName", "" + model.data.android_app_version.trim());
                        // Compares trimmed strings for inequality, not version order. For example,
                        // "1.2 " against "1.2" is equal and shows nothing, while "1.3" against
                        // "1.2" opens the update dialog whichever side is newer.
                        if (!version.trim().equals(model.data.android_app_version.trim())) {
                            showAppUpdate(model.data.android_force_update, model.data.android_app_url);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    globals.showToast(DashboardActivity.this, model.msg);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute();
    }

    /**
     * Builds a non-cancelable update dialog. A forced update hides the cancel button, so the only
     * way out is the confirm button.
     */
    public void showAppUpdate(boolean IsForceUpdate, String appURL) {
        // Returns early while an update dialog is already showing, so repeated calls do not stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btn_cancel_request = dialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm_request = dialog.findViewById(R.id.btn_confirm_request);
        if (IsForceUpdate) {
            btn_cancel_request.setVisibility(View.GONE);
        } else {
            btn_cancel_request.setVisibility(View.VISIBLE);
        }
        btn_cancel_request.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm_request.setOnClickListener(v -> {
            dialog.dismiss();
            // Opens the server-supplied app URL in a viewer, then System.exit(0) ends the whole
            // process rather than only this activity.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appURL)));
            System.exit(0);
        });
        dialog.show();
    }

    /**
     * Requests fine and coarse location through TedPermission. Only a grant leads on to a location
     * fetch. A denial does nothing, so the label stays empty and the location-gated taps only show
     * toasts.
     */
    private void checkLocationPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The client is created only once here; requestLocation may replace it later.
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(DashboardActivity.this);
                }
                getCurrentLocation();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Needs GPS or network location on. It first tries the cached last location and falls back to
     * a one-shot live request when none is cached. With location off it toasts and opens the
     * system location settings screen.
     */
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                Location location = task.getResult();
                // A null last location means no cached fix is available, so a fresh single update
                // is requested through locationCallback.
                if (location == null) {
                    requestLocation();
                } else {
                    Log.e("CurrentLocation", "Latitude : " + String.format("%.2f", location.getLatitude()) + " Longitude : " + String.format("%.2f", location.getLongitude()));
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    getAddress(latitude, longitude);
                }
            });
        } else {
            globals.showToast(this, getString(R.string.msg_location_on));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

    }

    /**
     * Asks for exactly one high-accuracy update (setNumUpdates(1)) with zero intervals, so it
     * arrives as soon as possible. Results are delivered on the calling thread's looper to
     * locationCallback.
     */
    private void requestLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Receives the single fix from requestLocation and passes it to getAddress, the same as the
     * cached-location path in getCurrentLocation.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            getAddress(latitude, longitude);
        }
    };

    /**
     * Reverse-geocodes the fix with the platform Geocoder, asking for at most one address. The
     * label comes from GeocodingLocation, and its area and city names are then read back, with
     * null turned into an empty string.
     */
    private void getAddress(double lat, double lng) {
        Address address;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            // No address for the fix (no geocoding data or backend) leaves the label as it is.
            if (addresses == null || addresses.isEmpty()) return;
            address = addresses.get(0);
            // The label is taken from GeocodingLocation using the address's own coordinates, not
            // the raw fix. The area and city getters below are read only after this call.
            tv_search_service.setText(geocodingLocation.getCityNameByCoordinates(address.getLatitude(), address.getLongitude()));

            if (geocodingLocation.getareaName() == null) {
                area = "";
            } else {
                area = geocodingLocation.getareaName();
            }

            if (geocodingLocation.getcityName() == null) {
                city = "";
            } else {
                city = geocodingLocation.getcityName();
            }

            // Copies city and area into Globals so they outlive this activity instance.
            globals.setCityName(city);
            globals.setAreaName(area);
            // lat and lng are updated only when geocoding finds an address. When it finds none
            // or throws IOException, the fields keep their previous values.
            this.lat = Double.toString(lat);
            this.lng = Double.toString(lng);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when either the GPS or the network provider is enabled; one is enough to try for a
     * location.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Places must be initialized with the API key before an Autocomplete intent is built. init
     * runs this before any click can reach GetSearchAutocomplete.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getApplicationContext(), getString(R.string.place_api));
        placesClient = Places.createClient(this);
    }

    private void GetSearchAutocomplete() {
        // Asks only for place ID and name and limits suggestions to country code "IN". The name is
        // all onActivityResult uses.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("IN")
                .build(this);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Posts the user id with a bearer token. With res "1" it fills the drawer header name, email
     * and avatar, and stores the referral code and its name in Globals. Otherwise it shows the
     * server message. It runs from init, onResume and after a successful profile edit.
     */
    private void doRequestForUserProfileDetails() {
        String URL = getString(R.string.getUserProfileDetail);
        HttpRequestHandler httpRequestHandler = HttpRequestHandler.getInstance();
        JSONObject jsonObject = httpRequestHandler.getBusinessDetailDashboard(globals.getUserData().data.user_id);
        new PostRequest(this, jsonObject, URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                ProfileDetailModel model = new Gson().fromJson(responseResult, ProfileDetailModel.class);
                if (model.res.equals("1")) {
                    textViewUserName.setText(model.data.first_name + " " + model.data.last_name);
                    textViewEmail.setText(model.data.email_id);
                    // Glide uses the same user placeholder while loading and on error, so a
                    // missing or broken image URL still shows the default avatar.
                    Glide.with(DashboardActivity.this).load(model.data.display_profile_image).apply(new RequestOptions().placeholder(R.drawable.user_place_holder).error(R.drawable.user_place_holder).centerInside())
                            .into(userprofile_image);
                    globals.setReferCode(model.data.referral_code);
                    globals.setReferCode_name(model.data.referral_code_name);
                } else {
                    globals.showToast(DashboardActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    /**
     * Makes the toolbar the action bar with a menu icon as navigation. Tapping that icon reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_language.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_menu);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for EditUserProfileActivity in onDrawerItemClick. The
        // profile is reloaded only when that screen returns RESULT_OK and a user is logged in.
        if (globals.getUserData() != null) {
            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    doRequestForUserProfileDetails();
                }
            }
        }
        // A picked place name is geocoded forward through GeocodingLocation, which supplies the
        // label text, coordinates and city/area. These then go into the same fields and Globals
        // entries that getAddress fills.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // requireNonNull throws if a result arrives without data, before
                // getPlaceFromIntent reads it.
                Objects.requireNonNull(data);
                Place place = Autocomplete.getPlaceFromIntent(data);
                String name = place.getName();
                geocodingLocation.GetLatLonFromAddress(this, name);
                tv_search_service.setText(geocodingLocation.GetSearchLocation());
                lat = String.valueOf(geocodingLocation.getLatitude());
                lng = String.valueOf(geocodingLocation.getLongitude());
                if (geocodingLocation.getcityName() == null) {
                    city = "";
                } else {
                    city = geocodingLocation.getcityName();
                }

                if (geocodingLocation.getareaName() == null) {
                    area = "";
                } else {
                    area = geocodingLocation.getareaName();
                }

                globals.setCityName(city);
                globals.setAreaName(area);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Objects.requireNonNull(data);
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
    }

    /**
     * Refreshes the drawer and the login-dependent header every time the screen returns. A login
     * or logout in another screen therefore shows here, and logged-in users refetch profile and
     * business details.
     */
    @Override
    protected void onResume() {
        setDrawerAdapter();
        if (globals.getUserData() == null) {
            btn_signin.setVisibility(View.VISIBLE);
            textViewUserName.setText(R.string.tv_guest_user);
            textViewEmail.setText("guest@sample-app.example");
            iv_notification.setVisibility(View.GONE);
        } else {
            btn_signin.setVisibility(View.GONE);
            doRequestForUserProfileDetails();

        }
        if (globals.getUserData() != null) {
            doRequestForBusinessDetails();
        }
        super.onResume();
    }

    /**
     * Creates the adapter only once and reuses it, but reloads the items from
     * NavDrawerListModel.initcategory and sets a new LinearLayoutManager on every call.
     */
    private void setDrawerAdapter() {
        if (navDrawerListAdapter == null) {
            navDrawerListAdapter = new NavDrawerListAdapter(getApplicationContext(), drawerItemClickListener);
        }
        navDrawerListAdapter.doReferesh(NavDrawerListModel.initcategory(this));
        rv_drawerlist.setAdapter(navDrawerListAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_drawerlist.setLayoutManager(mLayoutManager);
        rv_drawerlist.setNestedScrollingEnabled(false);
        rv_drawerlist.setFocusable(false);
    }

    /**
     * Builds a non-cancelable language picker with three radio buttons. The saved language is
     * preselected, selections update SelectedLanguage, and OK applies the change by restarting the
     * dashboard.
     */
    private void showLanguageDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_language);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RadioGroup rg_language = dialog.findViewById(R.id.rg_language);
        RadioButton rb_english = dialog.findViewById(R.id.rb_english);
        RadioButton rb_hindi = dialog.findViewById(R.id.rb_hindi);
        RadioButton rb_gujarati = dialog.findViewById(R.id.rb_gujarati);
        // Matching the saved language also sets SelectedLanguage. Pressing OK without touching the
        // radios then hits the already-selected toast instead of restarting.
        if (!globals.getLanguage().equals("")) {
            if (globals.getLanguage().equals(APP_LANGUAGE_GUJARATI)) {
                rb_gujarati.setChecked(true);
                SelectedLanguage = globals.getLanguage();
                IsLanguage = true;
            }
            if (globals.getLanguage().equals(APP_LANGUAGE_HINDI)) {
                rb_hindi.setChecked(true);
                SelectedLanguage = globals.getLanguage();
                IsLanguage = true;
            }
            if (globals.getLanguage().equals(APP_LANGUAGE_ENGLISH)) {
                rb_english.setChecked(true);
                SelectedLanguage = globals.getLanguage();
                IsLanguage = true;
            }
        }
        // Stores the constant for the chosen button. The saved language itself does not change
        // until OK is pressed.
        rg_language.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_english) {
                rb_english.setChecked(true);
                SelectedLanguage = APP_LANGUAGE_ENGLISH;
                IsLanguage = true;
            }
            if (checkedId == R.id.rb_hindi) {
                rb_hindi.setChecked(true);
                SelectedLanguage = APP_LANGUAGE_HINDI;
                IsLanguage = true;
            }
            if (checkedId == R.id.rb_gujarati) {
                rb_gujarati.setChecked(true);
                SelectedLanguage = APP_LANGUAGE_GUJARATI;
                IsLanguage = true;
            }
        });
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            if (IsLanguage) {
                // Example: saved Hindi and the user picks English, so SelectedLanguage differs and
                // the English branch below runs. If nothing changed, SelectedLanguage equals the
                // saved value, a toast appears and the dialog stays open.
                if (globals.getLanguage() != null && !globals.getLanguage().equals("")) {
                    if (globals.getLanguage().equals(SelectedLanguage)) {
                        globals.showToast(DashboardActivity.this, getString(R.string.err_language_already_selected));
                        return;
                    }
                }
                // The radio group keeps one button checked, so at most one of these three branches
                // runs. Each saves the language through Globals and restarts DashboardActivity
                // through GetStartIntent.
                if (rb_english.isChecked()) {
                    dialog.dismiss();
                    globals.ChangeLanguage(this, APP_LANGUAGE_ENGLISH);
                    tv_language.setText(R.string.rb_english);
                    GetStartIntent(this, DashboardActivity.class, true);
                }
                if (rb_hindi.isChecked()) {
                    dialog.dismiss();
                    globals.ChangeLanguage(this, APP_LANGUAGE_HINDI);
                    tv_language.setText(R.string.rb_hindi);
                    GetStartIntent(this, DashboardActivity.class, true);
                }
                if (rb_gujarati.isChecked()) {
                    dialog.dismiss();
                    globals.ChangeLanguage(this, APP_LANGUAGE_GUJARATI);
                    tv_language.setText(R.string.rb_gujarati);
                    GetStartIntent(this, DashboardActivity.class, true);
                }
            } else {
                globals.showToast(this, getString(R.string.err_please_select_the_language));
            }
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        if (!dialog.isShowing()) dialog.show();
        else dialog.hide();
    }

    /**
     * Only the navigation icon (android.R.id.home) is handled, and it opens the drawer from the
     * start edge. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            drawer_layout.openDrawer(GravityCompat.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes each drawer item by its type and closes the drawer in every case. Any type without a
     * case reaches the default branch and throws, so new drawer item types need a case here.
     */
    @Override
    public void onDrawerItemClick(int position, NavDrawerListModel data) {
        switch (data.getDrawerItemType()) {
            case View_a_business:
                startActivity(new Intent(this, EditBusinessProfileActivity.class));
                drawer_layout.closeDrawers();
                break;

            case Subscription:
                startActivity(new Intent(this, TranscationActivity.class));
                drawer_layout.closeDrawers();
                break;

            // Guests get a dialog asking them to log in; logged-in users go straight to the
            // listing screen.
            case List_a_business:
                if (globals.getUserData() == null) {
                    drawer_layout.closeDrawers();
                    showAlertListBusinessDialog();
                } else {
                    startActivity(new Intent(this, ListBusinessActivity.class));
                    drawer_layout.closeDrawers();
                }
                break;

            case Edit_profile:
                // Started for a result with code 101, which onActivityResult matches to reload the
                // profile.
                startActivityForResult(new Intent(this, EditUserProfileActivity.class), 101);
                drawer_layout.closeDrawers();
                break;

            case Change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                drawer_layout.closeDrawers();
                break;

            case Privacy_policy: {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                drawer_layout.closeDrawers();
                break;
            }

            case Contact_us: {
                startActivity(new Intent(this, ContactusActivity.class));
                drawer_layout.closeDrawers();
                // Unlike the other entries, Contact us also finishes the dashboard.
                finish();
                break;
            }

            // Shares a plain-text store link, with the app name as subject, through a system
            // chooser. Any exception is only printed, and the drawer still closes.
            case Share_app:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "https://play.google.com/store/apps/details?id=com.dalrolor.advertisement";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawer_layout.closeDrawers();
                break;

            case Logout: {
                // Passes btn_signin so the confirmation dialog can show the sign-in button once
                // the user confirms.
                showLogoutDialog(DashboardActivity.this, getString(R.string.tv_alert),
                        getString(R.string.tv_aysywtl), btn_signin);
                drawer_layout.closeDrawers();
            }
            break;

            default:
                throw new IllegalStateException("Unexpected value: " + data.getDrawerItemType());
        }
    }

    /**
     * Non-cancelable prompt for guests. The login button opens LoginActivity with flag true and
     * finishes the dashboard; cancel just closes the dialog.
     */
    public void showAlertListBusinessDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_alert_listbusiness);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_login = dialog.findViewById(R.id.btn_login);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_login.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("flag", true));
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows a confirmation dialog with the given title and message. Yes starts the logout request
     * and makes the given button visible at once, before the server has answered.
     */
    public void showLogoutDialog(Activity activity, String Heading, String Message, AppCompatButton btn_appcompat) {

        Dialog dialog = new Dialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_logout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        AppCompatTextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_title.setText(Heading);
        tv_message.setText(Message);
        AppCompatButton btn_no = dialog.findViewById(R.id.btn_no);
        AppCompatButton btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_yes.setOnClickListener(v -> {
            doRequestForLogout();
            btn_appcompat.setVisibility(View.VISIBLE);
            dialog.dismiss();
        });
        if (!dialog.isShowing()) dialog.show();
        else dialog.hide();
    }

    /**
     * Needs a logged-in user, since it reads the user id and token from Globals. With res "1" it
     * clears all stored session data, then finishes and restarts this activity with its own intent
     * so it reopens as a guest.
     */
    private void doRequestForLogout() {

        String URL = getString(R.string.logout_url);

        HttpRequestHandler httpRequestHandler = HttpRequestHandler.getInstance();
        JSONObject jsonObject = httpRequestHandler.getLogoutJson(globals.getUserData().data.user_id,
                globals.getUserToken());
        new PostRequest(this, jsonObject, URL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                CommonModel commonModel = new Gson().fromJson(responseResult, CommonModel.class);
                if (commonModel.res.equals("1")) {
                    globals.clearAll();
                    finish();
                    startActivity(getIntent());
                } else {
                    globals.showToast(DashboardActivity.this, commonModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute();

    }

    /**
     * Second step of the startup chain, called from the slider response. Categories with data lead
     * on to the trending request; any other outcome ends the chain and dismisses the HUD.
     */
    private void doRequestForCategory() {
        String URL = getString(R.string.getCategory);
        new PostRequest(this, new JSONObject(), URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                ServiceListModel model = new Gson().fromJson(responseResult, ServiceListModel.class);
                categoryList.clear();
                // The category list is always cleared first. A failed or empty response therefore
                // leaves it empty and shows the server message. The trending request then never
                // runs, so the HUD is dismissed here.
                if (model.res.equals("1") && model.data.size() > 0) {
                    categoryList.addAll(model.data);
                    setRecyclerview();
                    doRequestForTrendingCategory();
                } else {
                    progressFlower.dismiss();
                    globals.showToast(DashboardActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                progressFlower.dismiss();
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute();
    }

    /**
     * Lays categories out as horizontal pages of 3 rows by 4 columns with a snapping pager. Each
     * item is a quarter of the screen width; for example, a 1080 px screen gives 270 px items, so
     * four columns fill one page.
     */
    private void setRecyclerview() {
        rv_service_list.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
        rv_service_list.setLayoutManager(layoutManager);
        GridPagerSnapHelper helper = new GridPagerSnapHelper();
        helper.setRow(3).setColumn(4);
        helper.attachToRecyclerView(rv_service_list);
        int itemWidth = ScreenUtils.getScreenWidth(this) / 4;
        // Reorders and pads the categories so they page as 3 rows x 4 columns
        ArrayList<ServiceListModel.Data> transformedData = (ArrayList<ServiceListModel.Data>) GridPagerUtils.transformAndFillEmptyData(new ThreeRowDataTransform(4), categoryList);
        // The adapter and its click handler are created once. Later calls only refresh it with the
        // newly transformed data.
        if (serviceListAdapter == null) {
            serviceListAdapter = new ServiceListAdapter(this, itemWidth, data -> {
                // A category opens SearchListActivity with its id and name only after a location
                // label is set.
                if (!tv_search_service.getText().toString().equals("")) {
                    startActivity(new Intent(DashboardActivity.this, SearchListActivity.class)
                            .putExtra("category_id", data.category_id)
                            .putExtra("category_name", data.category_name));
                } else {
                    globals.showToast(this, getString(R.string.msg_enter_location));
                }
            });
        }
        rv_service_list.setHasFixedSize(true);
        serviceListAdapter.doRefresh(transformedData);
        rv_service_list.setAdapter(serviceListAdapter);

        // The page indicator follows the same list and counts pages by 4 columns, matching the
        // snap helper.
        CirclePageIndicator circlePageIndicator = findViewById(R.id.third_page_indicator);
        circlePageIndicator.setRecyclerView(rv_service_list);
        circlePageIndicator.setPageColumn(4);

        circlePageIndicator.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Last step of the startup chain. The HUD is dismissed first on success, whatever the response
     * holds. Trending items are shown only for res "1" with data, and llView is made visible for
     * any res "1".
     */
    private void doRequestForTrendingCategory() {
        String URL = getString(R.string.getTrendingServices);
        new PostRequest(this, new JSONObject(), URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                TrendingServiceDataModel model = new Gson().fromJson(responseResult, TrendingServiceDataModel.class);
                progressFlower.dismiss();
                if (model.res.equals("1")) {
                    // An empty trending list hides both the label and the grid, but llView below
                    // is still shown.
                    if (model.data.isEmpty()) {
                        tv_trending_label.setVisibility(View.GONE);
                        rv_trending_list.setVisibility(View.GONE);
                    } else {
                        trendcategoryList.clear();
                        trendcategoryList.addAll(model.data);
                        tv_trending_label.setVisibility(View.VISIBLE);
                        rv_trending_list.setVisibility(View.VISIBLE);
                        setTrendingAdapter();
                    }
                    llView.setVisibility(View.VISIBLE);
                } else {
                    tv_trending_label.setVisibility(View.GONE);
                    rv_trending_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                progressFlower.dismiss();
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute();
    }

    /**
     * Shows trending items in a 4-column vertical grid. A tap sends the item's business category
     * id and name to SearchListActivity, again only once a location label is set.
     */
    private void setTrendingAdapter() {
        if (trending_ServiceListAdapter == null) {
            trending_ServiceListAdapter = new TrendingListAdapter(this, data -> {
                if (!tv_search_service.getText().toString().equals("")) {
                    startActivity(new Intent(DashboardActivity.this, SearchListActivity.class)
                            .putExtra("category_id", data.business_category.category_id)
                            .putExtra("category_name", data.business_category.category_name));
                } else {
                    globals.showToast(this, getString(R.string.msg_select_location));
                }
            });
        }
        trending_ServiceListAdapter.doRefresh(trendcategoryList);
        rv_trending_list.setLayoutManager(new GridLayoutManager(this, 4));
        rv_trending_list.setNestedScrollingEnabled(false);
        rv_trending_list.setAdapter(trending_ServiceListAdapter);
    }

    /**
     * First step of the startup chain; it is the only place the HUD is shown. Any successful
     * response, with or without slider data, goes on to doRequestForCategory. Only a failed call
     * stops the chain there, after dismissing the HUD.
     */
    private void doRequestForSlider() {
        String URL = getString(R.string.getDashboardImages);
        progressFlower.show();
        new PostRequest(this, new JSONObject(), URL, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                imageSliderModel = new Gson().fromJson(responseResult, ImageSliderModel.class);
                if (imageSliderModel.res.equals("1") && imageSliderModel.data.size() > 0) {
                    imageSliderData = new ArrayList<>();
                    imageSliderData.addAll(imageSliderModel.data);
                    setSliderAdapter();
                } else {
                    // The slider is hidden only when this response has no data and no earlier
                    // response filled imageSliderData.
                    if (imageSliderData.size() == 0) {
                        poster_slider.setVisibility(View.GONE);
                    }
                }
                doRequestForCategory();
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                progressFlower.dismiss();
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute();
    }

    /**
     * Turns each slider item into a poster. A media_type of exactly "Image" makes a RemoteImage,
     * and any other value makes a RemoteVideo from the parsed URL.
     */
    private void setSliderAdapter() {
        for (int i = 0; i < imageSliderData.size(); i++) {
            if (imageSliderData.get(i).media_type.equals("Image")) {
                posters.add(new RemoteImage(imageSliderData.get(i).media_url));
            } else {
                posters.add(new RemoteVideo(Uri.parse(imageSliderData.get(i).media_url)));
            }
        }
        poster_slider.setPosters(posters);
        poster_slider.setOnPosterClickListener(new OnPosterClickListener() {
            @Override
            public void onClick(int position) {
                // A tapped poster with a URI opens MediaViewActivity with the URI as a string and
                // flag true. Posters without a URI ignore the tap.
                if (posters.get(position).getUri() != null) {
                    Intent intent = new Intent(DashboardActivity.this, MediaViewActivity.class);
                    intent.putExtra("media_url", String.valueOf(posters.get(position).getUri()));
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Posters are removed from the slider before the superclass tears down the activity.
        poster_slider.removeAllPosters();
        super.onDestroy();
    }

    /**
     * Posts the user id with a bearer token to the named endpoint. With res "1" the business flag
     * is set and the drawer items are rebuilt. Any other res only clears the flag, and a failed
     * call leaves the flag as it was and shows a toast.
     */
    private void doRequestForBusinessDetails() {
        HttpRequestHandler httpRequestHandler = HttpRequestHandler.getInstance();
        JSONObject jsonObject = httpRequestHandler.getBusinessDetailDashboard(globals.getUserData().data.user_id);
        new PostRequest(this, jsonObject, "getuserWiseBusinessDetail", false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseResult) {
                CommonModel model = new Gson().fromJson(responseResult, CommonModel.class);
                if (model.res.equals("1")) {
                    globals.setBusinessFlag(true);
                    navDrawerListAdapter.doReferesh(NavDrawerListModel.initcategory(DashboardActivity.this));
                } else {
                    globals.setBusinessFlag(false);
                }
            }

            @Override
            public void onFailedToPostCall(int callBackCode, String callBackResult, String ErrorMessage) {
                globals.showToast(DashboardActivity.this, callBackResult);
            }
        }).execute("Bearer " + globals.getUserToken());
    }
}
