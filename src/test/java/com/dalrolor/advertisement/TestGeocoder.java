package com.dalrolor.advertisement;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Android's Geocoder with the places a test adds, for every Geocoder the app makes (Robolectric's own shadow keeps
 * results per instance, and the app makes a new one for each lookup). Found by name; a reverse lookup answers the
 * nearest place. Use with {@code @Config(shadows = TestGeocoder.class)}.
 */
@Implements(Geocoder.class)
public class TestGeocoder {

    private static final Map<String, Address> PLACES = new HashMap<>();

    /** A place: first address line (may be null), area (sub-locality), city (locality), pin and position. */
    public static void add(String name, String line, String area, String city, String pin, double lat, double lng) {
        Address a = new Address(Locale.US);
        if (line != null) {
            a.setAddressLine(0, line);
        }
        a.setSubLocality(area);
        a.setLocality(city);
        a.setPostalCode(pin);
        a.setLatitude(lat);
        a.setLongitude(lng);
        PLACES.put(name, a);
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        Address nearest = null;
        for (Address a : PLACES.values()) {
            if (nearest == null || distance(a, lat, lng) < distance(nearest, lat, lng)) {
                nearest = a;
            }
        }
        return found(nearest);
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        listener.onGeocode(found(PLACES.get(name)));
    }

    private static List<Address> found(Address a) {
        List<Address> out = new ArrayList<>();
        if (a != null) {
            out.add(a);
        }
        return out;
    }

    private static double distance(Address a, double lat, double lng) {
        return Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng);
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }
}
