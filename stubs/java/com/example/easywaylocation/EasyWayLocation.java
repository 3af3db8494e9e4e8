/*
 * Stand-in for the EasyWayLocation library (com.example.easywaylocation), which no registry serves here: the
 * members this app calls. startLocation reports the last known fix and then location updates from Android's
 * LocationManager (GPS, and the network provider unless fine granularity is required); endUpdates stops them.
 */
package com.example.easywaylocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyWayLocation {

    private static final long INTERVAL_MS = 10000;

    private final Context context;
    private final boolean requireFineGranularity;
    private final Listener listener;
    private final LocationManager locationManager;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            listener.currentLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public EasyWayLocation(Context context, boolean requireFineGranularity, Listener listener) {
        this.context = context;
        this.requireFineGranularity = requireFineGranularity;
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            listener.locationCancelled();
            return;
        }
        List<String> providers = new ArrayList<>();
        if (fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            providers.add(LocationManager.GPS_PROVIDER);
        if (!requireFineGranularity && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            providers.add(LocationManager.NETWORK_PROVIDER);
        if (providers.isEmpty()) {
            listener.locationOn();
            return;
        }
        Location last = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0, updates, Looper.getMainLooper());
        }
        if (last != null) listener.currentLocation(last);
    }

    public void endUpdates() {
        locationManager.removeUpdates(updates);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
