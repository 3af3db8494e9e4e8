/*
 * Stand-in for the EasyWayLocation library (com.example.easywaylocation), which no registry serves here: the
 * callbacks of EasyWayLocation.
 */
package com.example.easywaylocation;

import android.location.Location;

public interface Listener {
    /** Location services are off: the app should ask the user to turn them on. */
    void locationOn();

    void currentLocation(Location location);

    /** Location permission is not granted, so no updates were started. */
    void locationCancelled();
}
