/*
 * Edits a business's address and posts it to the server. Intent extras fill the text fields and
 * the starting coordinates. Tapping the area field starts place autocomplete and, after a
 * permission check, reads the device position; both paths go through geocodingLocation to fill pin
 * code, city and area. The fields latitude and longitude are shared state, written by the location
 * callbacks and the autocomplete result and read when the update is posted. The update button runs
 * isValid and then doRequestForBusinessLocation, which closes the screen with RESULT_OK only when
 * the server answers res "1".
 */
package com.dalrolor.advertisement.edit_business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.GeocodingLocation;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MapAndLocationActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_building_name)
    AppCompatEditText et_building_name;

    @BindView(R.id.et_street_name)
    AppCompatEditText et_street_name;

    @BindView(R.id.et_area)
    AppCompatEditText et_area;

    @BindView(R.id.et_landmark)
    AppCompatEditText et_landmark;

    @BindView(R.id.et_city)
    AppCompatEditText et_city;

    @BindView(R.id.et_pin_code)
    AppCompatEditText et_pin_code;

    @BindView(R.id.btn_update)
    AppCompatButton btn_update;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    FusedLocationProviderClient fusedLocationProviderClient;
    PlacesClient placesClient;
    Globals globals;
    GeocodingLocation geocodingLocation;

    /**
     * These doubles are what gets posted; they start from the extras and are replaced by each
     * location fix or picked place.
     */
    double latitude;
    double longitude;
    String lat = "", lng = "", address = "";

    /**
     * Stays 0 when the extra is absent, since getIntExtra falls back to the field's own current
     * value.
     */
    int business_del_id;
    /**
     * Copied from the extras only to seed the edit texts; later edits are read from the views, not
     * from these.
     */
    String building_name, street_name, area, landmark, city, pincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_and_location);

        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        setupToolbar();
        // Places must be set up before any autocomplete intent is built, so before the first tap.
        InitAutocompletePlaces();

        if (getIntent() != null) {
            // The default passed is the field itself, which is still 0 at this point.
            business_del_id = getIntent().getIntExtra("business_del_id", business_del_id);
            building_name = getIntent().getStringExtra("building_name");
            street_name = getIntent().getStringExtra("street_name");
            area = getIntent().getStringExtra("area");
            landmark = getIntent().getStringExtra("landmark");
            latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
            city = getIntent().getStringExtra("city");
            pincode = getIntent().getStringExtra("pincode");

            et_building_name.setText(building_name);
            et_street_name.setText(street_name);
            et_area.setText(area);
            et_landmark.setText(landmark);
            et_city.setText(city);
            et_pin_code.setText(pincode);
        }

        // Tapping the area field opens place search and fetches the current location
        et_area.setOnTouchListener((v, event) -> {
            // Only ACTION_UP acts, so one tap starts the search once. Returning true consumes that
            // event before the field handles it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                GetSearchAutocomplete();
                // Places was already set up in init(); this sets it up again on every tap.
                InitAutocompletePlaces();
                checkLocationPermission();
                // geocodingLocation is first created on this tap. getAddress and onActivityResult
                // both read it, so they rely on a tap having happened first.
                geocodingLocation = new GeocodingLocation(this, globals);
                return true;
            }
            return false;
        });
    }

    private void checkLocationPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Made once on the first grant and reused on later taps.
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MapAndLocationActivity.this);
                }
                getCurrentLocation();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };
        // Asks for fine and coarse location together; the listener above receives the outcome.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    @OnClick({R.id.btn_update})
    public void onClickEvent(View view) {
        // btn_update is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.btn_update:
                if (isValid()) {
                    doRequestForBusinessLocation();
                }
                break;
        }
    }

    /**
     * Uses the last known fix when there is one and otherwise asks for a fresh fix. If both GPS
     * and network providers are off, it only opens location settings, and the user must tap the
     * area field again afterwards.
     */
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                Location location = task.getResult();
                if (location == null) {
                    requestLocation();
                } else {
                    // Only the log rounds to two places, for example 12.9716 becomes "12.97"; the
                    // stored values keep full precision.
                    Log.e("CurrentLocation", "Latitude : " + String.format("%.2f", location.getLatitude()) + " " +
                            "Longitude : " + String.format("%.2f", location.getLongitude()));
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
     * Only reached through getCurrentLocation from onPermissionGranted, so the permission has
     * already been checked.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // Zero intervals with a single update ask for one high-accuracy fix, after which updates
        // stop by themselves.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);

        // Replaces any client made in onPermissionGranted with a new one for this activity.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Looper.myLooper() delivers the callback on the thread that called this; here that is the
        // Task listener's thread.
        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                this.locationCallback,
                Looper.myLooper()
        );
    }

    /**
     * Takes the same path as a last-known fix: store the coordinates, then fill the fields through
     * getAddress.
     */
    final LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            final Location location = locationResult.getLastLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            getAddress(latitude, longitude);
        }

    };

    private void getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Only get(0) depends on this result. A position with no address (null or an empty
            // list) leaves the fields as they were. The fields are filled from geocodingLocation,
            // asked about the same position.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address obj = addresses.get(0);
            geocodingLocation.getCityNameByCoordinates(latitude, longitude);

            // A null part clears the field rather than leaving an older value, and the same holds
            // for city and area below.
            if (geocodingLocation.getpostalCode() == null) {
                et_pin_code.setText("");
            } else {
                et_pin_code.setText(geocodingLocation.getpostalCode());
            }

            if (geocodingLocation.getcityName() == null) {
                et_city.setText("");
            } else {
                et_city.setText(geocodingLocation.getcityName());
            }

            if (geocodingLocation.getareaName() == null) {
                et_area.setText("");
            } else {
                et_area.setText(geocodingLocation.getareaName());
            }

            // lat and lng change only when the geocoder returned at least one address.
            lat = Double.toString(latitude);
            lng = Double.toString(longitude);

        } catch (IOException e) {
            // On an IOException from the geocoder the stack trace is printed and no field changes.
            e.printStackTrace();
        }
    }

    /**
     * True when either GPS or the network provider is on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Reads the API key from a string resource and keeps the resulting client in placesClient.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getApplicationContext(), getString(R.string.place_api));
        placesClient = Places.createClient(this);
    }

    private void GetSearchAutocomplete() {
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("IN") //INDIA
                .build(this);
        // The picked place comes back to onActivityResult under this same request code.
        startActivityForResult(intent, Constant.AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed only to super.
        if (requestCode == Constant.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Forward-geocodes the place name; the getters read below return what this call
                // stored.
                geocodingLocation.GetLatLonFromAddress(this, place.getName());

                // Kept in the address field; it is not among the values that
                // doRequestForBusinessLocation posts.
                address = geocodingLocation.GetSearchLocation();

                // Both the lat and lng strings and the double latitude and longitude that get
                // posted take the picked place's position.
                latitude = geocodingLocation.getLatitude();
                longitude = geocodingLocation.getLongitude();
                lat = String.valueOf(latitude);
                lng = String.valueOf(longitude);

                if (geocodingLocation.getpostalCode() == null) {
                    et_pin_code.setText("");
                } else {
                    et_pin_code.setText(geocodingLocation.getpostalCode());
                }

                if (geocodingLocation.getcityName() == null) {
                    et_city.setText("");
                } else {
                    et_city.setText(geocodingLocation.getcityName());
                }

                if (geocodingLocation.getareaName() == null) {
                    et_area.setText("");
                } else {
                    et_area.setText(geocodingLocation.getareaName());
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // RESULT_ERROR logs the status message. A cancelled search matches neither branch
                // and changes nothing.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
    }

    /**
     * Posts the edit texts as they read now, plus latitude and longitude from the last fix or
     * pick, or from the extras if neither happened. Longitude is passed before latitude.
     */
    private void doRequestForBusinessLocation() {
        String url = getString(R.string.updateBusinessAddress);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUpdateBusinessAddress(
                business_del_id,
                et_building_name.getText().toString(),
                et_street_name.getText().toString(),
                et_area.getText().toString(),
                et_landmark.getText().toString(),
                et_city.getText().toString(),
                et_pin_code.getText().toString(),
                longitude,
                latitude
        );

        // The token goes in through execute with a "Bearer " prefix.
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String response) {

                CommonModel model = new Gson().fromJson(response, CommonModel.class);

                // On res "1" it shows the message, sets RESULT_OK and closes; any other value
                // shows the server's message and keeps the screen open.
                if (model.res.equals("1")) {
                    globals.showToast(MapAndLocationActivity.this, model.message);

                    setResult(RESULT_OK);
                    finish();
                } else {
                    globals.showToast(MapAndLocationActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String errorBody) {
                // A failed call shows only errorMessage; errorCode and errorBody are not shown.
                globals.showToast(MapAndLocationActivity.this, errorMessage);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_map_and_location));
        iv_back.setVisibility(View.VISIBLE);
        // The back icon behaves like the system back button.
        iv_back.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Checks run in order and only the first failure shows its toast. Street and landmark are not
     * checked. A pin code for which isValidPINCode returns true is rejected with
     * err_valid_pin_code.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_building_name)) {
            globals.showToast(MapAndLocationActivity.this, getString(R.string.err_empty_building_name));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_area)) {
            globals.showToast(MapAndLocationActivity.this, getString(R.string.err_empty_area));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_city)) {
            globals.showToast(MapAndLocationActivity.this, getString(R.string.err_empty_city));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_pin_code)) {
            globals.showToast(MapAndLocationActivity.this, getString(R.string.err_empty_pin_code));
            return false;
        } else if (UtilsValidation.isValidPINCode(et_pin_code)) {
            globals.showToast(MapAndLocationActivity.this, getString(R.string.err_valid_pin_code));
            return false;
        }
        return true;
    }

}
