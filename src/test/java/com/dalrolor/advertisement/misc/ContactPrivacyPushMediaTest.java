/*
 * Covers the screens reached from the dashboard drawer (contact us, privacy policy), push-message
 * notifications, and the media viewer for video and pictures. A backend is started per test; the
 * contact form posts to it, and the media viewer loads files from its root URL. openFromDrawer
 * builds the dashboard, taps the drawer row whose label matches, checks that the started intent
 * targets the expected class, and builds that screen from the same intent. The push test drives
 * the messaging service directly and inspects the notification manager's recorded notifications.
 */
package com.dalrolor.advertisement.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.contactus.ContactusActivity;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.firebase.MyFirebaseMessagingService;
import com.dalrolor.advertisement.privacy.PrivacyPolicyActivity;
import com.dalrolor.advertisement.utility.MediaViewActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Pins a phone-sized screen and density so that the drawer lays out the same rows in every run;
 * openFromDrawer searches only rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContactPrivacyPushMediaTest {

    /**
     * Started in setUp and stopped in tearDown; it records contact enquiries for the checks below.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** Starts the dashboard, taps the drawer row with the given text and builds the screen it starts. */
    private <T extends Activity> ActivityController<T> openFromDrawer(int rowText, Class<T> screen) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Lets the drawer list fill and lay out before its children are read.
        AppTestSupport.settle(500);
        RecyclerView drawer = dashboard.findViewById(R.id.rv_drawerlist);
        View row = null;
        // Only attached children are searched; if two rows share the label, the last one wins, and
        // a missing row fails the assertNotNull below.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView label = drawer.getChildAt(i).findViewById(R.id.tv_draweritem);
            if (label.getText().toString().equals(dashboard.getString(rowText))) {
                row = drawer.getChildAt(i);
            }
        }
        assertNotNull("drawer row " + dashboard.getString(rowText), row);
        AppTestSupport.click(row);
        // The screen is built from the started intent itself, so any extras the dashboard put on
        // it reach the screen.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    @Test
    public void contactUsChecksFieldsInOrderStoresEnquiryAndLeadsBackToDashboard() {
        ContactusActivity contact = openFromDrawer(R.string.nav_contact_us, ContactusActivity.class).get();
        assertEquals(contact.getString(R.string.nav_contact_us),
                ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());

        // Each send stops at the first field still wrong (its toast); the field is then filled in.
        Object[][] steps = {
                {R.string.err_name, R.id.et_name, "Asha Patel"},
                {R.string.err_empty_email_id, R.id.et_email, "asha@"},
                {R.string.err_valid_email, R.id.et_email, "asha@mail.com"},
                {R.string.err_empty_contact_no, R.id.et_contactNo, "98765"},
                {R.string.err_valid_contact_no, R.id.et_contactNo, "9876543210"},
                {R.string.err_subject, R.id.et_subject, "Listing"},
                {R.string.err_query, R.id.et_query_text, "How do I list my shop?"},
        };
        // In the loop, each tap must show that step's toast before the field is set. For example,
        // "asha@" clears the empty-email error but triggers the invalid-email one on the next
        // send.
        View send = contact.findViewById(R.id.btn_send_enquiry);
        for (Object[] step : steps) {
            AppTestSupport.click(send);
            assertEquals(contact.getString((Integer) step[0]), ShadowToast.getTextOfLatestToast());
            ((TextView) contact.findViewById((Integer) step[1])).setText((String) step[2]);
        }
        // No enquiry reaches the server while any field fails.
        assertTrue(server.enquiries().isEmpty());

        AppTestSupport.click(send);
        // The spinner shows while the request is out; the answer's dialog follows it.
        AppTestSupport.waitUntil(() -> !server.enquiries().isEmpty()
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Exactly one enquiry is stored, carrying the typed values under name, emailid,
        // mobile_number, subject and message.
        List<JsonObject> enquiries = server.enquiries();
        assertEquals(1, enquiries.size());
        JsonObject e = enquiries.get(0);
        assertEquals("Asha Patel", e.get("name").getAsString());
        assertEquals("asha@mail.com", e.get("emailid").getAsString());
        assertEquals("9876543210", e.get("mobile_number").getAsString());
        assertEquals("Listing", e.get("subject").getAsString());
        assertEquals("How do I list my shop?", e.get("message").getAsString());

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The answer dialog's negative button opens the dashboard and closes the contact screen.
        AppTestSupport.click(dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTitleLoadsPolicyAndBackCloses() {
        PrivacyPolicyActivity privacy = openFromDrawer(R.string.nav_privacy, PrivacyPolicyActivity.class).get();
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        WebView web = privacy.findViewById(R.id.webView);
        // The policy page address is fixed in the screen; back then closes it.
        assertEquals("https://www.sample-site.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());

        AppTestSupport.click(privacy.findViewById(R.id.iv_back));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void pushMessageWithTitleAndBodyNotifiesAndOpensDashboard() {
        ServiceController<MyFirebaseMessagingService> controller =
                Robolectric.buildService(MyFirebaseMessagingService.class).create();
        MyFirebaseMessagingService service = controller.get();
        // A new token is delivered before any message; the test requires only that this does not
        // fail.
        service.onNewToken("token-1");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with no title or body posts no notification.
        service.onMessageReceived(new RemoteMessage.Builder("to").build());
        assertEquals(0, shadowOf(nm).size());

        service.onMessageReceived(new RemoteMessage.Builder("to")
                .addData("title", "New offer").addData("body", "Spice Garden has a new menu").build());
        // With title and body, exactly one notification is posted on channel_01, and that channel
        // exists.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("channel_01", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("channel_01"));
        assertEquals("New offer", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Spice Garden has a new menu", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the dashboard.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void mediaViewerPlaysVideoAndShowsPicture() {
        String video = server.rootUrl() + "/media/intro.mp4";
        Intent videoIntent = new Intent(RuntimeEnvironment.getApplication(), MediaViewActivity.class)
                .putExtra("mediaUrl", video).putExtra("flag", true);
        // Closing the controller at the end of the try block ends this viewer before the next case
        // starts.
        try (ActivityController<MediaViewActivity> c = Robolectric.buildActivity(MediaViewActivity.class, videoIntent).setup()) {
            PlayerView playerView = c.get().findViewById(R.id.video_view);
            assertEquals(View.VISIBLE, playerView.getVisibility());
            Player player = playerView.getPlayer();
            assertNotNull(player);
            // The player is loaded with the URL from the extra and set to start on its own.
            assertEquals(video, player.getCurrentMediaItem().playbackProperties.uri.toString());
            assertTrue(player.getPlayWhenReady());
            // READY only once the stand-in has served the file and the player has read it.
            AppTestSupport.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY);
            // back from the background, the video plays again
            c.pause().stop().restart().resume();
            AppTestSupport.waitUntil(() -> playerView.getPlayer().getPlaybackState() == Player.STATE_READY);
        }

        // a video link to a file that is no video fails once, and is not loaded again and again
        Intent badIntent = new Intent(videoIntent).putExtra("mediaUrl", server.rootUrl() + "/media/poster2.png");
        try (ActivityController<MediaViewActivity> c = Robolectric.buildActivity(MediaViewActivity.class, badIntent).setup()) {
            Player player = ((PlayerView) c.get().findViewById(R.id.video_view)).getPlayer();
            // the player's timers run on the test's clock
            AppTestSupport.waitUntil(() -> {
                // Each poll moves the clock by 20 ms so that the player's timed work can reach its
                // error.
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
                return player.getPlayerError() != null;
            });
            // After a further wait, the player is still idle with its error, so it did not try the
            // file again.
            AppTestSupport.settle(1500);
            assertEquals(Player.STATE_IDLE, player.getPlaybackState());
            assertNotNull(player.getPlayerError());
        }

        String picture = server.rootUrl() + "/media/poster1.png";
        Intent pictureIntent = new Intent(RuntimeEnvironment.getApplication(), MediaViewActivity.class)
                .putExtra("mediaUrl", picture).putExtra("flag", false);
        // With flag false, the image view is shown and the video view is gone; the picture's
        // drawable appears once it has loaded from the server.
        MediaViewActivity viewer = Robolectric.buildActivity(MediaViewActivity.class, pictureIntent).setup().get();
        AppCompatImageView image = viewer.findViewById(R.id.image_view);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.video_view).getVisibility());
        AppTestSupport.waitUntil(() -> image.getDrawable() != null);
    }
}
