/*
 * Runs the browse flows through the real screens under Robolectric. These cover the dashboard's
 * first load, turning the phone's position into a place label, a category opening its businesses,
 * search, the drawer rows for each sign-in state, and switching language. @Config installs
 * TestGeocoder as the Geocoder shadow, so every Geocoder the app makes answers from the places a
 * test adds; setUp clears them before each test. The helpers lay out lists by hand at a fixed
 * width, so their rows exist as children, then read text by view id; shownRows, text and layout
 * are package-visible for other tests.
 */
package com.dalrolor.advertisement.browse;

import com.dalrolor.advertisement.TestGeocoder;
import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.changepassword.ChangePasswordActivity;
import com.dalrolor.advertisement.contactus.ContactusActivity;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.edit_profile.EditUserProfileActivity;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.posterslider.views.PosterSlider;
import com.dalrolor.advertisement.privacy.PrivacyPolicyActivity;
import com.dalrolor.advertisement.search.SearchActivity;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.transaction.TranscationActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The browse jobs, each run from its start through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class BrowseJobsTest {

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
        globals = (Globals) app;
        // TestGeocoder keeps its places in a static map shared by all instances, so places added
        // in one test would otherwise answer lookups in the next.
        TestGeocoder.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void dashboardStart() {
        // on a Wi-Fi-only tablet: no mobile network at all
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile network info is set to null, and Wi-Fi is connected and active, like a device
        // with no mobile radio.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // llView turns visible once the dashboard's data has loaded.
        waitUntil(() -> d.findViewById(R.id.llView).getVisibility() == View.VISIBLE);
        // No dialog may hold btn_confirm_request, so no update dialog was shown on this
        // connection.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull("no update dialog", dialog.findViewById(R.id.btn_confirm_request));
        }

        PosterSlider slider = d.findViewById(R.id.poster_slider);
        // The slider's first child is its ViewPager, and its adapter must count 4 banners.
        assertEquals(4, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());

        RecyclerView grid = d.findViewById(R.id.rv_service_list);
        // The list's rows exist as children only after it is measured and laid out.
        layout(grid, 320);
        // 14 categories in 2 pages of 3 rows by 4; the first page's rows read 1-4, 5-8, 9-12
        assertEquals(24, grid.getAdapter().getItemCount());
        // Positions run down the columns of 3 rows, so positions 0, 3, 6 and 9 form the top row
        // and show categories 1 to 4. Positions 1, 4, 7 and 10 form the second row and show
        // categories 5 to 8.
        assertEquals(asList("Restaurants", "Beauty & Spa", "Doctors", "Home Services"),
                asList(cellText(grid, 0), cellText(grid, 3), cellText(grid, 6), cellText(grid, 9)));
        assertEquals(asList("Education", "Automobile", "Grocery", "Fitness"),
                asList(cellText(grid, 1), cellText(grid, 4), cellText(grid, 7), cellText(grid, 10)));
        // dots counts drawCircle calls, and one dot per page gives 2.
        assertEquals(2, dots(d.findViewById(R.id.third_page_indicator)));

        RecyclerView trending = d.findViewById(R.id.rv_trending_list);
        layout(trending, 320);
        assertEquals(2, trending.getAdapter().getItemCount());
        assertEquals("Restaurants", cellText(trending, 0));
    }

    @Test
    public void locationBecomesTheLabel() {
        // The phone is about 0.00014 degrees from Navrangpura and about 0.0447 from Satellite,
        // which is hypot of 0.0066 and 0.0442. TestGeocoder's reverse lookup therefore answers
        // Navrangpura.
        TestGeocoder.add("Navrangpura", "CG Road, Navrangpura, Ahmedabad", "Navrangpura", "Ahmedabad", null, 23.0365, 72.5611);
        TestGeocoder.add("Satellite", "Satellite Road, Satellite, Ahmedabad", "Satellite", "Ahmedabad", null, 23.0300, 72.5170);
        AppTestSupport.phoneAt(23.0366, 72.5612);

        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The label is the place's first address line; the city comes from the locality and the
        // area from the sub-locality.
        assertEquals("CG Road, Navrangpura, Ahmedabad", text(d, R.id.tv_search_service));
        assertEquals("Ahmedabad", globals.getCityName());
        assertEquals("Navrangpura", globals.getAreaName());

        click(d.findViewById(R.id.tv_search_service));
        // The place picker is started for a result, and that request's intent is the key for
        // receiveResult below.
        Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, pick).setup().get();
        // The picker's content root holds a text field as its first child and the view that
        // confirms as its second.
        ViewGroup root = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("Satellite");
        click(root.getChildAt(1));
        // The picker's result code and intent are handed back to the dashboard by hand. The new
        // label equals the address line stored under "Satellite", so the chosen name was looked up
        // in TestGeocoder.
        shadowOf(d).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Satellite Road, Satellite, Ahmedabad", text(d, R.id.tv_search_service));
        assertEquals("Satellite", globals.getAreaName());
        assertEquals("Ahmedabad", globals.getCityName());
    }

    @Test
    public void categoryOpensItsBusinessesInTheKeptPlace() {
        DashboardActivity d = dashboardInNavrangpura();
        RecyclerView grid = d.findViewById(R.id.rv_service_list);
        layout(grid, 320);
        // Position 0 is the first category, Restaurants.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // The business list is built from the intent the dashboard started, so it receives the
        // category the dashboard sent.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("Restaurants", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rv_search_list);
        // The adapter is set only when the businesses arrive from the server, so the test waits
        // for it.
        waitUntil(() -> rows.getAdapter() != null);
        layout(rows, 320);
        assertEquals(2, rows.getAdapter().getItemCount());
        View spice = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Spice Garden", text(spice, R.id.tv_name));
        assertEquals(4.5f, ((RatingBar) spice.findViewById(R.id.rb_rating_bar)).getRating(), 0.01);
        // A business with 2 reviews shows the count as "( 2 Reviews )".
        assertEquals("( 2 Reviews )", text(spice, R.id.tv_rate));
        View chai = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Chai Point", text(chai, R.id.tv_name));
        // The address parts are joined with ", ", and the pin comes last.
        assertEquals("Shop 4, Aarohi Arcade, Navrangpura, Ahmedabad, 380009", text(chai, R.id.tv_address));
        // The day shown is today's full weekday name in English, followed by " |".
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()) + " |", text(chai, R.id.tv_day));
        assertEquals("07:00 AM - 10:00 PM", text(chai, R.id.tv_available_time));
        ImageView picture = chai.findViewById(R.id.iv_image);
        // The row starts with the no_image_available resource and counts as loaded once its
        // drawable comes from another source.
        waitUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.no_image_available);

        RecyclerView trending = d.findViewById(R.id.rv_trending_list);
        layout(trending, 320);
        // Trending position 1 must open category id 2, "Beauty & Spa", in the business list.
        click(trending.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("category_id", 0));
        assertEquals("Beauty & Spa", open.getStringExtra("category_name"));
    }

    @Test
    public void searchListsMatchingCategories() {
        DashboardActivity d = dashboardInNavrangpura();
        click(d.findViewById(R.id.iv_search));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_slistview);
        ((EditText) search.findViewById(R.id.et_searchservice)).setText("spa");
        waitUntil(() -> found.getAdapter() != null && found.getVisibility() == View.VISIBLE);
        layout(found, 320);
        // "spa" matches both "Beauty & Spa" and "Spa", so the match ignores letter case.
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("Beauty & Spa", text(found.findViewHolderForAdapterPosition(0).itemView, R.id.textViewService));
        assertEquals("Spa", text(found.findViewHolderForAdapterPosition(1).itemView, R.id.textViewService));
        click(found.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("category_id", 0));
        assertEquals("Beauty & Spa", open.getStringExtra("category_name"));

        ((EditText) search.findViewById(R.id.et_searchservice)).setText("zzz");
        waitUntil(() -> search.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        DashboardActivity guest = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A guest sees only these four rows.
        assertEquals(asList("List a Business", "Privacy Policy", "Share App", "Contact Us"), shownRows(guest));
        assertEquals(PrivacyPolicyActivity.class.getName(), opened(guest, "Privacy Policy"));
        tapRow(guest, "Share App");
        // The share row starts a chooser that wraps the send intent in EXTRA_INTENT, and the test
        // takes the inner intent out; its text must be the store link.
        Intent share = shadowOf(guest).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrolor.advertisement", share.getStringExtra(Intent.EXTRA_TEXT));
        tapRow(guest, "List a Business");
        // For a guest, "List a Business" opens a dialog whose login button starts LoginActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ContactusActivity.class.getName(), opened(guest, "Contact Us"));

        // Globals now holds Arjun's sign-in, so a new dashboard shows the eight rows for a
        // signed-in user.
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        DashboardActivity user = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> "Arjun Mehta".equals(text(user, R.id.textViewUserName)));
        List<String> userRows = asList("Edit Profile", "List a Business", "Subscription", "Change Password", "Privacy Policy",
                "Share App", "Contact Us", "Logout");
        assertEquals(userRows, shownRows(user));
        assertEquals(EditUserProfileActivity.class.getName(), opened(user, "Edit Profile"));
        assertEquals(ListBusinessActivity.class.getName(), opened(user, "List a Business"));
        assertEquals(TranscationActivity.class.getName(), opened(user, "Subscription"));
        assertEquals(ChangePasswordActivity.class.getName(), opened(user, "Change Password"));
        // a short drawer scrolled through: rows hidden above are reused below, and show there
        RecyclerView drawer = user.findViewById(R.id.rv_drawerlist);
        // The drawer is held to 100 px high, so only a few rows are on screen at once and the rest
        // must be recycled while scrolling.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 320, 100);
        Set<String> seen = new LinkedHashSet<>();
        // Twenty steps, with a 30 px scroll after each one, cover 600 px. A row is recorded only
        // when its height is above 0, and in the order it is first seen.
        for (int step = 0; step < 20; step++, drawer.scrollBy(0, 30)) {
            for (int i = 0; i < drawer.getChildCount(); i++) {
                if (drawer.getChildAt(i).getHeight() > 0) seen.add(text(drawer.getChildAt(i), R.id.tv_draweritem));
            }
        }
        // Every row appears once, in order, so recycled rows show their own text and stay visible.
        assertEquals(userRows, new ArrayList<>(seen));
        tapRow(user, "Logout");
        assertEquals(user.getString(R.string.tv_aysywtl), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));

        // the business flag arrives after the drawer was first laid out: its rows are bound again
        globals.clearAll();
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        // Only create() runs here, so the drawer is first laid out before the business flag is
        // known, and still shows "List a Business".
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).create();
        DashboardActivity owner = controller.get();
        assertTrue(shownRows(owner).contains("List a Business"));
        controller.start().postCreate(null).resume().visible();
        // The flag arrives from the server after resume, and the drawer must then swap "List a
        // Business" for "View a Business".
        waitUntil(globals::getBusinessFlag);
        assertEquals(asList("Edit Profile", "View a Business", "Subscription", "Change Password", "Privacy Policy",
                "Share App", "Contact Us", "Logout"), shownRows(owner));
        assertEquals(EditBusinessProfileActivity.class.getName(), opened(owner, "View a Business"));
    }

    @Test
    public void languageRestartsTheDashboard() {
        // Changing language changes the default Locale, so it is restored in finally and later
        // tests keep their locale.
        Locale before = Locale.getDefault();
        try {
            DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            // The restarted dashboard must show the guest name, the language label and the four
            // guest rows in Hindi.
            DashboardActivity hindi = chooseLanguage(d, R.id.rb_hindi);
            assertEquals("hi", globals.getLanguage());
            assertEquals("अतिथि उपयोगकर्ता", text(hindi, R.id.textViewUserName));
            assertEquals("हिन्दी", text(hindi, R.id.tv_language));
            assertEquals(asList("व्यवसाय सूचीबद्ध करें", "गोपनीयता नीति", "ऐप साझा करें", "संपर्क करें"), shownRows(hindi));

            click(hindi.findViewById(R.id.tv_language));
            Dialog again = ShadowDialog.getLatestDialog();
            // Confirming the language that is already active shows err_language_already_selected
            // and leaves the dialog open.
            click(again.findViewById(R.id.btn_ok));
            assertEquals(hindi.getString(R.string.err_language_already_selected), ShadowToast.getTextOfLatestToast());
            assertTrue(again.isShowing());
            // Cancelling closes the dialog without a restart, so the next started intent is the
            // one Gujarati causes.
            click(again.findViewById(R.id.btn_cancel));

            DashboardActivity gujarati = chooseLanguage(hindi, R.id.rb_gujarati);
            assertEquals("gu", globals.getLanguage());
            assertEquals("ગુજરાતી", text(gujarati, R.id.tv_language));
            assertEquals("મહેમાન વપરાશકર્તા", text(gujarati, R.id.textViewUserName));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Picks a language in the dialog; returns the dashboard it restarts. */
    private static DashboardActivity chooseLanguage(DashboardActivity d, int button) {
        // Opens the language dialog, ticks the given radio button and confirms.
        click(d.findViewById(R.id.tv_language));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(button));
        click(dialog.findViewById(R.id.btn_ok));
        Intent restart = shadowOf(d).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The next dashboard is built from the restart intent, so it starts in the new language.
        return Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
    }

    // ---- helpers

    /** The drawer rows that show, by their text. */
    static List<String> shownRows(Activity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.rv_drawerlist);
        // Laid out at 320 px wide and up to 4000 px high, so every row can exist as a child.
        layout(list, 320);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as shown only when it is VISIBLE and has height, so rows hidden by
            // visibility or bound with zero height are left out.
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) shown.add(text(row, R.id.tv_draweritem));
        }
        return shown;
    }

    /** The dashboard with the current location in Navrangpura, its data loaded. */
    private DashboardActivity dashboardInNavrangpura() {
        // Stores Navrangpura in TestGeocoder, puts the phone exactly on it, and waits for the
        // dashboard's data.
        TestGeocoder.add("Navrangpura", "CG Road, Navrangpura, Ahmedabad", "Navrangpura", "Ahmedabad", null, 23.0365, 72.5611);
        AppTestSupport.phoneAt(23.0365, 72.5611);
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> d.findViewById(R.id.llView).getVisibility() == View.VISIBLE);
        return d;
    }

    /**
     * Reads the text of a TextView found by id under a view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }


    /**
     * Reads the text of a TextView found by id in an activity's layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of a view that is itself a TextView.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void tapRow(Activity dashboard, String row) {
        RecyclerView list = dashboard.findViewById(R.id.rv_drawerlist);
        layout(list, 320);
        // Taps the first laid-out row whose label equals the text, whether or not that row is
        // visible; it fails if no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_draweritem).equals(row)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no drawer row " + row);
    }

    /** Taps a drawer row; returns the class of the screen it starts. */
    private static String opened(Activity dashboard, String row) {
        // Consumes the started intent and returns only its class name.
        tapRow(dashboard, row);
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    static void layout(View v, int width) {
        // The width is exact, and the height is at most 4000 px, so the view sizes to its content
        // and is laid out at that size.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, width, v.getMeasuredHeight());
    }

    static String cellText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list must be laid out first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_category_name)).getText().toString();
    }

    /** The number of dots the page indicator draws. */
    static int dots(View indicator) {
        // A one-element array holds the count, because the anonymous Canvas can only use
        // effectively final locals.
        int[] count = {0};
        // Draws the indicator onto a Canvas with no bitmap, counting each drawCircle call as one
        // dot.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                count[0]++;
            }
        });
        return count[0];
    }
}
