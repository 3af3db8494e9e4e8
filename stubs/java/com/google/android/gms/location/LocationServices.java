/*
 * Stand-in for Play services location (com.google.android.gms.location), which needs the Play services app that
 * can't be had here: the members this app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    /** Takes an Activity or any other Context. */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
