/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose server can't be had here: the client
 * the app creates and keeps; it calls none of its members.
 */
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
