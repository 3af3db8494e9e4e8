/*
 * Robolectric tests that drive the "List a Business" flow through a local backend. The flow runs
 * from the dashboard drawer through the listing screen's three steps, then the subscription
 * screen, a simulated payment, the category search and the transactions screen. Each test gets a
 * fresh server, a cleared SingletonListBusiness and a geocoder entry from setUp, then signs in
 * through openListing or AppTestSupport.signIn. Static helpers fill steps, start child screens and
 * hand their results back. Tests check the UI, the singleton the steps write into, and the
 * server's own answers read through post. When a child screen is built, the listing's
 * ActivityController is paused first and resumed after the child finishes, so the listing sees a
 * normal return.
 */
package com.dalrolor.advertisement.listing;

import com.dalrolor.advertisement.TestGeocoder;
import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.settle;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.listbusiness.ReferenceByAcitivity;
import com.dalrolor.advertisement.listbusiness.SocialMediaActivity;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.subscription.SubscriptionActivity;
import com.dalrolor.advertisement.transaction.TranscationActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Listing a business from the drawer: the three steps, the subscription and payment, and the transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class ListBusinessJobsTest {

    /**
     * A new backend for each test, passed to the static helpers so they can reach it without an
     * instance.
     */
    BackendServer server;
    /**
     * The application as Globals; post reads its user token, so direct server calls go as whoever
     * signed in last.
     */
    Globals globals;

    @Before
    public void setUp() {
        // Started before any screen is built, since every test's screens and direct calls talk to
        // this server.
        server = AppTestSupport.startBackend();
        globals = (Globals) RuntimeEnvironment.getApplication();
        // A fresh process has no business being listed yet.
        SingletonListBusiness.getInstance().clearInstance();
        // TestGeocoder is installed as a shadow by the class's @Config; this entry is what
        // pickArea's "Navrangpura" resolves to, giving the city and pin code that step 1 asserts.
        TestGeocoder.add("Navrangpura", null, "Navrangpura", "Ahmedabad", "380009", 23.0365, 72.5611);
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next one starts from a new server.
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void step1BusinessDetailsFromTheDrawer() {
        // The account's name and mobile number are already in step 1's fields, so the listing
        // screen fills them from the signed-in user.
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        assertEquals("Arjun Mehta", text(list, R.id.et_contact_person));
        assertEquals("9000000003", text(list, R.id.et_mobile_no));

        // openDialog waits out the loading spinner first; the search text "rest" narrows the
        // category list to a single row.
        Dialog categories = openDialog(list, R.id.tv_business_category);
        type(categories.findViewById(R.id.et_search), "rest");
        assertEquals(1, ((RecyclerView) categories.findViewById(R.id.rv_business_category)).getAdapter().getItemCount());
        // find walks the dialog's whole decor view for a shown view with exactly this text.
        click(find(categories.getWindow().getDecorView(), "Restaurants"));
        click(categories.findViewById(R.id.btn_ok));
        assertEquals("Restaurants", text(list, R.id.tv_business_category));

        Dialog subs = openDialog(list, R.id.tv_sub_category);
        type(subs.findViewById(R.id.et_search), "indian");
        // With the search "indian", select-all takes only the two filtered rows. While the dialog
        // is open the field shows them joined by a bare comma, and after OK by " , ".
        click(subs.findViewById(R.id.cb_select_all));
        assertEquals("North Indian,South Indian", text(list, R.id.tv_sub_category));
        click(subs.findViewById(R.id.btn_ok));
        assertEquals("North Indian , South Indian", text(list, R.id.tv_sub_category));
        // Reopening keeps the earlier choice, and the newly ticked "Chinese" is added after it,
        // giving three names.
        subs = openDialog(list, R.id.tv_sub_category);
        click(find(subs.getWindow().getDecorView(), "Chinese"));
        click(subs.findViewById(R.id.btn_ok));
        assertEquals("North Indian , South Indian , Chinese", text(list, R.id.tv_sub_category));

        // The area comes from the autocomplete screen; city and pin code come from the geocoder
        // entry added in setUp.
        pickArea(list, "Navrangpura");
        assertEquals("Navrangpura", text(list, R.id.et_area));
        assertEquals("Ahmedabad", text(list, R.id.et_city));
        assertEquals("380009", text(list, R.id.et_pin_code));

        type(list.findViewById(R.id.et_business_name), "Arjun Tea House");
        type(list.findViewById(R.id.et_building_name), "Shop 4, Sun Plaza");
        // Next moves currentStep from 0 to 1. Step 2's year field now exists and the button still
        // reads "Next".
        click(list.btn_next);
        assertEquals(1, list.currentStep);
        assertNotNull(list.findViewById(R.id.et_year_of_establishment));
        assertEquals("Next", list.btn_next.getText().toString());
    }

    @Test
    public void step2AdditionalInfoWithSocialLinksAndMedia() throws IOException {
        ActivityController<ListBusinessActivity> controller = openListing(server, globals, "9000000003", "arjun1234");
        ListBusinessActivity list = controller.get();
        // fillStep1 ends on step 2, so the social links and media below are added there.
        fillStep1(list);

        // The Facebook entry is a bare name. Step 2 later stores it as a full facebook.com address
        // in lower case (asserted at the end of this test).
        addSocialLinks(controller, "ArjunTea", "https://instagram.com/arjuntea");
        RecyclerView icons = list.findViewById(R.id.rv_social_media);
        // One icon per filled link, Facebook first.
        assertEquals(2, icons.getChildCount());
        assertEquals(R.drawable.icon_facebook, iconOf(icons.getChildAt(0)));
        assertEquals(R.drawable.icon_insta, iconOf(icons.getChildAt(1)));

        // Item 0 of the chooser adds an image and item 1 a video, so the order here is image,
        // video, image.
        addMedia(list, 0, mediaFile("shop.png"));
        addMedia(list, 1, mediaFile("tour.mp4"));
        addMedia(list, 0, mediaFile("menu.png"));
        RecyclerView media = list.findViewById(R.id.rv_image_upload);
        assertEquals(3, media.getAdapter().getItemCount());
        // Only the second row, the video, is checked for the play badge.
        assertEquals(View.VISIBLE, media.getChildAt(1).findViewById(R.id.iv_play).getVisibility());
        click(media.getChildAt(0).findViewById(R.id.ib_cancel));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer to the remove prompt keeps all three items.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(0);
        assertEquals(3, media.getAdapter().getItemCount());
        click(media.getChildAt(0).findViewById(R.id.ib_cancel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        assertEquals(2, media.getAdapter().getItemCount());

        type(list.findViewById(R.id.et_year_of_establishment), "2015");
        type(list.findViewById(R.id.et_email), "arjun@example.com");
        type(list.findViewById(R.id.et_business_website), "www.arjuntea.in");
        // Next on step 2 moves to step 3, where the button becomes "Save", and writes step 2 into
        // the singleton.
        click(list.btn_next);
        assertEquals(2, list.currentStep);
        assertEquals("Save", list.btn_next.getText().toString());
        SingletonListBusiness listing = SingletonListBusiness.getInstance();
        assertEquals("2015", listing.getYear_of_establishment());
        assertEquals("https://www.facebook.com/arjuntea", listing.getFacebook());
        assertEquals("https://instagram.com/arjuntea", listing.getInstagram());
        assertEquals(2, listing.getMedia().size());
        // Index 0 is now tour.mp4, the video, because shop.png was removed from the front.
        assertEquals(2, listing.getMedia().get(0).getMediaType());
        // The remaining image is kept as a local path to the picked file, not as an uploaded
        // address.
        assertTrue(new File(listing.getMedia().get(1).getMediaUrl()).isFile());
    }

    @Test
    public void step3HoursAndAReferenceChosenByName() {
        // A fresh account, registered straight on the server, whose listing has no reference
        // filled in yet.
        register("9000000005", "Neha", "Patel");
        ActivityController<ListBusinessActivity> controller = openListing(server, globals, "9000000005", "neha1234");
        ListBusinessActivity list = controller.get();
        fillStep1(list);
        // Only the year is filled on step 2 before moving to step 3.
        type(list.findViewById(R.id.et_year_of_establishment), "2015");
        click(list.btn_next);

        // Times are picked in 24-hour form and shown in 12-hour form with AM/PM: 21:30 becomes
        // "09:30 PM".
        setTime(list, R.id.tv_time_start, 9, 0);
        setTime(list, R.id.tv_time_end, 21, 30);
        assertEquals("09:00 AM", text(list, R.id.tv_time_start));
        assertEquals("09:30 PM", text(list, R.id.tv_time_end));
        // Select-all copies the first row's start and end times into the other day rows.
        click(list.findViewById(R.id.check_select_all));
        assertEquals("09:00 AM", text(list, R.id.tv_time_start6));
        assertEquals("09:30 PM", text(list, R.id.tv_time_end6));
        // The delete icon iv_del_7 empties the fields suffixed 6.
        click(list.findViewById(R.id.iv_del_7));
        assertEquals("", text(list, R.id.tv_time_start6));
        assertEquals("", text(list, R.id.tv_time_end6));

        // For this user the read-only reference block is hidden, so the reference is chosen
        // through the editable field.
        assertEquals(View.GONE, list.findViewById(R.id.ll_refer_code_not_editable1).getVisibility());
        click(list.findViewById(R.id.et_refer_code));
        Intent started = shadowOf(list).getNextStartedActivity();
        // The listing is paused before the reference screen is built and resumed after that screen
        // finishes. The chosen name only shows after resume.
        controller.pause();
        ReferenceByAcitivity reference = Robolectric.buildActivity(ReferenceByAcitivity.class, started).setup().get();
        type(reference.findViewById(R.id.et_referenceed_by), "meer");
        // The name list fills from a server search after typing "meer", so the test waits for the
        // row.
        waitUntil(() -> find(reference.findViewById(R.id.rv_rblistview), "Meera Joshi") != null);
        click(find(reference.findViewById(R.id.rv_rblistview), "Meera Joshi"));
        // Picking a row finishes the reference screen at once.
        assertTrue(reference.isFinishing());
        controller.resume();
        assertEquals("Meera Joshi", text(list, R.id.et_refer_code));

        click(list.btn_next);
        // Next on the last step starts the subscription screen instead of moving to another step.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        SingletonListBusiness listing = SingletonListBusiness.getInstance();
        // The cleared day is left out of the hours, leaving six entries, so index 5 holds day 6
        // with the copied end time.
        assertEquals(6, listing.getHour_operation().size());
        assertEquals(6, listing.getHour_operation().get(5).getDay());
        assertEquals("09:30 PM", listing.getHour_operation().get(5).getEnd_time());
        // The reference is stored as an id string, not as the name shown in the field.
        assertEquals("2", listing.getReference_id());
    }

    /**
     * Native graphics and a fixed screen size make layout give real view sizes, which the OK
     * button's height check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void subscriptionAndPaymentListTheBusiness() throws IOException {
        ActivityController<ListBusinessActivity> controller = openListing(server, globals, "9000000003", "arjun1234");
        ListBusinessActivity list = controller.get();
        fillStep1(list);
        // Instagram is left empty, so the server later stores "" for it.
        addSocialLinks(controller, "arjuntea", "");
        File picture = mediaFile("shop.png");
        addMedia(list, 0, picture);
        addMedia(list, 1, mediaFile("tour.mp4"));
        type(list.findViewById(R.id.et_year_of_establishment), "2015");
        type(list.findViewById(R.id.et_email), "arjun@example.com");
        click(list.btn_next);
        setTime(list, R.id.tv_time_start, 9, 0);
        setTime(list, R.id.tv_time_end, 21, 30);
        // For this user a reference code and name are already filled in and shown read-only.
        assertEquals("CA1001", text(list, R.id.tv_refer_code));
        assertEquals("Ravi Shah", text(list, R.id.tv_refer_code_name));
        click(list.btn_next);

        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView offers = subscription.findViewById(R.id.rv_offers);
        // The subscription screen loads its two offers from the server.
        waitUntil(() -> offers.getChildCount() == 2);
        assertEquals("Basic", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_package_data)).getText().toString());
        // Empties the queue of started screens so the check after "Select now" sees only what that
        // click started.
        while (shadowOf(subscription).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        click(offers.getChildAt(0).findViewById(R.id.btn_select_now));
        // Razorpay's checkout has no key here, so it opens no payment and the listing stays unpaid.
        assertNull(shadowOf(subscription).getNextStartedActivity());
        settle(500);
        // Without payment the server still answers res "0" for this user's business, so nothing
        // has been listed yet.
        assertEquals("0", post(server, globals, "getuserWiseBusinessDetail", new JsonObject()).get("res").getAsString());

        // The payment callback is called directly as a success, which saves the listing and shows
        // a dialog.
        subscription.onPaymentSuccess("pay_test");
        // Waits for the result dialog rather than the spinner, recognised by its btn_ok.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        settle(0);
        // The dialog can't be cancelled, so its OK has to show.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).getHeight() > 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // OK goes back to the dashboard.
        Intent home = shadowOf(subscription).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        // Once the listing exists, the drawer offers "View a business" and no longer "List a
        // Business".
        waitUntil(() -> drawerRow(dashboard, dashboard.getString(R.string.nav_view_a_business)) != null);
        assertNull(drawerRow(dashboard, dashboard.getString(R.string.nav_list_a_business)));

        // The saved business as the server returns it. Its fields come from all three steps and
        // the reference.
        JsonObject business = post(server, globals, "getuserWiseBusinessDetail", new JsonObject()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Arjun Tea House", business.get("business_name").getAsString());
        assertEquals(1, business.get("category_id").getAsInt());
        assertEquals(101, business.getAsJsonArray("business_sub_category").get(0).getAsJsonObject().get("category_id").getAsInt());
        assertEquals("Arjun Mehta", business.get("contact_person").getAsString());
        assertEquals("Navrangpura", business.get("area").getAsString());
        assertEquals(380009, business.get("pincode").getAsInt());
        assertEquals(2015, business.get("year_of_establishment").getAsInt());
        assertEquals("arjun@example.com", business.get("business_email").getAsString());
        assertEquals("https://www.facebook.com/arjuntea", business.get("facebook").getAsString());
        assertEquals("", business.get("instagram").getAsString());
        assertEquals("Monday", business.getAsJsonArray("business_time").get(0).getAsJsonObject().get("day").getAsString());
        assertEquals(1, business.getAsJsonObject("business_user_reference").get("user_id").getAsInt());
        assertEquals(2, business.getAsJsonArray("business_media").size());
        // Both media files were copied from the same source file, so each download must match the
        // picture's byte count. The mp4 is no exception.
        for (com.google.gson.JsonElement media : business.getAsJsonArray("business_media")) {
            String url = media.getAsJsonObject().get("media_url").getAsString();
            assertTrue(url.startsWith(server.rootUrl() + "/click-advertisement/"));
            assertEquals(picture.length(), get(url).length);
        }

        // The category's list, opened as the dashboard's category grid opens it, then the detail with the picture.
        Intent category = new Intent(globals, SearchListActivity.class).putExtra("category_id", 1).putExtra("category_name", "Restaurants");
        // Built straight from an intent, with no dashboard grid click.
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, category).setup().get();
        waitUntil(() -> find(results.getWindow().getDecorView(), "Arjun Tea House") != null);
        // The click goes to the list row that holds the matching text, and the detail screen is
        // started for a result.
        click(rowOf(find(results.getWindow().getDecorView(), "Arjun Tea House")));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(results).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView images = detail.findViewById(R.id.rv_images);
        // Of the two uploaded media, the detail's image list shows one item.
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
    }

    @Test
    public void transactionsAndPackagesFromTheDrawer() {
        // Signed in as the account whose purchases the transactions screen lists.
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        settle(500);
        // The drawer's subscription item opens the transactions screen.
        click(drawerRow(dashboard, dashboard.getString(R.string.nav_subscription)));
        TranscationActivity transactions = Robolectric.buildActivity(TranscationActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView packages = transactions.findViewById(R.id.rv_subscription_package);
        // Its first tab lists the two packages from the server.
        waitUntil(() -> packages.getChildCount() == 2);
        assertEquals("Premium", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_package_data)).getText().toString());

        ((com.google.android.material.tabs.TabLayout) transactions.findViewById(R.id.transction_tablayout)).getTabAt(1).select();
        RecyclerView payments = transactions.findViewById(R.id.rv_transactionlist);
        waitUntil(() -> payments.getChildCount() == 1);
        TextView status = payments.getChildAt(0).findViewById(R.id.tv_payment_status);
        assertEquals("Completed", status.getText().toString());
        assertEquals(transactions.getColor(R.color.color_light_green), status.getCurrentTextColor());
        // The app sends no package with a listing, so its payment names none.
        assertEquals("Online", ((TextView) payments.getChildAt(0).findViewById(R.id.tv_payment_mode)).getText().toString());
        assertEquals("", ((TextView) payments.getChildAt(0).findViewById(R.id.tv_payment_type)).getText().toString());
    }

    /** Step 1 filled with a category, one sub-category, the area and the rest, then Next. */
    static void fillStep1(ListBusinessActivity list) {
        // Only one sub-category is picked here, unlike step1BusinessDetailsFromTheDrawer.
        Dialog categories = openDialog(list, R.id.tv_business_category);
        click(find(categories.getWindow().getDecorView(), "Restaurants"));
        click(categories.findViewById(R.id.btn_ok));
        Dialog subs = openDialog(list, R.id.tv_sub_category);
        click(find(subs.getWindow().getDecorView(), "North Indian"));
        click(subs.findViewById(R.id.btn_ok));
        pickArea(list, "Navrangpura");
        type(list.findViewById(R.id.et_business_name), "Arjun Tea House");
        type(list.findViewById(R.id.et_building_name), "Shop 4, Sun Plaza");
        // Callers rely on being on step 2 afterwards, so the step is asserted rather than assumed.
        click(list.btn_next);
        assertEquals(1, list.currentStep);
    }

    /** Adds links on the social media screen (started from step 2) and comes back to step 2. */
    static void addSocialLinks(ActivityController<ListBusinessActivity> controller, String facebook, String instagram) {
        ListBusinessActivity list = controller.get();
        click(list.findViewById(R.id.iv_add_social_media));
        // Takes the social screen's intent off the queue so later checks don't see it.
        Intent started = shadowOf(list).getNextStartedActivity();
        // Pausing before the child is built and resuming after it finishes matches the lifecycle
        // of a real return. The new icons show after the resume.
        controller.pause();
        SocialMediaActivity social = Robolectric.buildActivity(SocialMediaActivity.class, started).setup().get();
        type(social.findViewById(R.id.et_facebook), facebook);
        type(social.findViewById(R.id.et_instagarm), instagram);
        click(social.findViewById(R.id.btn_save));
        // Save must finish the social screen, or the links were not accepted.
        assertTrue(social.isFinishing());
        controller.resume();
        // Lets work posted by the resume run before callers count the icons.
        settle(0);
    }

    /** Adds a file through step 2's chooser: item 0 picks an image, item 1 a video. */
    static void addMedia(ListBusinessActivity list, int item, File file) {
        click(list.findViewById(R.id.iv_add_image));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The media chooser dialog has image at item 0 and video at item 1; the click starts a
        // picker for a result.
        shadowOf(chooser).clickOnItem(item);
        settle(0);
        // The picker intent is taken off the queue and answered directly with the file's URI; no
        // picker screen is built.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle(0);
    }

    /** A file in the app's files folder, with the bytes of a stand-in picture (videos too: nothing plays them here). */
    static File mediaFile(String name) throws IOException {
        // Every name gets a copy of the same source file, read relative to the working directory.
        // REPLACE_EXISTING lets a name be written again.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        java.nio.file.Files.copy(new File("stubs/backend/media/biz1.png").toPath(), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    static void setTime(ListBusinessActivity list, int viewId, int hour, int minute) {
        click(list.findViewById(viewId));
        // The click on the time field opens a TimePickerDialog, which becomes the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The time is only applied when the positive button is pressed; updateTime alone does not
        // change the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
    }

    static int iconOf(View row) {
        // Robolectric's drawable shadow gives back the resource id the icon was created from, so
        // rows compare against R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_social_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Registers a user through the server's OTP and registration calls. */
    void register(String mobile, String first, String last) {
        JsonObject otp = new JsonObject();
        // The same JSON object is reused: first just the number for getOTP, then with the OTP the
        // server last issued for it.
        otp.addProperty("mobile_number", mobile);
        post(server, globals, "getOTP", otp);
        otp.addProperty("otp", server.lastOtp(mobile));
        post(server, globals, "verifyOTP", otp);
        JsonObject user = new JsonObject();
        user.addProperty("first_name", first);
        user.addProperty("last_name", last);
        user.addProperty("email_id", first.toLowerCase(Locale.ROOT) + "@example.com");
        user.addProperty("mobile_number", mobile);
        user.addProperty("password", first.toLowerCase(Locale.ROOT) + "1234");
        user.addProperty("confirm_password", first.toLowerCase(Locale.ROOT) + "1234");
        // res "1" is what a successful registration returns here.
        assertEquals("1", post(server, globals, "register", user).get("res").getAsString());
    }

    /** Asks the server directly, with the signed-in user's token. */
    static JsonObject post(BackendServer server, Globals globals, String path, JsonObject body) {
        // The path is appended to the server's base URL, and the token of whoever is signed in on
        // Globals goes as a bearer header.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("authorization", "Bearer " + globals.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply body is parsed as a JSON object for the caller to read fields from.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            // Network errors become AssertionError so tests fail without declaring IOException.
            throw new AssertionError(e);
        }
    }

    static byte[] get(String url) throws IOException {
        // Fetches a URL with no token and returns its raw bytes; used to check uploaded media
        // sizes.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Opens the drawer's "List a Business" for the user and returns the listing screen on step 1. */
    static ActivityController<ListBusinessActivity> openListing(BackendServer server, Globals globals, String mobile, String password) {
        // Signs in first, so the dashboard built below loads for this user.
        AppTestSupport.signIn(server, globals, mobile, password);
        // Permissions are granted to the application up front, so the screens take their granted
        // branch and no permission prompt appears.
        shadowOf((Application) globals).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Gives the dashboard time to bind its drawer rows; drawerRow only sees rows that already
        // exist.
        settle(500);
        click(drawerRow(dashboard, dashboard.getString(R.string.nav_list_a_business)));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ListBusinessActivity.class.getName(), started.getComponent().getClassName());
        // Returns the controller, not the activity, so callers can pause and resume the listing
        // around child screens.
        ActivityController<ListBusinessActivity> list = Robolectric.buildActivity(ListBusinessActivity.class, started).setup();
        // Lets the listing's first requests and posted work run before the caller looks at step 1.
        settle(300);
        return list;
    }

    /** Waits for the server's answer (the loading spinner closes), then clicks the field and returns its dialog. */
    static Dialog openDialog(Activity activity, int fieldId) {
        // Without this wait, the latest dialog could still be the loading spinner instead of the
        // field's dialog.
        awaitSpinner();
        click(activity.findViewById(fieldId));
        // After the click, the field's dialog is the latest one and must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until no dialog (the loading spinner of a request) is showing. */
    static void awaitSpinner() {
        // Looks only at the latest dialog; with none shown yet, it passes at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the area field, types the place on the autocomplete screen and hands its answer back. */
    static void pickArea(ListBusinessActivity list, String place) {
        View area = list.findViewById(R.id.et_area);
        // Both events share one timestamp and the same point, forming a single tap on the field.
        long now = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The tap starts the Places autocomplete screen for a result, which is checked and then
        // built.
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The first EditText on the autocomplete screen takes the place name, and "Select"
        // finishes the screen with its result.
        type(find(autocomplete.getWindow().getDecorView(), EditText.class), place);
        click(find(autocomplete.getWindow().getDecorView(), "Select"));
        // The autocomplete's result code and intent are handed back to the listing as the system
        // would.
        shadowOf(list).receiveResult(search, shadowOf(autocomplete).getResultCode(), shadowOf(autocomplete).getResultIntent());
        settle(100);
    }

    static View drawerRow(DashboardActivity dashboard, String label) {
        RecyclerView rows = dashboard.findViewById(R.id.rv_drawerlist);
        // Only rows the RecyclerView has already laid out are searched, so the result is null
        // until the drawer list is bound.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_draweritem);
            if (text.getText().toString().equals(label) && row.getVisibility() == View.VISIBLE) {
                return row;
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View rowOf(View view) {
        // Climbs parents until the direct parent is a RecyclerView, so the view must lie inside
        // one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
        // Lets work posted by the text change run before the next check, such as the dialogs'
        // search filtering.
        settle(0);
    }

    /** The first shown view with exactly this text. */
    static View find(View root, String text) {
        // A hidden view and its whole subtree are skipped, so text in a dismissed dialog or gone
        // layout is not matched.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Unlike the text search, this one ignores visibility, and the root itself counts as a
        // match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
