package com.dalrolor.advertisement.edit;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's Geocoder with a few known places, for every Geocoder the app makes (Robolectric's own shadow keeps
 * results per instance, and the app makes a new one for each lookup).
 */
@Implements(Geocoder.class)
public class FakeGeocoder {

    private static final Map<String, Address> PLACES = new HashMap<>();

    /** A place found both by its name and by its coordinates. */
    static void add(String name, double latitude, double longitude, String area, String city, String pin) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setSubLocality(area);
        address.setLocality(city);
        address.setPostalCode(pin);
        PLACES.put(name, address);
        PLACES.put(latitude + "," + longitude, address);
    }

    static void clear() {
        PLACES.clear();
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return found(latitude + "," + longitude);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(found(name));
    }

    private static List<Address> found(String key) {
        List<Address> out = new ArrayList<>();
        if (PLACES.containsKey(key)) {
            out.add(PLACES.get(key));
        }
        return out;
    }
}
