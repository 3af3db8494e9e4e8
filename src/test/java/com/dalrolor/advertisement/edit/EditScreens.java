package com.dalrolor.advertisement.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The way into the edit screens and around them, shared by the edit tests. */
final class EditScreens {

    private EditScreens() {
    }

    /** Signed in as the owner: the dashboard's drawer item "View a business", then the business loaded. */
    static EditBusinessProfileActivity openFromDrawer() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView drawer = dashboard.findViewById(R.id.rv_drawerlist);
        String label = dashboard.getString(R.string.nav_view_a_business);
        AppTestSupport.waitUntil(() -> drawerRow(drawer, label) != null);
        AppTestSupport.click(drawerRow(drawer, label));
        EditBusinessProfileActivity edit = next(dashboard, EditBusinessProfileActivity.class);
        waitForReplies();
        return edit;
    }

    private static View drawerRow(RecyclerView drawer, String label) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_draweritem);
            if (row.getVisibility() == View.VISIBLE && label.contentEquals(text.getText())) {
                return row;
            }
        }
        return null;
    }

    /** Builds the activity the given one started last (checking its class). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished child's result back to the screen that started it, as the system does. */
    static void returnResult(Activity child, Activity parent) {
        ShadowActivity shadow = shadowOf(child);
        assertTrue("still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        waitForReplies();
    }

    /** Waits until no request's spinner is showing (every reply has arrived). */
    static void waitForReplies() {
        AppTestSupport.waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && contains(dialog.findViewById(android.R.id.content), ProgressBar.class)) {
                    return false;
                }
            }
            return true;
        });
    }

    private static boolean contains(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) || (child instanceof ViewGroup && contains((ViewGroup) child, type))) {
                return true;
            }
        }
        return false;
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number fields shown under a container, in screen order. */
    static List<EditText> fields(ViewGroup container) {
        List<EditText> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof EditText) {
                out.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                out.addAll(fields((ViewGroup) child));
            }
        }
        return out;
    }

    /** The close icon beside a code-built number row. */
    static View closeIcon(EditText field) {
        ViewGroup row = (ViewGroup) field.getParent();
        return row.getChildAt(1);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Adds a picture through the media button: permissions held, "Upload image", a PNG picked in the chooser. */
    static void pickImage(Activity edit) throws IOException {
        Intent chooser = openImageChooser(edit).intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, pictureResult(edit));
        ShadowLooper.idleMainLooper();
    }

    /** The media button up to the image chooser it starts. */
    static ShadowActivity.IntentForResult openImageChooser(Activity edit) {
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.click(edit.findViewById(R.id.iv_add_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    /** The chooser's answer: a PNG picked from the gallery. */
    static Intent pictureResult(Activity edit) throws IOException {
        File picture = new File(edit.getCacheDir(), "shop.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(picture));
    }

    /** A tap on the address screen's area field, as a finger lifted. */
    static void tapArea(Activity map) {
        map.findViewById(R.id.et_area).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppTestSupport.settle(100);
    }
}
