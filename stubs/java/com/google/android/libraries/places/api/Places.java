/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose server can't be had here: the
 * members this app calls. initialize records the key; the autocomplete screen answers with an error until it
 * has been called, as it must come first.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
