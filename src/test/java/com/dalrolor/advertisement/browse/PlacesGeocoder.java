package com.dalrolor.advertisement.browse;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Android's Geocoder for these tests: Robolectric's own shadow keeps results per Geocoder instance, and the app
 * makes a new one for every lookup. Places are added by name; a reverse lookup answers the nearest one.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {

    private static final Map<String, Address> PLACES = new HashMap<>();

    /** A place as the geocoder knows it: first address line, area (sub-locality) and city (locality). */
    public static Address add(String name, String line, String area, String city, double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, line);
        a.setSubLocality(area);
        a.setLocality(city);
        a.setLatitude(lat);
        a.setLongitude(lng);
        PLACES.put(name, a);
        return a;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        Address nearest = null;
        for (Address a : PLACES.values()) {
            if (nearest == null || distance(a, lat, lng) < distance(nearest, lat, lng)) nearest = a;
        }
        return nearest == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(nearest));
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        Address a = PLACES.get(name);
        listener.onGeocode(a == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(a)));
    }

    private static double distance(Address a, double lat, double lng) {
        return Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng);
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }
}
