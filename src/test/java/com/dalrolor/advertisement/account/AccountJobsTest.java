/*
 * Drives each account flow through the real activities under Robolectric: signing in, registering,
 * resetting a forgotten password, changing the password, logging out, editing the profile and
 * handling an expired token. Each test runs against a BackendServer started in setUp and stopped
 * in tearDown. A test clicks and types into views, then follows the app from screen to screen with
 * next(), which waits for a started intent of the expected class and builds that activity from it.
 * Outcomes are read from toasts, dialogs, view text and the Globals application object that holds
 * the signed-in user and token. OTP codes are read back from the server with lastOtp, so each
 * verification types the code the server actually issued.
 */
package com.dalrolor.advertisement.account;

import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.changepassword.ChangePasswordActivity;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.edit_profile.EditUserProfileActivity;
import com.dalrolor.advertisement.forgotpassword.ForgotPasswordActivity;
import com.dalrolor.advertisement.forgotpassword.OTPActivity;
import com.dalrolor.advertisement.forgotpassword.SetPasswordActivity;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.login_registration.RegisterationOTPActivity;
import com.dalrolor.advertisement.login_registration.RegistrationActivity;
import com.dalrolor.advertisement.model.ProfileDetailModel;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each run from its start through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Started in setUp and stopped in tearDown, around every test.
     */
    private BackendServer server;
    private Application app;
    private Globals globals;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The Robolectric application is cast to Globals, so the test reads the same user data and
        // token that the screens write.
        globals = (Globals) app;
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void signIn() {
        // Built with no user in Globals, so the dashboard opens in its guest state with the
        // sign-in button available.
        DashboardActivity guest = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(guest.findViewById(R.id.btn_signin));
        LoginActivity login = next(LoginActivity.class);

        // With both fields empty, the click shows only the mobile-number message, so the mobile
        // number is checked before the password.
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.err_empty_mobile_no), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "9000000001");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.err_empty_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong-password");
        click(login.findViewById(R.id.btn_login));
        // The wrong password goes to the server, and its refusal comes back later, so the toast is
        // handed to waitUntil rather than asserted at once; Globals must still hold no user
        // afterwards.
        waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(globals.getUserData());

        // signInOn types both fields, taps login, waits for the login screen to finish and returns
        // the dashboard it started.
        DashboardActivity dashboard = signInOn(login, "9000000001", "ravi1234");
        // The header name is filled from the signed-in user's data, which may arrive after setup,
        // so it is waited for.
        waitUntil(() -> text(dashboard, R.id.textViewUserName).equals("Ravi Shah"));
        assertEquals("ravi@example.com", text(dashboard, R.id.textViewEmail));
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_signin).getVisibility());
        // Each row that belongs to a signed-in user must now be visible; the row's own label is
        // the assertion message, so a failure names the row.
        for (int row : new int[]{R.string.nav_edit_profile, R.string.nav_change_pass, R.string.nav_subscription, R.string.logout}) {
            assertEquals(dashboard.getString(row), View.VISIBLE, drawerRow(dashboard, row).getVisibility());
        }
    }

    @Test
    public void register() throws Exception {
        // Storage, camera and location are granted up front, so the permission checks in the
        // picture pick and the location read pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Login is opened with the boolean extra "flag" set to true, and registration is reached
        // from its register link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("flag", true)).setup().get();
        click(login.findViewById(R.id.tv_register));
        RegistrationActivity form = next(RegistrationActivity.class);
        // A GPS fix at 23.0225, 72.5714 is fed to the LocationManager, and the main looper is
        // idled so that the form receives it before it is submitted.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0225);
        here.setLongitude(72.5714);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ShadowLooper.idleMainLooper();
        // Supplies a 40x30 picture through the chooser and the crop screen, and the crop cuts it
        // to a square.
        pickPicture(form);
        type(form, R.id.et_fname, "Nisha");
        type(form, R.id.et_lname, "Patel");
        type(form, R.id.et_email, "nisha@example.com");
        type(form, R.id.et_mobileno, "9000000009");
        type(form, R.id.et_password, "nisha1234");
        type(form, R.id.et_cpwd, "nisha1234");
        click(form.findViewById(R.id.btn_register));
        RegisterationOTPActivity otp = next(RegisterationOTPActivity.class);

        // The code sent on submit is kept, so the resend can be seen to produce a different code;
        // the newest code is then typed.
        String first = server.lastOtp("9000000009");
        click(otp.findViewById(R.id.tv_resend));
        waitUntil(() -> !first.equals(server.lastOtp("9000000009")));
        type(otp, R.id.otp_view, server.lastOtp("9000000009"));
        click(otp.findViewById(R.id.btn_verify));
        waitUntil(otp::isFinishing);
        // A successful verification finishes the OTP screen and starts login, not the dashboard.
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // The dashboard's own location lookup (another job) needs geocoder results a test can't hand its Geocoder.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The first login screen built in this test is used again to sign in with the new account.
        DashboardActivity dashboard = signInOn(login, "9000000009", "nisha1234");
        waitUntil(() -> text(dashboard, R.id.textViewUserName).equals("Nisha Patel"));
        assertEquals("nisha@example.com", text(dashboard, R.id.textViewEmail));
        // The header must show a 30x30 picture loaded from a file, which is the 40x30 pick cut
        // square to its shorter side.
        waitUntil(() -> croppedPictureShown(dashboard));
        ProfileDetailModel.Data profile = profile();
        // The server keeps the fix given to the form, as the strings "23.0225" and "72.5714".
        assertEquals("23.0225", profile.latitude);
        assertEquals("72.5714", profile.longitude);
    }

    @Test
    public void forgotPassword() {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(start.findViewById(R.id.tv_forgot_password));
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        // The reset is keyed by the mobile number, and the same number is used later to read the
        // OTP and to sign in.
        type(forgot, R.id.et_mobile, "9000000003");
        click(forgot.findViewById(R.id.btn_send_otp));
        OTPActivity otp = next(OTPActivity.class);

        // Uses the same resend check as registration: the second code must differ from the first,
        // and only the newest code is typed.
        String first = server.lastOtp("9000000003");
        click(otp.findViewById(R.id.tv_resend));
        waitUntil(() -> !first.equals(server.lastOtp("9000000003")));
        type(otp, R.id.otp_view, server.lastOtp("9000000003"));
        click(otp.findViewById(R.id.btn_verify));
        SetPasswordActivity set = next(SetPasswordActivity.class);
        type(set, R.id.et_new_password, "arjun5678");
        type(set, R.id.et_confirm_new_password, "arjun5678");
        click(set.findViewById(R.id.btn_reset_password));
        // Setting the password finishes this screen and starts login, which next() picks up.
        waitUntil(set::isFinishing);
        LoginActivity login = next(LoginActivity.class);

        type(login, R.id.et_username, "9000000003");
        // The old password, arjun1234, must now be refused, and only the new one, arjun5678, signs
        // in.
        type(login, R.id.et_password, "arjun1234");
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        DashboardActivity dashboard = signInOn(login, "9000000003", "arjun5678");
        waitUntil(() -> text(dashboard, R.id.textViewUserName).equals("Arjun Mehta"));
    }

    @Test
    public void changePassword() {
        // Signs in through AppTestSupport before the dashboard is built, so the dashboard opens
        // signed in without going through the login screens.
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(drawerRow(dashboard, R.string.nav_change_pass));
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_old_pwd, "not-my-password");
        type(change, R.id.et_new_password, "ravi5678");
        type(change, R.id.et_confirm_new_password, "ravi5678");
        click(change.findViewById(R.id.btn_change_password));
        // A wrong old password is refused by the server, and the user stays signed in.
        waitUntil(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(globals.getUserData());

        type(change, R.id.et_old_pwd, "ravi1234");
        click(change.findViewById(R.id.btn_change_password));
        // A correct change shows an AlertDialog, and by then Globals already holds no user.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(globals.getUserData());
        // Tapping the negative button finishes the change screen and starts login, where only the
        // new password ravi5678 is then used.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(change.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        DashboardActivity signedIn = signInOn(login, "9000000001", "ravi5678");
        waitUntil(() -> text(signedIn, R.id.textViewUserName).equals("Ravi Shah"));
    }

    @Test
    public void logOut() {
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The logout row opens a custom confirmation dialog, and its message view must hold the
        // text of R.string.tv_aysywtl.
        click(drawerRow(dashboard, R.string.logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(dashboard.getString(R.string.tv_aysywtl), ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        click(confirm.findViewById(R.id.btn_yes));
        // Confirming finishes the dashboard and clears the user, and the app starts a new
        // dashboard in guest state.
        waitUntil(dashboard::isFinishing);
        assertNull(globals.getUserData());

        DashboardActivity guest = next(DashboardActivity.class);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.btn_signin).getVisibility());
        assertEquals(guest.getString(R.string.tv_guest_user), text(guest, R.id.textViewUserName));
        // After logout, these rows for signed-in users must be hidden in the new guest dashboard.
        for (int row : new int[]{R.string.nav_edit_profile, R.string.nav_change_pass, R.string.logout}) {
            assertEquals(guest.getString(row), View.GONE, drawerRow(guest, row).getVisibility());
        }
    }

    @Test
    public void editProfile() throws Exception {
        // Only storage and camera are granted here, because this flow picks a picture but reads no
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(drawerRow(dashboard, R.string.nav_edit_profile));
        // The intent is only peeked here, and next() consumes it just after; receiveResult later
        // needs this exact intent to match the result to the dashboard's request.
        Intent opened = shadowOf(dashboard).peekNextStartedActivity();
        EditUserProfileActivity edit = next(EditUserProfileActivity.class);
        // The edit screen fills its fields from the server, so the test waits for "Ravi" before
        // typing, because the load arriving later could overwrite what was typed.
        waitUntil(() -> text(edit, R.id.et_fname).equals("Ravi"));
        pickPicture(edit);
        type(edit, R.id.et_fname, "Ravindra");
        type(edit, R.id.et_email, "ravindra@example.com");
        click(edit.findViewById(R.id.btn_update));
        waitUntil(edit::isFinishing);

        // The edit screen's result code and intent are handed back to the dashboard by hand,
        // because activities built separately in Robolectric do not pass results. The header then
        // reads "Ravindra Shah": the new first name with the unchanged last name.
        shadowOf(dashboard).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitUntil(() -> text(dashboard, R.id.textViewUserName).equals("Ravindra Shah"));
        assertEquals("ravindra@example.com", text(dashboard, R.id.textViewEmail));
        waitUntil(() -> croppedPictureShown(dashboard));
    }

    @Test
    public void expiredTokenOpensLogin() {
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        // A token the server refuses is put in place of the real one while the user data stays in
        // Globals.
        globals.setUserToken("expired");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard meets the refused token, clears the user, finishes and starts login with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        waitUntil(dashboard::isFinishing);
        assertNull(globals.getUserData());
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // ---- helpers

    /** Waits until the app's latest started activity is of the given class, then builds it from that intent. */
    private static <T extends Activity> T next(Class<T> expected) {
        // Uses the application's shadow, so an intent started by any activity is seen.
        Application app = RuntimeEnvironment.getApplication();
        // The condition only peeks, so the intent stays queued until its class matches; a started
        // intent for another screen keeps the wait going.
        waitUntil(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(expected.getName());
        });
        // Once the class matches, the intent is consumed, and the activity is built from it and
        // taken through setup.
        return Robolectric.buildActivity(expected, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static DashboardActivity signInOn(LoginActivity login, String username, String password) {
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        // Waiting for the login screen to finish makes sure the sign-in answer has arrived before
        // the dashboard is looked for.
        waitUntil(login::isFinishing);
        return next(DashboardActivity.class);
    }

    /**
     * Sets the text directly instead of sending key events; any TextWatcher on the field still
     * runs, because setText notifies it.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A 40x30 picture picked through the screen's chooser, then cut square on the crop screen. */
    private void pickPicture(Activity screen) throws Exception {
        // Tapping the add-picture button starts a chooser, and its intent is kept as the key for
        // the result.
        click(screen.findViewById(R.id.ib_adduserimg));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // A 40x30 blue PNG is written to the cache directory, so the screen reads a real file
        // through the file Uri.
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser is answered with RESULT_OK and the file's Uri, which makes the screen start
        // the crop screen next.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        // The crop screen is built from the screen's own intent; its first Button, found
        // depth-first, confirms the crop.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        click(find(crop.getWindow().getDecorView(), Button.class));
        // The crop's result goes back to the screen under the crop intent, the way the system
        // would deliver it.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The header shows a square picture loaded from a file, not the placeholder. */
    private static boolean croppedPictureShown(Activity dashboard) {
        // getCreatedFromResId returns -1 for a drawable not made from a resource, so the
        // placeholder image fails this check.
        Drawable picture = ((ImageView) dashboard.findViewById(R.id.userprofile_image)).getDrawable();
        // Both sides must be 30: the 40x30 pick cut square to its shorter side.
        return picture != null && shadowOf(picture).getCreatedFromResId() == -1
                && picture.getIntrinsicWidth() == 30 && picture.getIntrinsicHeight() == 30;
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Walks the tree depth-first, checking each view before its children, and returns the
        // first view of the type or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drawer's row showing the given text. */
    private static View drawerRow(Activity dashboard, int textId) {
        RecyclerView list = dashboard.findViewById(R.id.rv_drawerlist);
        // Both specs of 0 are UNSPECIFIED; laying out at 1000x4000 gives the list room to create a
        // child for every row, because only rows that are laid out exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by their label text in the current language, so the same call works
            // for any drawer row.
            if (((TextView) row.findViewById(R.id.tv_draweritem)).getText().toString().equals(dashboard.getString(textId))) {
                return row;
            }
        }
        // Fails with the missing row's text rather than returning null.
        throw new AssertionError("no drawer row " + dashboard.getString(textId));
    }

    /** The signed-in user's profile as the server keeps it. */
    private ProfileDetailModel.Data profile() throws Exception {
        // Posts an empty JSON body to getUserProfileDetail, with the token Globals holds as a
        // Bearer authorization header.
        Request request = new Request.Builder().url(server.baseUrl() + "getUserProfileDetail")
                .header("authorization", "Bearer " + globals.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // The response is closed by try-with-resources; the body is parsed by Gson into
        // ProfileDetailModel, and its data part is returned.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), ProfileDetailModel.class).data;
        }
    }
}
