/*
 * First step of a business listing form. It collects the business name, category, sub-categories,
 * contact details and address, validates them, and copies them into the shared
 * SingletonListBusiness before the host ListBusinessActivity moves to another step. When the view
 * is created it binds the views, asks for location permission, prefills the contact from the
 * logged-in user and fetches the category list. Picking a category in its dialog starts a
 * sub-category fetch, and the sub-category dialog allows several choices. Address fields are
 * filled from a places autocomplete result or from the device location, both resolved through
 * GeocodingLocation. Selection state lives in the isChecked flags of the list items and in the
 * selected id and name fields, which the dialogs and adapter callbacks all update.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.ConnectionDetector;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.listbusiness.adapters.BusinessCategoryAdapter;
import com.dalrolor.advertisement.listbusiness.adapters.SubBusinessCategoryAdpater;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.GeocodingLocation;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives item taps from both the category adapter (single choice) and the sub-category adapter
 * (toggle), since it implements both OnClickAction interfaces.
 */
public class BusinessDetailsFragment extends Fragment implements SubBusinessCategoryAdpater.OnClickAction, BusinessCategoryAdapter.OnClickAction {

    @BindView(R.id.et_business_name)
    AppCompatEditText et_business_name;
    @BindView(R.id.tv_business_category)
    AppCompatTextView tv_business_category;
    @BindView(R.id.tv_sub_category)
    AppCompatTextView tv_sub_category;
    @BindView(R.id.et_contact_person)
    AppCompatEditText et_contact_person;
    @BindView(R.id.et_mobile_no)
    AppCompatEditText et_mobile_no;
    @BindView(R.id.et_landline_no)
    AppCompatEditText et_landline_no;
    @BindView(R.id.et_building_name)
    AppCompatEditText et_building_name;
    @BindView(R.id.et_area)
    AppCompatEditText et_area;
    @BindView(R.id.et_city)
    AppCompatEditText et_city;
    @BindView(R.id.et_pin_code)
    AppCompatEditText et_pin_code;
    @BindView(R.id.et_landmark)
    AppCompatEditText et_landmark;

    Globals globals;
    /**
     * Id and name of the category ticked in the category dialog. They change on each tap, and the
     * dialog's cancel puts back the values it had when it opened.
     */
    int selectedCategoryId;
    String selectedCategoryName;
    /**
     * Ids and names of the chosen sub-categories, kept as parallel lists in the same order. Both
     * are cleared together wherever the selection is reset.
     */
    ArrayList<Integer> selectedSubCategoryId = new ArrayList<>();
    ArrayList<String> selectedSubCategoryName = new ArrayList<>();
    /**
     * Full server responses. The filter methods rebuild the visible lists from their data, so
     * these must be set before any search text is typed.
     */
    ServiceListModel serviceListModel;
    ServiceListModel subServiceListModel;
    SubBusinessCategoryAdpater subBusinessCategoryAdpater;
    BusinessCategoryAdapter businessCategoryAdapter;
    /**
     * Lists the dialogs show. The filters replace them with new ArrayList instances holding only
     * matching items, so no code should keep an older reference to them.
     */
    ArrayList<ServiceListModel.Data> serviceList = new ArrayList<>();
    ArrayList<ServiceListModel.Data> subServiceList = new ArrayList<>();
    BusinessCategoryAdapter.OnClickAction onClickAction;
    /**
     * Host activity whose btn_next, stepView, currentStep, nextStep and jumpStep this fragment
     * uses directly. The cast in init means the fragment must be hosted by ListBusinessActivity.
     */
    ListBusinessActivity listBusinessActivity;
    PlacesClient placesClient;
    /**
     * Coordinates as decimal strings, empty until an autocomplete result or a device location is
     * resolved. They are copied into the singleton as they stand.
     */
    String lat = "";
    String lng = "";
    /**
     * Geocoding helper holding the last resolved coordinates and address parts. It is recreated on
     * each area tap and read by getAddress and onActivityResult.
     */
    GeocodingLocation geocodingLocation;
    String subCategory = "";
    SingletonListBusiness singletonListBusiness;
    String address = "";
    double latitude, longitude;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Binds the annotated views through the activity's view hierarchy and sets up the places,
     * permission and geocoding helpers. It must run before anything touches the bound views or
     * globals, which onViewCreated ensures by calling it first.
     */
    private void init() {
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        InitAutocompletePlaces();
        checkLocationPermission();
        geocodingLocation = new GeocodingLocation(getActivity(), globals);
        singletonListBusiness = SingletonListBusiness.getInstance();
        if (!subCategory.equals(""))
            tv_sub_category.setText(subCategory);
        listBusinessActivity = (ListBusinessActivity) getActivity();
        // Tapping the area field opens the places autocomplete screen
        et_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger release opens the autocomplete screen, after places, permission
                // and geocoder are set up again. Returning true consumes the release so the field
                // does not handle it itself; other touch actions fall through with false.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GetSearchAutocomplete();
                    InitAutocompletePlaces();
                    checkLocationPermission();
                    geocodingLocation = new GeocodingLocation(getActivity(), globals);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Initializes the Places SDK with the key from resources and creates a client. It runs in init
     * and again on each tap of the area field.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(requireContext(), getString(R.string.place_api));
        placesClient = Places.createClient(requireContext());
    }

