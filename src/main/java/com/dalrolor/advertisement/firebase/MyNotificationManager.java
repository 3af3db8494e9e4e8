/*
 * Builds and posts a system notification that opens DashboardActivity when tapped. One lazily
 * created instance keeps the context from the first getInstance call. On Android 8.0 and later,
 * each displayNotification call first registers the "channel_01" channel, because a notification
 * built for that channel id needs it there. Each call then takes a fresh PendingIntent request
 * code from a shared counter and a notification id from the clock, so a new notification does not
 * replace an earlier one.
 */
package com.dalrolor.advertisement.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.utility.Globals;

import java.util.Map;

public class MyNotificationManager {

    private final Context context;
    /**
     * Shared by every caller; set once on the first getInstance call and never reset.
     */
    static MyNotificationManager mInstance;
    static Globals globals;
    /**
     * Shared counter, starting at 0, that gives each PendingIntent its own request code so an
     * earlier notification's tap intent is not reused or overwritten.
     */
    private static int requestCode;

    private MyNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads making the first call together still create only one
     * instance; the context argument of any later call is ignored.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
            // The context from the first call must be the application object, or this cast throws
            // ClassCastException.
            globals = (Globals) context;
        }
        return mInstance;
    }

    public void displayNotification(String title, String body, Map<String, String> obj) {
        Log.e("displayNotification","displayNotification is Called");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an id that already exists does not create a second channel; Android
            // keeps the existing channel and updates only its name and description, so the
            // description ends up as the latest body.
            NotificationChannel notificationChannel = new NotificationChannel("channel_01", "ClickAd", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(body);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent i = new Intent(context, DashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this intent be sent only once, which fits the tap that dismisses the
        // notification through setAutoCancel.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, requestCode, new Intent[]{i}, PendingIntent.FLAG_ONE_SHOT);
        // The counter is advanced after use, so the first notification gets request code 0 and the
        // next gets 1.
        requestCode++;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_01")
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.icon_notification);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }


        if (notificationManager != null) {
            // The long time in milliseconds is cut to its low 32 bits to form the id, so two calls
            // in the same millisecond share an id and the second replaces the first.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }

    }
}
