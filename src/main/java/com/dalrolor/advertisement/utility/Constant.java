package com.dalrolor.advertisement.utility;

/**
 * App-wide constants. The social keys are compile-time literals because the code compares them
 * with == against the same literals.
 */
public class Constant {

    public static final String APP_LANGUAGE_ENGLISH = "en";
    public static final String APP_LANGUAGE_HINDI = "hi";
    public static final String APP_LANGUAGE_GUJARATI = "gu";

    // Request code of the places search screen
    public static final int AUTOCOMPLETE_REQUEST_CODE = 2001;

    public static final String KEY_FB = "fb";
    public static final String KEY_FACEBOOK = "facebook";
    public static final String KEY_INSTAGRAM = "instagram";
    public static final String KEY_TWITTER = "twitter";
    public static final String KEY_LINKED_IN = "linkedin";
    public static final String KEY_HTTP = "http://";
    public static final String KEY_HTTPS = "https://";

    // Packages of the apps a social link opens in
    public static final String FACEBOOK_APP = "com.facebook.katana";
    public static final String INSTAGRAM_APP = "com.instagram.android";
    public static final String twitter_APP = "com.twitter.android";
    public static final String LINKEDIN_APP = "com.linkedin.android";
}
