/*
 * Stand-in for Play services location (com.google.android.gms.location), which needs the Play services app that
 * can't be had here: the request settings this app sets.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority;
    long interval;
    int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    /** PRIORITY_HIGH_ACCURACY adds the GPS provider to the network provider. */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** LocationManager has no separate fastest interval: the interval is the one that counts. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
