/*
 * Receives Firebase Cloud Messaging pushes and, when a push carries a data payload, passes its
 * "title" and "body" entries and the whole data map to the MyNotificationManager singleton to post
 * a system notification; a push with an empty data map is only logged.
 */
package com.dalrolor.advertisement.firebase;

import android.util.Log;

import com.dalrolor.advertisement.utility.Globals;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    Globals globals;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast throws ClassCastException unless the application object is a Globals.
        globals = (Globals)getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("onMessageReceived","onMessageReceived Called");
        // A push with no data entries never reaches the display path, so nothing is shown for it
        // here.
        if (remoteMessage.getData().size() > 0) {
            Log.e("Notification_Data : ", remoteMessage.getData().toString());
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("body");
            // The application context is passed because the singleton keeps and casts the context
            // from its first call.
            MyNotificationManager.getInstance(getApplicationContext()).displayNotification(title, message, remoteMessage.getData());


        } else {

            Log.e("Data:","Data not found");
        }

    }
}