    /**
     * Asks for fine and coarse location through TedPermission. Only a grant creates the fused
     * location client, and only once, so after a denial the client stays null.
     */
    private void checkLocationPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (fusedLocationProviderClient == null)
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }

        };

        TedPermission.with(requireContext())
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        doRequestForCategory();
        onClickAction = this;
        // The contact person is prefilled as first name, a space, then last name, so "Ravi" and
        // "Kumar" give "Ravi Kumar". The user can still edit both this field and the mobile
        // number.
        et_contact_person.setText(globals.getUserData().data.first_name + " " + globals.getUserData().data.last_name);
        et_mobile_no.setText(globals.getUserData().data.mobile_number);

        // The host activity's next button and step indicator are wired here, so leaving this step
        // by either route passes isValid first. The form is saved after nextStep on the button
        // path but before jumpStep on the step path.
        listBusinessActivity.btn_next.setOnClickListener(v -> {
            if (isValid()) {
                listBusinessActivity.nextStep();
                setSingletonData();
            }
        });
        listBusinessActivity.stepView.setOnStepClickListener(currentStep -> {
            if (isValid()) {
                setSingletonData();
                listBusinessActivity.currentStep = currentStep;
                listBusinessActivity.jumpStep();
            }
        });
    }

    /**
     * Copies each form field into the singleton as text. The WhatsApp number and street name are
     * always sent as empty strings, since this form has no fields for them.
     */
    private void setSingletonData() {
        singletonListBusiness.setUser_id(globals.getUserData().data.user_id);
        singletonListBusiness.setBusiness_name(Objects.requireNonNull(et_business_name.getText()).toString());
        singletonListBusiness.setCategory_id(selectedCategoryId);
        singletonListBusiness.setSubcategory(selectedSubCategoryId);
        singletonListBusiness.setContact_person(Objects.requireNonNull(et_contact_person.getText()).toString());
        singletonListBusiness.setMobile_number(Objects.requireNonNull(et_mobile_no.getText()).toString());
        singletonListBusiness.setWhatsapp_number("");
        singletonListBusiness.setLandline_number(Objects.requireNonNull(et_landline_no.getText()).toString());
        singletonListBusiness.setBuiliding_name(Objects.requireNonNull(et_building_name.getText()).toString());
        singletonListBusiness.setArea(Objects.requireNonNull(et_area.getText()).toString());
        singletonListBusiness.setLandmark(Objects.requireNonNull(et_landmark.getText()).toString());
        singletonListBusiness.setCity(Objects.requireNonNull(et_city.getText()).toString());
        singletonListBusiness.setPincode(Objects.requireNonNull(et_pin_code.getText()).toString());
        singletonListBusiness.setStreet_name("");
        singletonListBusiness.setLat(String.valueOf(lat));
        singletonListBusiness.setLng(String.valueOf(lng));
    }

    /**
     * Category taps need a connection and a loaded category list, otherwise nothing opens.
     * Sub-category taps also need a category already shown in its field; if the sub-category list
     * is empty, the no-category alert shows instead of the dialog.
     */
    @OnClick({R.id.tv_business_category, R.id.tv_sub_category, R.id.et_area})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_business_category:
                if (ConnectionDetector.internetCheck(getActivity(), false)) {
                    if (serviceList.size() > 0) {
                        showBusinessCategoryDialog();
                    }
                } else {
                    globals.showToast(getActivity(), getString(R.string.msg_please_check_your_internet_connection));
                }
                break;
            case R.id.tv_sub_category:
                if (ConnectionDetector.internetCheck(getActivity(), false)) {
                    if (!tv_business_category.getText().toString().isEmpty()) {
                        if (subServiceList.size() > 0) {
                            showSubCategoryDialog();
                        } else {
                            showNoCategoryAlert();
                        }
                    } else {
                        globals.showToast(getActivity(), getString(R.string.msg_select_category));
                    }
                } else {
                    globals.showToast(getActivity(), getString(R.string.msg_please_check_your_internet_connection));
                }
                break;
        }
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    Location location = task.getResult();
                    if (location == null) {
                        requestLocation();
                    } else {
                        Log.e("CurrentLocation", "Latitude : " + String.format("%.2f", location.getLatitude()) + " Longitude : " + String.format("%.2f", location.getLongitude()));
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        getAddress(latitude, longitude);

                    }
                }
            });
        } else {
            globals.showToast(getContext(), getString(R.string.msg_location_on));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Builds a high-accuracy request with zero interval and a single update, so one fix reaches
     * locationCallback on the calling thread's looper. The fused client is fetched again here.
     */
    private void requestLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Receives the one fix from requestLocation and hands it to getAddress, the same path a
     * non-null last location takes.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            Location location1 = locationResult.getLastLocation();
            latitude = location1.getLatitude();
            longitude = location1.getLongitude();
            getAddress(latitude, longitude);
        }
    };

    /**
     * Fills pin code, city and area from the parts held by geocodingLocation, writing an empty
     * string for any null part, then stores the coordinates as strings, so 19.076 becomes
     * "19.076". An IOException from the geocoder is only printed, and lat and lng keep their
     * earlier values.
     */
    private void getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            Address address = geocoder.getFromLocation(latitude, longitude, 1).get(0);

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
            this.lat = Double.toString(latitude);
            this.lng = Double.toString(longitude);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the full-screen places search limited to India, asking only for the place id and name.
     * The result comes back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
     */
    private void GetSearchAutocomplete() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).setCountry("IN").build(requireContext());
        startActivityForResult(intent, Constant.AUTOCOMPLETE_REQUEST_CODE);
    }

    private void showNoCategoryAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dailog_title_alert)
                .setMessage(R.string.msg_no_category)
                .setPositiveButton(R.string.btn_ok, (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Constant.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place address = Autocomplete.getPlaceFromIntent(data);
                geocodingLocation.GetLatLonFromAddress(getContext(), address.getName());
                this.address = geocodingLocation.GetSearchLocation();
                this.lat = String.valueOf(geocodingLocation.getLatitude());
                this.lng = String.valueOf(geocodingLocation.getLongitude());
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
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_business_details, container, false);
    }

    /**
     * Posts an empty JSON body to the category URL. A res of "1" replaces serviceList with the
     * returned data; anything else shows the server message. Until this succeeds, serviceList
     * stays empty and the category field cannot open its dialog.
     */
    private void doRequestForCategory() {
        String url = getString(R.string.getCategory);
        PostRequest postRequest = new PostRequest(getActivity(), new JSONObject(),
                url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                serviceListModel = new Gson().fromJson(response, ServiceListModel.class);
                if (serviceListModel.res.equals("1")) {
                    serviceList = new ArrayList<>();
                    serviceList.addAll(serviceListModel.data);
                } else {
                    globals.showToast(getActivity(), serviceListModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String details) {
                globals.showToast(getActivity(), message);
            }
        });
        postRequest.execute();
    }

    /**
     * Fetches sub-categories for selectedCategoryId from the same URL, with a body built by
     * getsubcat. Success clears the previous sub-category choice. A res other than "1", or a
     * failed call, leaves subServiceList empty, so the next sub-category tap shows the no-category
     * alert.
     */
    private void doRequestForSubCategory() {
        String url = getString(R.string.getCategory);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getsubcat(selectedCategoryId);
        PostRequest postRequest = new PostRequest(getActivity(), jsonObject,
                url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                subServiceListModel = new Gson().fromJson(response, ServiceListModel.class);
                if (subServiceListModel.res.equals("1")) {
                    selectedSubCategoryId.clear();
                    selectedSubCategoryName.clear();
                    subServiceList = new ArrayList<>();
                    subServiceList.addAll(subServiceListModel.data);
                } else {
                    subServiceList = new ArrayList<>();
                    globals.showToast(getActivity(), subServiceListModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String details) {
                subServiceList = new ArrayList<>();
                globals.showToast(getActivity(), message);
            }
        });
        postRequest.execute();
    }

    /**
     * Rebuilds serviceList from the full response using case-insensitive substring matching, so
     * "sal" keeps "Salon". An empty query matches every name and restores the whole list. It
     * refreshes businessCategoryAdapter, so the category dialog must have been opened first.
     */
    void categoryFilter(String query) {
        serviceList = new ArrayList<>();
        for (ServiceListModel.Data data : serviceListModel.data) {
            if (data.category_name.toLowerCase().contains(query.toLowerCase())) {
                serviceList.add(data);
            }
        }
        businessCategoryAdapter.doRefresh(serviceList);
    }

    /**
     * Same matching as categoryFilter, over the sub-category response. The kept items are the same
     * objects as in the full list, so their isChecked flags survive filtering.
     */
    void subCategoryFilter(String query) {
        subServiceList = new ArrayList<>();
        for (ServiceListModel.Data data : subServiceListModel.data) {
            if (data.category_name.toLowerCase().contains(query.toLowerCase())) {
                subServiceList.add(data);
            }
        }
        subBusinessCategoryAdpater.doRefresh(subServiceList);
    }

    /**
     * A new adapter is built on each opening over the current serviceList, and
     * setCancelable(false) leaves only the two buttons to close the dialog. OK clears any earlier
     * sub-category choice, shows the chosen name, resets the filter and then fetches the
     * sub-categories for that category.
     */
    public void showBusinessCategoryDialog() {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_business_category);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The category chosen before this opening, put back if the dialog is cancelled.
        int savedCategoryId = selectedCategoryId;
        String savedCategoryName = selectedCategoryName;
        RecyclerView rv_business_category = dialog.findViewById(R.id.rv_business_category);
        businessCategoryAdapter = new BusinessCategoryAdapter(requireContext(), serviceList, onClickAction);
        rv_business_category.setHasFixedSize(true);
        rv_business_category.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_business_category.setNestedScrollingEnabled(false);
        rv_business_category.setAdapter(businessCategoryAdapter);
        AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                categoryFilter(s.toString());
            }
        });
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            // Clearing here matters because the shown sub-categories belong to the previous
            // category; the new fetch also clears both lists when it succeeds.
            if (!tv_sub_category.getText().toString().isEmpty()) {
                tv_sub_category.setText("");
                selectedSubCategoryName.clear();
                selectedSubCategoryId.clear();
            }
            tv_business_category.setText(selectedCategoryName);
            categoryFilter("");
            dialog.dismiss();
            doRequestForSubCategory();
        });
        // After the id and name are put back, resetting the filter restores the full list, so
        // every item's flag can be set again and only the restored category stays ticked.
        btn_cancel.setOnClickListener(v -> {
            selectedCategoryId = savedCategoryId;
            selectedCategoryName = savedCategoryName;
            categoryFilter("");
            for (ServiceListModel.Data data : serviceList)
                data.isChecked = data.category_id == selectedCategoryId;
            dialog.dismiss();
        });
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    /**
     * Opens the multi-choice sub-category dialog over subServiceList. The adapter is created once
     * and reused, and it is refreshed with the current list on each opening.
     */
    public void showSubCategoryDialog() {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_business_subcategory);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        AppCompatCheckBox cb_select_all = dialog.findViewById(R.id.cb_select_all);
        tv_title.setText(getString(R.string.tv_select_sub_category));
        // Select all is hidden when there is just one sub-category, since ticking that single item
        // does the same.
        if (subServiceList.size() == 1)
            cb_select_all.setVisibility(View.GONE);
        else
            cb_select_all.setVisibility(View.VISIBLE);
        RecyclerView rv_business_subcategory = dialog.findViewById(R.id.rv_business_subcategory);
        if (subBusinessCategoryAdpater == null)
            subBusinessCategoryAdpater = new SubBusinessCategoryAdpater(requireContext(), this);

        subBusinessCategoryAdpater.doRefresh(subServiceList);
        if (rv_business_subcategory.getAdapter() == null) {
            rv_business_subcategory.setHasFixedSize(true);
            rv_business_subcategory.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_business_subcategory.setNestedScrollingEnabled(false);
            rv_business_subcategory.setAdapter(subBusinessCategoryAdpater);
        }
        // Starts checked when every sub-category is chosen, for example 3 items with 3 names
        // selected. It is set before the listener is attached, so this initial state does not run
        // the select-all logic.
        cb_select_all.setChecked((subServiceList.size() == selectedSubCategoryName.size()));
        cb_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ticking select all rebuilds both selection lists from every shown item in list
            // order, marks each one checked and shows the names joined with commas. Unticking
            // clears both lists, the field and every flag. Both branches refresh the adapter
            // afterwards.
            if (isChecked) {
                tv_sub_category.setText("");
                selectedSubCategoryId.clear();
                selectedSubCategoryName.clear();
                StringBuilder subCategoryName = new StringBuilder();
                for (int i = 0; i < subServiceList.size(); i++) {
                    subServiceList.get(i).isChecked = true;
                    subCategoryName.append(subServiceList.get(i).category_name + ",");
                    selectedSubCategoryId.addAll(Arrays.asList(subServiceList.get(i).category_id));
                    selectedSubCategoryName.addAll(Arrays.asList(String.valueOf(subServiceList.get(i).category_name)));
                    tv_sub_category.setText(subCategoryName.substring(0, subCategoryName.length() - 1));
                }
                subBusinessCategoryAdpater.notifyDataSetChanged();
            }
            if (!isChecked) {
                for (int i = 0; i < subServiceList.size(); i++) {
                    tv_sub_category.setText("");
                    selectedSubCategoryId.clear();
                    selectedSubCategoryName.clear();
                    subServiceList.get(i).isChecked = false;
                }
                subBusinessCategoryAdpater.notifyDataSetChanged();
            }
        });
        AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                subCategoryFilter(s.toString());
            }
        });
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        // The selection is rebuilt from the isChecked flags of the full list, in list order, so
        // entries unticked after select-all, or ticked but hidden by the search, count too. The
        // filter is reset first, so subServiceList also holds the full set for the next opening.
        btn_ok.setOnClickListener(v -> {
            subCategoryFilter("");
            tv_sub_category.setText("");
            selectedSubCategoryId.clear();
            selectedSubCategoryName.clear();
            for (int i = 0; i < subServiceList.size(); i++) {
                if (subServiceList.get(i).isChecked) {
                    StringBuilder subCategoryName = new StringBuilder();
                    subCategoryName.append(subServiceList.get(i).category_name + ",");
                    selectedSubCategoryId.addAll(Arrays.asList(subServiceList.get(i).category_id));
                    selectedSubCategoryName.addAll(Arrays.asList(String.valueOf(subServiceList.get(i).category_name)));
                    tv_sub_category.setText(subCategoryName.substring(0, subCategoryName.length() - 1));
                }
            }
            // The final field text joins the selected names with " , ", for example "Plumbing ,
            // Painting".
            tv_sub_category.setText(String.join(" , ", selectedSubCategoryName));
            dialog.dismiss();
        });
        // Cancel puts the flags back to the saved selection, so the next OK does not save them.
        btn_cancel.setOnClickListener(v -> {
            subCategoryFilter("");
            for (ServiceListModel.Data data : subServiceList)
                data.isChecked = selectedSubCategoryId.contains(data.category_id);
            dialog.dismiss();
        });
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    @Override
    public void onSelectSubCategory(int position) {
        subServiceList.get(position).isChecked = !subServiceList.get(position).isChecked;
    }

    @Override
    public void onSelectCategory(int position) {
        for (int i = 0; i < serviceList.size(); i++) {
            serviceList.get(i).isChecked = position == i;
        }
        selectedCategoryId = serviceList.get(position).category_id;
        selectedCategoryName = serviceList.get(position).category_name;
        businessCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing its message. The
     * landline is checked only when it has text, so it stays optional; sub-categories are not
     * checked here.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_business_name)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_business_name));
            return false;
        } else if (UtilsValidation.isEmptyTextView(tv_business_category)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_business_category));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_contact_person)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_contact_person_name));
            return false;
        } else if (UtilsValidation.isPersonName(et_contact_person)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_contact_person_name));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_mobile_no)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_mobile_number));
            return false;
        } else if (UtilsValidation.isValidMobile(et_mobile_no)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_mobile_number));
            return false;
        } else if (!UtilsValidation.isEmptyEditText(et_landline_no) && UtilsValidation.isValidLandline(et_landline_no)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_landline_number));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_building_name)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_building_name));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_area)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_area));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_city)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_city));
            return false;
        } else if (UtilsValidation.isEmptyEditText(et_pin_code)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_pin_code));
            return false;
        } else if (UtilsValidation.isValidPINCode(et_pin_code)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_pin_code));
            return false;
        }
        return true;
    }

}
