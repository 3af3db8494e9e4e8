/*
 * Stand-in for Play services location (com.google.android.gms.location), which needs the Play services app that
 * can't be had here: one update's location.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
