package com.dalrolor.advertisement;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.model.LoginDataModel;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in in this JVM, points the app at it, and waits for the app's replies. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A fresh server on a free port, with api.base.url and s3.endpoint pointing at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("s3.endpoint", server.rootUrl());
        return server;
    }

    /**
     * Ends a test's backend: replies still in flight reach the main looper first, and Glide stops, so that
     * nothing posts to this test's views once the next test has started.
     */
    public static void stopBackend(BackendServer server) {
        settle(300);
        Glide.tearDown();
        server.stop();
    }

    /**
     * Signs a user in as LoginActivity does (the server's login answer kept in Globals), for tests of jobs that
     * start behind the sign-in. Seeded users: 9000000001 / ravi1234 (owns a business), 9000000003 / arjun1234 (none).
     */
    public static LoginDataModel signIn(BackendServer server, Globals globals, String username, String password) {
        String body = "{\"username\":\"" + username + "\",\"password\":\"" + password + "\",\"fcm_token_from\":1,\"token\":\"\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginDataModel user = new Gson().fromJson(response.body().string(), LoginDataModel.class);
            if (!"1".equals(user.res)) {
                throw new AssertionError("sign-in refused: " + user.message);
            }
            globals.setUserData(user);
            globals.setUserToken(user.Accesstoken);
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads, then post to it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish: runs the main looper for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks and idles the looper, which re-enables ButterKnife's debounced clicks. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Location allowed and on, the phone last seen at this position. */
    public static void phoneAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
