package com.dalrolor.advertisement.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Android's Geocoder both ways. Keeps the last result: coordinates, postal code, city, area and a
 * label for the place (its first address line, else "area, city").
 */
public class GeocodingLocation {

    private final Context context;
    private double latitude, longitude;
    private String postalCode, cityName, areaName, searchLocation;

    public GeocodingLocation(Context context, Globals globals) {
        this.context = context;
    }

    /** Reverse lookup; returns the label of the place at these coordinates. */
    public String getCityNameByCoordinates(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                keep(addresses.get(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return searchLocation;
    }

    /**
     * Forward lookup of a place name; when nothing is found the label stays the name and the
     * previous place's postal code, city and area are forgotten.
     */
    public void GetLatLonFromAddress(Context context, String placeName) {
        searchLocation = placeName;
        postalCode = cityName = areaName = null;
        try {
            List<Address> addresses = getFromLocationName(new Geocoder(context, Locale.getDefault()), placeName);
            if (!addresses.isEmpty()) {
                latitude = addresses.get(0).getLatitude();
                longitude = addresses.get(0).getLongitude();
                keep(addresses.get(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 33 the listener form is used (and awaited, as the callers read the result next):
     * the blocking form waits on a platform service that not every host answers.
     */
    private List<Address> getFromLocationName(Geocoder geocoder, String placeName) throws IOException {
        if (Build.VERSION.SDK_INT < 33) {
            List<Address> addresses = geocoder.getFromLocationName(placeName, 1);
            return addresses == null ? new ArrayList<>() : addresses;
        }
        List<Address> result = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(placeName, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                result.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                done.countDown();
            }
        });
        try {
            done.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    private void keep(Address address) {
        postalCode = address.getPostalCode();
        cityName = address.getLocality();
        areaName = address.getSubLocality();
        if (address.getMaxAddressLineIndex() >= 0) {
            searchLocation = address.getAddressLine(0);
        } else if (cityName != null) {
            searchLocation = areaName == null ? cityName : areaName + ", " + cityName;
        }
    }

    public String GetSearchLocation() {
        return searchLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getpostalCode() {
        return postalCode;
    }

    public String getcityName() {
        return cityName;
    }

    public String getareaName() {
        return areaName;
    }
}
