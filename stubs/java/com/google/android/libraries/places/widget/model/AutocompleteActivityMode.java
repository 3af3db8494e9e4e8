/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose server can't be had here: the
 * autocomplete screen's mode the app asks for.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN }
