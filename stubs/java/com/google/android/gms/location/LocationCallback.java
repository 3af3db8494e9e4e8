/*
 * Stand-in for Play services location (com.google.android.gms.location), which needs the Play services app that
 * can't be had here: the callback for location updates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult locationResult);
}
