/*
 * Application subclass that keeps the signed-in user's session and settings in one private
 * SharedPreferences file and offers app-wide helpers. onCreate opens the preferences and puts the
 * application context in a static field, so every getter and setter here depends on onCreate
 * having run. The user model is stored as Gson JSON, strings default to an empty string and the
 * business flag to false. The saved language is applied to resources at start and on every
 * ChangeLanguage, and clearAll wipes every key but the language.
 */
package com.dalrolor.advertisement.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.dalrolor.advertisement.model.LoginDataModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The application: the session of the signed-in user, kept in SharedPreferences, and app-wide helpers.
 */
public class Globals extends Application {

    /**
     * Name of the preferences file, with its entry keys below; renaming any of them leaves values
     * stored under the old names unread.
     */
    private static final String PREFS = "click_advertisement";
    private static final String KEY_USER = "user_data";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_CITY = "city_name";
    private static final String KEY_AREA = "area_name";
    private static final String KEY_BUSINESS_FLAG = "business_flag";
    private static final String KEY_REFER_CODE = "refer_code";
    private static final String KEY_REFER_CODE_NAME = "refer_code_name";
    private static final String KEY_REFERENCE_ID = "reference_id";
    private static final String KEY_REFERENCE_NAME = "reference_name";

    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    public static Context context;
    /**
     * The last value returned by getCurrentTimeStamp, kept so that the next call can return a
     * larger one.
     */
    private static long lastTimeStamp;

    /**
     * Lives only in memory, not in the preferences; clearAll empties it together with the session.
     */
    public ArrayList<String> socialList = new ArrayList<>();

    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        // An empty string means no language was ever chosen, so the device locale stays in force.
        if (!getLanguage().equals("")) {
            applyLocale(getResources(), getLanguage());
        }
    }

    public static Context getContext() {
        return context;
    }

    /** Starts the screen; with clearTask it becomes the only one in a new task. */
    public static void GetStartIntent(Activity activity, Class<?> target, boolean clearTask) {
        Intent intent = new Intent(activity, target);
        if (clearTask) {
            // NEW_TASK together with CLEAR_TASK finishes the activities already in the task before
            // the target starts, so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public LoginDataModel getUserData() {
        String json = preferences.getString(KEY_USER, null);
        // Null when no user was ever stored or after clearAll; otherwise the JSON written by
        // setUserData is parsed back into the model.
        return json == null ? null : new Gson().fromJson(json, LoginDataModel.class);
    }

    public void setUserData(LoginDataModel userData) {
        preferences.edit().putString(KEY_USER, new Gson().toJson(userData)).apply();
    }

    public String getUserToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public void setUserToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /** Ends the session; the language stays. */
    public void clearAll() {
        String language = getLanguage();
        // The language is read before clear() and written back in the same edit, so once applied
        // only that key remains.
        preferences.edit().clear().putString(KEY_LANGUAGE, language).apply();
        socialList.clear();
    }

    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "");
    }

    public void ChangeLanguage(Activity activity, String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
        // The application's and the activity's Resources each hold their own configuration, so
        // both are updated.
        applyLocale(getResources(), language);
        applyLocale(activity.getResources(), language);
    }

    private static void applyLocale(Resources resources, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the process-wide default too, which GeocodingLocation's
        // Geocoder calls pick up through Locale.getDefault().
        Locale.setDefault(locale);
        // A copy of the current configuration is edited and then pushed back with the current
        // display metrics.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public String getCityName() {
        return preferences.getString(KEY_CITY, "");
    }

    public void setCityName(String cityName) {
        preferences.edit().putString(KEY_CITY, cityName).apply();
    }

    public String getAreaName() {
        return preferences.getString(KEY_AREA, "");
    }

    public void setAreaName(String areaName) {
        preferences.edit().putString(KEY_AREA, areaName).apply();
    }

    public boolean getBusinessFlag() {
        return preferences.getBoolean(KEY_BUSINESS_FLAG, false);
    }

    public void setBusinessFlag(boolean businessFlag) {
        preferences.edit().putBoolean(KEY_BUSINESS_FLAG, businessFlag).apply();
    }

    public String getReferCode() {
        return preferences.getString(KEY_REFER_CODE, "");
    }

    public void setReferCode(String referCode) {
        preferences.edit().putString(KEY_REFER_CODE, referCode).apply();
    }

    public String getReferCode_name() {
        return preferences.getString(KEY_REFER_CODE_NAME, "");
    }

    public void setReferCode_name(String referCodeName) {
        preferences.edit().putString(KEY_REFER_CODE_NAME, referCodeName).apply();
    }

    public String getReferenceid() {
        return preferences.getString(KEY_REFERENCE_ID, "");
    }

    public void setReferenceid(String referenceId) {
        preferences.edit().putString(KEY_REFERENCE_ID, referenceId).apply();
    }

    public String getReferenceName() {
        return preferences.getString(KEY_REFERENCE_NAME, "");
    }

    public void setReferenceName(String referenceName) {
        preferences.edit().putString(KEY_REFERENCE_NAME, referenceName).apply();
    }

    /** A time stamp in milliseconds, different at every call, for names of uploaded files. */
    public synchronized String getCurrentTimeStamp() {
        // If the clock reads 5000 on two calls, the first returns 5000 and the second 5001; if the
        // clock goes back, values keep counting up from the last one.
        lastTimeStamp = Math.max(lastTimeStamp + 1, System.currentTimeMillis());
        return String.valueOf(lastTimeStamp);
    }
}
