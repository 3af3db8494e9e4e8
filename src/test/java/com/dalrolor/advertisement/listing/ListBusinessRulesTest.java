/*
 * Exercises the business-listing wizard in ListBusinessActivity against a backend that is started
 * and stopped around each test. It checks the order of the step checks, the category and
 * sub-category dialogs, step restore after recreation, the social-link screen, the ten-item media
 * limit, and that nothing is stored when the payment flow fails. Each test first clears the shared
 * SingletonListBusiness, because the wizard writes into it and it outlives the activity.
 * refusedWith is the common probe: it taps Next, then asserts both the error toast and that the
 * step index did not move. That is why a chain of its calls proves the order in which the checks
 * run.
 */
package com.dalrolor.advertisement.listing;

import com.dalrolor.advertisement.TestGeocoder;
import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.settle;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.addMedia;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.fillStep1;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.find;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.mediaFile;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.openDialog;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.openListing;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.pickArea;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.post;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.text;
import static com.dalrolor.advertisement.listing.ListBusinessJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.listbusiness.SocialMediaActivity;
import com.dalrolor.advertisement.subscription.SubscriptionActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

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
import org.robolectric.shadows.ShadowToast;

/** The checks of the listing steps and the payment gate in front of the listing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestGeocoder.class)
public class ListBusinessRulesTest {

    /**
     * Backend for the current test only; setUp replaces it and tearDown stops it, so no test sees
     * another's stored listings or payments.
     */
    BackendServer server;
    /**
     * The application object cast to Globals; tests read the logged-in user and socialList from
     * it.
     */
    Globals globals;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        globals = (Globals) RuntimeEnvironment.getApplication();
        // Needed because the singleton survives between tests; without the reset, a previous
        // test's name, category or media would already be filled in.
        SingletonListBusiness.getInstance().clearInstance();
        // Seeds the test geocoder with the Navrangpura address and coordinates that picking that
        // area resolves against.
        TestGeocoder.add("Navrangpura", null, "Navrangpura", "Ahmedabad", "380009", 23.0365, 72.5611);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void step1ChecksEachFieldInOrder() {
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        // These two are emptied so that their empty-field errors can be reached in turn below.
        type(list.findViewById(R.id.et_contact_person), "");
        type(list.findViewById(R.id.et_mobile_no), "");

        // Each refusal is checked before the field is filled, so the sequence pins the exact
        // order: name, category, contact person, mobile, landline, building, area, city, pin.
        refusedWith(list, R.string.err_empty_business_name);
        type(list.findViewById(R.id.et_business_name), "Arjun Tea House");
        refusedWith(list, R.string.err_empty_business_category);
        Dialog categories = openDialog(list, R.id.tv_business_category);
        click(find(categories.getWindow().getDecorView(), "Restaurants"));
        click(categories.findViewById(R.id.btn_ok));
        refusedWith(list, R.string.err_empty_contact_person_name);
        type(list.findViewById(R.id.et_contact_person), "Arjun 2");
        // A digit in the person's name is refused, while "Arjun Mehta" passes.
        refusedWith(list, R.string.err_valid_contact_person_name);
        type(list.findViewById(R.id.et_contact_person), "Arjun Mehta");
        refusedWith(list, R.string.err_empty_mobile_number);
        // Five digits are refused; the ten-digit "9000000003" passes.
        type(list.findViewById(R.id.et_mobile_no), "90000");
        refusedWith(list, R.string.err_valid_mobile_number);
        type(list.findViewById(R.id.et_mobile_no), "9000000003");
        // A short landline is refused, yet clearing it lets the checks go on, so the landline is
        // optional but checked when present.
        type(list.findViewById(R.id.et_landline_no), "07926");
        refusedWith(list, R.string.err_valid_landline_number);
        type(list.findViewById(R.id.et_landline_no), "");
        refusedWith(list, R.string.err_empty_building_name);
        type(list.findViewById(R.id.et_building_name), "Shop 4, Sun Plaza");
        refusedWith(list, R.string.err_empty_area);
        pickArea(list, "Navrangpura");
        // City and pin are emptied after the area is picked so that their own checks are reached.
        type(list.findViewById(R.id.et_city), "");
        refusedWith(list, R.string.err_empty_city);
        type(list.findViewById(R.id.et_city), "Ahmedabad");
        type(list.findViewById(R.id.et_pin_code), "");
        refusedWith(list, R.string.err_empty_pin_code);
        // "38000" has five digits and is refused; the six-digit "380009" passes.
        type(list.findViewById(R.id.et_pin_code), "38000");
        refusedWith(list, R.string.err_valid_pin_code);
        type(list.findViewById(R.id.et_pin_code), "380009");
        // Tapping the step header at index 2 goes straight to currentStep 2, and the typed name is
        // then in the singleton.
        click(list.stepView.getChildAt(2));
        assertEquals(2, list.currentStep);
        assertEquals("Arjun Tea House", SingletonListBusiness.getInstance().getBusiness_name());
    }

    @Test
    public void step1DialogsKeepOnlyWhatOkConfirms() {
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        Dialog categories = openDialog(list, R.id.tv_business_category);
        click(find(categories.getWindow().getDecorView(), "Restaurants"));
        click(categories.findViewById(R.id.btn_ok));
        // Doctors is ticked but cancelled; the category id 1 asserted at the end is the one kept
        // from the earlier Restaurants OK.
        categories = openDialog(list, R.id.tv_business_category);
        click(find(categories.getWindow().getDecorView(), "Doctors"));
        click(categories.findViewById(R.id.btn_cancel));

        // A tick that is cancelled must not come back: reopening and pressing OK gives an empty
        // sub-category text.
        Dialog subs = openDialog(list, R.id.tv_sub_category);
        click(find(subs.getWindow().getDecorView(), "Chinese"));
        click(subs.findViewById(R.id.btn_cancel));
        subs = openDialog(list, R.id.tv_sub_category);
        click(subs.findViewById(R.id.btn_ok));
        assertEquals("", text(list, R.id.tv_sub_category));
        subs = openDialog(list, R.id.tv_sub_category);
        // Select-all followed by unticking Chinese leaves two items. The search filter "south"
        // hides North Indian, yet OK still keeps it, joined as "North Indian , South Indian".
        click(subs.findViewById(R.id.cb_select_all));
        click(find(subs.getWindow().getDecorView(), "Chinese"));
        type(subs.findViewById(R.id.et_search), "south");
        click(subs.findViewById(R.id.btn_ok));
        assertEquals("North Indian , South Indian", text(list, R.id.tv_sub_category));

        // The remaining required fields are filled so that Next passes and the category id is
        // written to the singleton.
        pickArea(list, "Navrangpura");
        type(list.findViewById(R.id.et_business_name), "Arjun Tea House");
        type(list.findViewById(R.id.et_building_name), "Shop 4, Sun Plaza");
        click(list.btn_next);
        assertEquals(1, SingletonListBusiness.getInstance().getCategory_id());
    }

    @Test
    public void aRecreatedWizardStaysOnItsStep() {
        ActivityController<ListBusinessActivity> controller = openListing(server, globals, "9000000003", "arjun1234");
        fillStep1(controller.get());
        // The activity is rebuilt, and settle(0) lets posted work run. currentStep and the step
        // view must both still be 1, so the wizard restores its step rather than starting at the
        // first one.
        ListBusinessActivity list = controller.recreate().get();
        settle(0);
        assertEquals(1, list.currentStep);
        assertEquals(1, list.stepView.getCurrentStep());
        type(list.findViewById(R.id.et_year_of_establishment), "2015");
        click(list.btn_next);
        assertEquals(2, list.currentStep);
        // On the last step (index 2), the Next button shows the Save text.
        assertEquals(list.getString(R.string.btn_save), list.btn_next.getText().toString());
    }

    @Test
    public void step2YearHasFourDigitsAndIsNotAfterThisYearThenEmailAndWebsite() {
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        fillStep1(list);
        // Taken from the calendar, so the future-year case stays valid whatever year the test runs
        // in.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        refusedWith(list, R.string.err_empty_year_of_establishment);
        // Three digits and next year are both refused with the same error; this year itself
        // passes.
        for (String year : new String[]{"215", String.valueOf(thisYear + 1)}) {
            type(list.findViewById(R.id.et_year_of_establishment), year);
            refusedWith(list, R.string.err_valid_year_of_establishment);
        }
        type(list.findViewById(R.id.et_year_of_establishment), String.valueOf(thisYear));
        // The email has no dot after the @ and is refused. Emptying it, and later the website,
        // lets Next pass, so both fields are optional.
        type(list.findViewById(R.id.et_email), "arjun@example");
        refusedWith(list, R.string.err_valid_email);
        type(list.findViewById(R.id.et_email), "");
        type(list.findViewById(R.id.et_business_website), "arjun tea");
        refusedWith(list, R.string.err_valid_website);
        type(list.findViewById(R.id.et_business_website), "");
        click(list.btn_next);
        assertEquals(2, list.currentStep);
    }

    @Test
    public void socialLinksAreCheckedPerPlatform() {
        // Built directly rather than through the wizard, since only its own checks are tested.
        SocialMediaActivity social = Robolectric.buildActivity(SocialMediaActivity.class).setup().get();
        // A bare handle is previewed as the full LinkedIn profile address.
        type(social.findViewById(R.id.et_linked_in), "arjun");
        assertEquals("https://www.linkedin.com/in/arjun", text(social, R.id.tv_linked_in_url));
        type(social.findViewById(R.id.et_linked_in), "");

        // Parallel arrays: round i types typed[i] into fields[i] and expects errors[i]. Facebook
        // appears twice, first with text that is no URL (generic error), then with a Twitter link
        // (Facebook-specific error).
        int[] fields = {R.id.et_facebook, R.id.et_facebook, R.id.et_instagarm, R.id.et_twitter, R.id.et_linked_in, R.id.et_other};
        String[] typed = {"fb page", "https://twitter.com/arjun", "https://facebook.com/arjun",
                "https://instagram.com/arjun", "https://twitter.com/arjun", "not a site"};
        int[] errors = {R.string.err_valid_url, R.string.err_valid_facebook_url, R.string.err_valid_instagram_url,
                R.string.err_valid_twitter_url, R.string.err_valid_linked_in_url, R.string.err_valid_url};
        for (int i = 0; i < fields.length; i++) {
            type(social.findViewById(fields[i]), typed[i]);
            click(social.findViewById(R.id.btn_save));
            // typed[i] is the failure message, so a failing round names its input.
            assertEquals(typed[i], social.getString(errors[i]), ShadowToast.getTextOfLatestToast());
            // The offending field takes focus and the screen stays open.
            assertTrue(social.findViewById(fields[i]).isFocused());
            assertFalse(social.isFinishing());
            // Clearing the field makes the next round fail only on its own field.
            type(social.findViewById(fields[i]), "");
        }
        // With every field empty, Save closes the screen and adds nothing to socialList.
        click(social.findViewById(R.id.btn_save));
        assertTrue(social.isFinishing());
        assertTrue(globals.socialList.isEmpty());
    }

    @Test
    public void atMostTenPicturesOrVideos() throws IOException {
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        fillStep1(list);
        File picture = mediaFile("shop.png");
        // The same file is added ten times, so repeats count toward the limit.
        for (int i = 0; i < 10; i++) {
            addMedia(list, 0, picture);
        }
        RecyclerView media = list.findViewById(R.id.rv_image_upload);
        assertEquals(10, media.getAdapter().getItemCount());

        // The current dialog is kept to prove that the eleventh tap opens no new picker and only
        // shows the toast.
        Dialog last = ShadowDialog.getLatestDialog();
        click(list.findViewById(R.id.iv_add_image));
        assertEquals(list.getString(R.string.msg_not_upload_more_imgs_or_video), ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(10, media.getAdapter().getItemCount());
    }

    @Test
    public void noListingReachesTheServerWithoutThePaymentCallback() throws IOException {
        ListBusinessActivity list = openListing(server, globals, "9000000003", "arjun1234").get();
        fillStep1(list);
        addMedia(list, 0, mediaFile("shop.png"));
        type(list.findViewById(R.id.et_year_of_establishment), "2015");
        // The first Next passes step index 1; the second, on the Save step, starts
        // SubscriptionActivity, which is built from that started intent.
        click(list.btn_next);
        click(list.btn_next);
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView offers = subscription.findViewById(R.id.rv_offers);
        // Waits until the two offers served by the backend are bound to the list.
        waitUntil(() -> offers.getChildCount() == 2);

        click(offers.getChildAt(1).findViewById(R.id.btn_select_now));
        // Payment callbacks are called directly; a cancel must leave the listing unsent.
        subscription.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        settle(500);
        // A paid listing whose picture is gone from the cache can't start its upload, and says so.
        assertTrue(new File(SingletonListBusiness.getInstance().getMedia().get(0).getMediaUrl()).delete());
        // With the picture file gone, a success callback ends in the generic error toast.
        subscription.onPaymentSuccess("pay_test");
        assertEquals(subscription.getString(R.string.msg_some_thing_went_wrong), ShadowToast.getTextOfLatestToast());
        click(subscription.findViewById(R.id.iv_back));
        settle(500);
        assertTrue(subscription.isFinishing());
        JsonObject me = new JsonObject();
        me.addProperty("user_id", globals.getUserData().data.user_id);
        // This user's business query answers res "0" and the payment history is empty, so neither
        // the cancel nor the failed upload stored anything.
        assertEquals("0", post(server, globals, "getuserWiseBusinessDetail", me).get("res").getAsString());
        assertEquals(0, post(server, globals, "getpaymentHistoryApp", me).getAsJsonArray("data").size());
    }

    /** Next stays on the step and shows the error. */
    static void refusedWith(ListBusinessActivity list, int error) {
        // The step is recorded before the tap, so moving forward or back both fail the check.
        int step = list.currentStep;
        click(list.btn_next);
        assertEquals(list.getString(error), ShadowToast.getTextOfLatestToast());
        assertEquals(step, list.currentStep);
    }
}
