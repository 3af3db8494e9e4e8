/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose server can't be had here: a place as
 * the autocomplete screen returns it, known by the name the user typed.
 */
package com.google.android.libraries.places.api.model;

public final class Place {

    public enum Field { ID, NAME }

    private final String name;

    public Place(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
