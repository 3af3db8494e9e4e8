/*
 * Runs the app once under Robolectric against a BackendServer started in this JVM. It finds the
 * launcher activity from the package's launch intent, starts it, and lets requests settle. It then
 * prints every visible text or hint and saves a PNG of the window. The server stops in finally
 * even when a step throws, and printTexts walks the view tree depth first.
 */
package com.dalrolor.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrolor.advertisement.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the backend stand-in in this JVM, points the app at it, starts the manifest's launcher
 * activity, prints the texts a person would see and writes target/screenshots/StartApp.png. Surefire does not
 * pick this class by itself; run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        Context app = RuntimeEnvironment.getApplication();
        // The class to start is taken from the launch intent's component, so the activity started
        // follows the manifest rather than any name written in this file.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass, launch).setup()) {
            // Three seconds of main-looper time let the first requests answer and their callbacks
            // fill the views before anything is read.
            AppTestSupport.settle(3000);
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            System.out.println("[StartApp] " + activityClass.getName() + " window "
                    + root.getWidth() + "x" + root.getHeight() + ", backend " + server.baseUrl());
            printTexts(root);

            // The bitmap matches the decor view's size, which follows the @Config qualifiers;
            // NATIVE graphics mode is what makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/StartApp.png");
            // mkdirs creates target/screenshots when it is missing, and an existing screenshot is
            // overwritten.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[StartApp] screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            CharSequence hint = tv.getHint();
            // Text is printed in preference to the hint, so an empty field reports its hint
            // instead, as it would appear on screen.
            if (text != null && text.length() > 0) {
                System.out.println("[StartApp] text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[StartApp] hint: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
