/*
 * Runs app screens under Robolectric against a local backend that is started before each test and
 * stopped after it, and checks the edge rules of browsing: update prompts, missing place or data,
 * cleared searches, social links, offline alerts, favourites, reviews and language choice. Most
 * tests build an activity, click views, and then assert on the latest toast, the dialogs shown,
 * view visibility or the next started intent. Asynchronous answers are awaited with waitUntil
 * polling, not fixed sleeps. The post and call helpers reach the backend over HTTP outside the
 * app, logging in first, so a test can set up or read server state the screens then show.
 */
package com.dalrolor.advertisement.browse;

import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static com.dalrolor.advertisement.browse.BrowseJobsTest.layout;
import static com.dalrolor.advertisement.browse.BusinessDetailJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.APIService;
import com.dalrolor.advertisement.apis.RetrofitClient;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.search.SearchActivity;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The rules and branches the browse jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRulesTest {

    /**
     * Backend for the current test only: assigned in setUp, stopped in tearDown, and passed to the
     * post helper and to sign-in.
     */
    private BackendServer server;
    /**
     * The running application cast to Globals; tests write city, area and session into it
     * directly, and read language and strings back from it.
     */
    private Globals globals;

    @Before
    public void setUp() {
        // Started before every test so each test has its own running backend to talk to.
        server = AppTestSupport.startBackend();
        // The cast holds only while the test application class is Globals; any other class fails
        // here with ClassCastException.
        globals = (Globals) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopped after every test, including failing ones, so the next setUp can start its own.
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void updateDialogWhenTheServersVersionDiffers() {
        // any difference counts, a lower version too; a forced update has no Cancel
        Object[][] cases = {{"1.4", false, View.VISIBLE}, {"1.6", true, View.GONE}};
        // Each case is version, force flag and expected Cancel visibility: "1.4" not forced
        // expects VISIBLE; "1.6" forced expects GONE.
        for (Object[] c : cases) {
            server.setConfig("android_app_version", c[0]);
            server.setConfig("android_force_update", c[1]);
            // A new dashboard per case; dialogs from the earlier case may still be in the shown
            // list, which updateDialog filters by isShowing.
            Robolectric.buildActivity(DashboardActivity.class).setup();
            // The dialog appears only after the config answer arrives, so the test polls instead
            // of reading it at once.
            waitUntil(() -> updateDialog() != null);
            Dialog update = updateDialog();
            // The version string labels the failing case in the assertion message.
            assertEquals(c[0].toString(), c[2], update.findViewById(R.id.btn_cancel_request).getVisibility());
            // Only a cancellable dialog is clicked; a forced one has no Cancel to press.
            if (update.findViewById(R.id.btn_cancel_request).getVisibility() == View.VISIBLE) {
                click(update.findViewById(R.id.btn_cancel_request));
                assertFalse(update.isShowing());
            }
        }
    }

    @Test
    public void browsingNeedsAPlace() {
        // The geocoder finds no address for this position, so the place field stays blank and
        // every browse tap below must be refused.
        AppTestSupport.phoneAt(23.0365, 72.5611); // a fix the geocoder has no address for
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The content area becomes visible only when loading ends; reading the place text earlier
        // could pass for the wrong reason.
        waitUntil(() -> d.findViewById(R.id.llView).getVisibility() == View.VISIBLE);
        assertEquals("", BrowseJobsTest.text(d, R.id.tv_search_service));
        // Same as drain: empties the started-activity queue so the null checks below see only what
        // the taps start.
        while (shadowOf(d).getNextStartedActivity() != null) {
            // the location permission request
        }
        RecyclerView grid = d.findViewById(R.id.rv_service_list);
        RecyclerView trending = d.findViewById(R.id.rv_trending_list);
        // Both lists need a size before view holders exist; unlaid out, position 0 would return
        // null.
        layout(grid, 320);
        layout(trending, 320);
        // Each tap is paired with its expected toast: a grid tile asks to enter a location, while
        // a trending tile and the search icon ask to select one.
        Object[][] taps = {{grid.findViewHolderForAdapterPosition(0).itemView, R.string.msg_enter_location},
                {trending.findViewHolderForAdapterPosition(0).itemView, R.string.msg_select_location},
                {d.findViewById(R.id.iv_search), R.string.msg_select_location}};
        for (Object[] tap : taps) {
            click((View) tap[0]);
            assertEquals(d.getString((Integer) tap[1]), ShadowToast.getTextOfLatestToast());
            // Refusal means no screen is started as well as a toast.
            assertNull(shadowOf(d).getNextStartedActivity());
        }
    }

    @Test
    public void theSpinnerGoesWhenNoCategoryCame() throws java.io.IOException {
        // Port 0 lets the system pick a free port, read back below to build the base URL.
        HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        none.createContext("/", ex -> {
            // Every path gets the same res "0" answer, so each request the dashboard makes comes
            // back empty.
            byte[] answer = "{\"res\":\"0\",\"msg\":\"No category found\",\"message\":\"No category found\"}".getBytes();
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        none.start();
        try {
            // The app's API client reads this property, so the dashboard talks to the stub instead
            // of the backend.
            System.setProperty("api.base.url", "http://127.0.0.1:" + none.getAddress().getPort() + "/api/");
            Robolectric.buildActivity(DashboardActivity.class).setup();
            // Once two toasts have shown, no dialog opened so far may still be showing, meaning
            // the progress spinner was dismissed on the empty answers.
            waitUntil(() -> ShadowToast.shownToastCount() == 2);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        } finally {
            // In finally so the stub stops even when an assertion fails.
            none.stop(0);
        }
    }

    @Test
    public void businessesAreListedForTheKeptArea() {
        globals.setCityName("Ahmedabad");
        // Each case is an area and the business name expected there; null means the area has no
        // business in this category and the list is hidden.
        String[][] cases = {{"Navrangpura", null}, {"Satellite", "Glow Beauty Salon"}};
        for (String[] c : cases) {
            globals.setAreaName(c[0]);
            SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                    new Intent().putExtra("category_id", 2).putExtra("category_name", "Beauty & Spa")).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_search_list);
            View noData = list.findViewById(R.id.tv_no_data);
            // Either outcome ends the wait: the no-data view shown or an adapter set.
            waitUntil(() -> noData.getVisibility() == View.VISIBLE || rows.getAdapter() != null);
            if (c[1] == null) {
                assertEquals(View.GONE, rows.getVisibility());
            } else {
                // Laid out so getChildAt(0) returns the first row.
                layout(rows, 320);
                assertEquals(1, rows.getAdapter().getItemCount());
                assertEquals(c[1], BrowseJobsTest.text(rows.getChildAt(0), R.id.tv_name));
            }
        }
    }

    @Test
    public void clearingTheSearchHidesTheList() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_slistview);
        EditText field = search.findViewById(R.id.et_searchservice);
        // Typing starts a search whose answer makes the list visible.
        field.setText("spa");
        waitUntil(() -> found.getVisibility() == View.VISIBLE);
        // Clearing hides the list at once, without waiting for any answer.
        field.setText("");
        assertEquals(View.GONE, found.getVisibility());
        // cleared before the answers came: they no longer show the list
        field.setText("spa");
        // Cleared before the search answers come back; settle lets those late answers arrive, and
        // the list must still stay hidden.
        field.setText("");
        AppTestSupport.settle(1000);
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void onePictureShowsAloneAndAMissingWhatsAppIsSaid() {
        // Business 3 has a single picture, so the placeholder image shows and the slider stays
        // hidden.
        DetailActivity chai = open(3);
        assertEquals(View.VISIBLE, chai.findViewById(R.id.iv_noimage).getVisibility());
        assertEquals(View.GONE, chai.findViewById(R.id.poster_slider).getVisibility());
        // Dropped so the null check after the click only sees what the click started.
        drain(chai);
        click(chai.findViewById(R.id.img_whatsapp));
        assertEquals(chai.getString(R.string.msg_wnoisnotfound), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chai).getNextStartedActivity());
    }

    @Test
    public void socialLinksOpenTheirAppOrAViewer() {
        // Three links are stored for business 1 as its owner: facebook, a linkdin URL with a
        // scheme, and an "other" link with none.
        post(server, "9000000001", "ravi1234", "updateBusinessDetail",
                "{\"business_del_id\":1,\"facebook\":\"https://facebook.com/spicegarden\",\"linkdin\":\"https://spicegarden.example\",\"other\":\"spicegarden.example/menu\"}");
        DetailActivity detail = open(1);
        RecyclerView links = detail.findViewById(R.id.rv_social_media);
        layout(links, 320);
        drain(detail);
        // Facebook needs its app, which is not present here, so a toast is shown and no screen
        // starts.
        click(links.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_social_icon));
        assertEquals(detail.getString(R.string.msg_the_application_does_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(links.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_social_icon));
        // A plain web link falls back to an ACTION_VIEW intent carrying the stored URL unchanged.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://spicegarden.example", view.getDataString());
        // a link stored without a scheme, which no app handles
        shadowOf(detail.getApplication()).checkActivities(true);
        // Reset so the assertion below reads the toast from this click, not the identical earlier
        // one.
        ShadowToast.reset();
        click(links.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_social_icon));
        assertEquals(detail.getString(R.string.msg_the_application_does_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineIsSaidOnTheScreenInUse() {
        ConnectivityManager cm = (ConnectivityManager) globals.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile network reported as disconnected, so the app sees itself offline on every screen
        // built after this.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The dashboard shows the offline alert during setup, with no wait needed.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // Destroyed so any alert seen next must come from the search screen.
        dashboard.destroy();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_searchservice)).setText("spa");
        // A different dialog object proves the search screen raised its own alert instead of
        // reusing the dashboard's.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aFavouriteIsEachUsersOwnAndCanBeUndone() {
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        // Marks business 1 as a favourite for the user with mobile 9000000003; the toast confirms
        // the server accepted it.
        click(open(1).findViewById(R.id.cb_fav));
        waitUntil(() -> globals.getString(R.string.msg_fav).equals(ShadowToast.getTextOfLatestToast()));

        // Session cleared before switching user so the next sign-in starts from nothing.
        globals.clearAll();
        AppTestSupport.signIn(server, globals, "9000000002", "meera1234");
        // Another user does not see the first user's favourite.
        assertFalse(((CheckBox) open(1).findViewById(R.id.cb_fav)).isChecked());

        globals.clearAll();
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        CheckBox fav = open(1).findViewById(R.id.cb_fav);
        // Back as the first user, the mark is read back from the server as checked.
        assertTrue(fav.isChecked());
        click(fav);
        waitUntil(() -> globals.getString(R.string.msg_unfav).equals(ShadowToast.getTextOfLatestToast()));
        // After undoing, a freshly opened screen shows it unchecked, so the removal was stored
        // too.
        assertFalse(((CheckBox) open(1).findViewById(R.id.cb_fav)).isChecked());
    }

    @Test
    public void aReviewNeedsAUserAndStars() {
        // a guest is asked to log in
        DetailActivity guest = open(1);
        // Dropped so the next started activity is the one the login button opens.
        drain(guest);
        click(guest.findViewById(R.id.btn_submit));
        // A guest's submit opens a dialog whose login button leads to LoginActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // no stars: refused when adding, and when updating
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        DetailActivity user = open(1);
        ((EditText) user.findViewById(R.id.et_comment)).setText("No stars");
        click(user.findViewById(R.id.btn_submit));
        assertEquals(user.getString(R.string.msg_plz_give_rating), ShadowToast.getTextOfLatestToast());
        // res "0" from the server confirms the refused review was never stored.
        assertEquals("0", post(server, "9000000003", "arjun1234", "getRatingDetail",
                "{\"business_del_id\":1,\"user_id\":3}").get("res").getAsString());

        // A review added outside the app turns the submit button into Update.
        post(server, "9000000003", "arjun1234", "addratingdetail",
                "{\"business_del_id\":1,\"user_id\":3,\"rating_star\":3,\"rating_description\":\"Fine\"}");
        DetailActivity rated = open(1);
        // The button text changes only after the existing review loads, so the test waits for it.
        waitUntil(() -> rated.getString(R.string.btn_update).equals(BrowseJobsTest.text(rated, R.id.btn_submit)));
        ((com.fuzzproductions.ratingbar.RatingBar) rated.findViewById(R.id.rating_bar)).setRating(0);
        click(rated.findViewById(R.id.btn_submit));
        assertEquals(rated.getString(R.string.msg_plz_give_rating), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLanguageMustBeChosen() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        drain(d);
        click(d.findViewById(R.id.tv_language));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK pressed with no language picked.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals(d.getString(R.string.err_please_select_the_language), ShadowToast.getTextOfLatestToast());
        // The dialog stays open and no screen starts, so the user must still choose.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals("", globals.getLanguage());
    }

    @Test
    public void aGetRequestWithABodyIsSent() throws java.io.IOException {
        // GetRequest sends a JSON body; the backend answers getCategory with res "1".
        APIService api = RetrofitClient.getClient(server.baseUrl()).create(APIService.class);
        RequestBody filter = RequestBody.create(MediaType.parse("application/json"), "{\"filter\":\"spa\"}");
        String answer = api.GetRequest("getCategory", filter).execute().body().string();
        assertEquals("1", new Gson().fromJson(answer, JsonObject.class).get("res").getAsString());
    }

    // ---- helpers

    /** The update dialog now showing, or null. */
    private static Dialog updateDialog() {
        // Keeps the last dialog that is both showing and has a confirm button; dialogs from
        // earlier cases stay in the shown list, so isShowing must be checked.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_confirm_request) != null) found = dialog;
        }
        return found;
    }

    /** Forgets the screens started so far (the location permission request among them). */
    private static void drain(Activity activity) {
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Posts to the backend as the given user, outside the app; returns the answer. */
    static JsonObject post(BackendServer server, String mobile, String password, String path, String body) {
        // Logs in on every call and sends the returned Accesstoken as a Bearer header; a failed
        // login makes get return null and throws.
        JsonObject login = call(server, "login", "{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}", null);
        return call(server, path, body, "Bearer " + login.get("Accesstoken").getAsString());
    }

    private static JsonObject call(BackendServer server, String path, String body, String authorization) {
        // Every request is a JSON POST, whatever the path.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body));
        // Login itself passes null and goes out without the header.
        if (authorization != null) request.header("authorization", authorization);
        // Try-with-resources closes the response; an IOException becomes an AssertionError so
        // callers fail the test without declaring exceptions.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
