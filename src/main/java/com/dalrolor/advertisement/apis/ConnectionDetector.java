package com.dalrolor.advertisement.apis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalrolor.advertisement.R;

public class ConnectionDetector {
    private static AlertDialog.Builder builder;
    private static AlertDialog alert;

    /**
     * True only when an active network exists and reports both available and connected. A missing
     * ConnectivityManager or no active network gives false, not an exception.
     */
    public static  boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null)
                if (info.isAvailable() && info.isConnected()) {
                    return true;
                }
        }
        return false;
    }

    private static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // A device may lack either the mobile or the Wi-Fi network
            if (
                    (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm
                            .getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                            || (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm
                            .getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)
                            || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                            || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)
            ) {
                return true;
            } else return false;

        }
        return false;
    }

    /**
     * Returns true without touching the UI when connected; the dialog appears only when offline
     * and showMessage is set.
     */
    public static  boolean internetCheck(Context context, boolean showMessage) {
        if (checkInternetConnection(context))
            return true;
        else if (showMessage)
            showAlertDialog(context, context.getString(R.string.msg_no_internet_title), context.getString(R.string.msg_no_internet), false);
        return false;

    }

    /**
     * Only one dialog is kept across the whole process in static fields, until the screen that
     * showed it is destroyed. While it is still showing, later calls return early, so a second
     * message is dropped rather than queued. The status argument is never read.
     */
    public static  void showAlertDialog(final Context context, String title, String message, Boolean status) {
        try {
            if (alert != null) {
                if (alert.isShowing()) {
                    return;
                }
            }

            // A fresh builder per call binds the dialog to the given context, which must be able
            // to host a window.
            builder = new AlertDialog.Builder(context);
            //Setting message manually and performing action on button click
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so the only way out is the settings button, which also dismisses it.
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.msg_goto_settings),
                    (dialog, which) -> {
                        dialog.dismiss();
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    });
            alert = builder.create();
            if (!alert.isShowing())
                alert.show();
            // Both fields hold the screen; they let it go when it is destroyed, so that a later
            // screen shows its own dialog.
            if (context instanceof LifecycleOwner) {
                AlertDialog shown = alert;
                ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && alert == shown) {
                        shown.dismiss();
                        alert = null;
                        builder = null;
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
