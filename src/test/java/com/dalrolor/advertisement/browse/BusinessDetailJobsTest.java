/*
 * Drives the business detail screen under Robolectric against a backend started for each test. It
 * checks what the screen shows and which intents its buttons fire, then marks a favourite and
 * submits and edits a review. The server is started in setUp and stopped in tearDown, and shared
 * app state is read through the Globals application object. The open helper builds a
 * DetailActivity straight from a business id and waits until its frame layout is visible, which
 * the tests take as the sign that the details reply has arrived; openWithReview also waits until
 * the submit button reads the update label. Every reopen builds a fresh activity, so values
 * checked after a reopen must have come back from the server, not from the old screen.
 */
package com.dalrolor.advertisement.browse;

import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static com.dalrolor.advertisement.browse.BrowseJobsTest.layout;
import static com.dalrolor.advertisement.browse.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.searchdata.SearchListActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.MediaViewActivity;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The business detail jobs (detail screen, favourite, rate and review) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailJobsTest {

    /**
     * Started in setUp and stopped in tearDown, around every test in this class.
     */
    private BackendServer server;
    /**
     * The application object, cast to Globals; the tests set area and city on it and compare toast
     * text against its string resources.
     */
    private Globals globals;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        globals = (Globals) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void businessDetail() {
        // Posts an updateBusinessDetail request with the owner's number and password, giving
        // business 1 a facebook and an instagram link; those two links are why the social media
        // list below holds exactly 2 rows.
        BrowseRulesTest.post(server, "9000000001", "ravi1234", "updateBusinessDetail",
                "{\"business_del_id\":1,\"facebook\":\"https://facebook.com/spicegarden\",\"instagram\":\"https://instagram.com/spicegarden\"}");
        // Area and city are placed on Globals before the list activity is built, so they are in
        // place when it loads.
        globals.setAreaName("Navrangpura");
        globals.setCityName("Ahmedabad");
        // setup() runs the list activity through create, start and resume before the test reads
        // its views.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent().putExtra("category_id", 1).putExtra("category_name", "Restaurants")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_search_list);
        // The adapter only appears once the list reply arrives, so the test polls for it; a
        // RecyclerView with no layout pass has no bound holders, hence the layout call with 320
        // before asking for position 0.
        waitUntil(() -> rows.getAdapter() != null);
        layout(rows, 320);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric records the started intent instead of launching it, so the intent the list
        // sent with startActivityForResult is taken from its shadow and used to build the detail
        // activity by hand.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The frame layout turns visible only after the details reply, which is when the header
        // and tabs can be read.
        waitUntil(() -> detail.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE);
        layout(detail.getWindow().getDecorView(), 320);

        assertEquals("Spice Garden", text(detail, R.id.textViewBusinessName));
        assertEquals("Shivam Complex, CG Road, Navrangpura, Near Stadium, Ahmedabad, 380009", text(detail, R.id.textViewAddress));
        // The fully qualified android RatingBar is the read-only one in the header, distinct from
        // the imported rating input bar used for reviews.
        assertEquals(4.5f, ((android.widget.RatingBar) detail.findViewById(R.id.rb_rating_bar)).getRating(), 0.01);
        assertEquals("( 2 Reviews )", text(detail, R.id.tv_review));
        RecyclerView subs = detail.findViewById(R.id.rv_sub_detail);
        assertEquals(2, subs.getAdapter().getItemCount());
        assertEquals("North Indian", text(subs.findViewHolderForAdapterPosition(0).itemView, R.id.tv_subdetail));
        TabLayout tabs = detail.findViewById(R.id.tablayout1);
        // The four tab labels are joined with spaces so one assertion checks their count, order
        // and text.
        assertEquals("Details Images Videos Reviews", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText()
                + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());

        // details tab: each day's hours, social links, phone numbers
        assertEquals("11:00 AM - 11:00 PM", text(detail, R.id.tv_d1_time1));
        // Day 6 closes later than day 1, so the hours are read per day and not copied from the
        // first one.
        assertEquals("11:00 AM - 11:30 PM", text(detail, R.id.tv_d6_time1));
        // A day with no hours shows the closed string resource instead of a time range.
        assertEquals(detail.getString(R.string.tv_business_close), text(detail, R.id.tv_d7_time1));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_social_media)).getAdapter().getItemCount());
        // Contact numbers are joined with " , " here; the share text below joins the same numbers
        // with a bare comma.
        assertEquals("9000000001 , 9000000011", text(detail, R.id.tv_mobileno));
        // images, videos and reviews tabs
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_videos)).getAdapter().getItemCount());
        RecyclerView reviews = detail.findViewById(R.id.rv_reviews);
        // The reviews list is filled by its own reply, so unlike the images and videos lists it
        // needs a separate wait.
        waitUntil(() -> reviews.getAdapter() != null);
        assertEquals(2, reviews.getAdapter().getItemCount());

        // Each click records one intent on the shadow, and getNextStartedActivity takes them in
        // order, so each intent is read right after its click.
        click(detail.findViewById(R.id.img_call));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9000000001", call.getDataString());
        click(detail.findViewById(R.id.img_whatsapp));
        // The chat link is built from the first contact number with a country code prefix and a
        // fixed message text.
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001&text=message",
                shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.img_location));
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The map link carries the business coordinates, and the intent is tied to the maps app
        // package.
        assertEquals("http://maps.google.co.in/maps?q=23.0365,72.5611", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
        click(detail.findViewById(R.id.img_share));
        // Sharing goes through a chooser, so the real send intent is the one inside the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text has one line each for the first image's URL under the server root, the
        // name, the address, the contact person and the numbers.
        assertEquals(server.rootUrl() + "/media/biz1.png\nBusiness Name : Spice Garden\n"
                        + "Address : Shivam Complex, CG Road, Navrangpura, Near Stadium, Ahmedabad, 380009\n"
                        + "Name : Ravi Shah\nPhone No. : 9000000001,9000000011",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // the slider holds the picture and the video; only the video's poster opens the player
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.poster_slider)).getChildAt(0);
        // The slider's first child is the pager, holding one page per media item: a picture and a
        // video.
        assertEquals(2, pager.getChildCount());
        // Every page is clicked, and then only one intent is read; this works because the picture
        // page starts nothing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
        }
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.rootUrl() + "/media/intro.mp4", video.getStringExtra("mediaUrl"));
        // The flag extra is true for a video; the player built from this intent then shows its
        // video view.
        assertTrue(video.getBooleanExtra("flag", false));
        MediaViewActivity player = Robolectric.buildActivity(MediaViewActivity.class, video).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void favouriteIsKeptForTheUser() {
        // Signs in as a customer rather than the owner, so the favourite belongs to that user.
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        CheckBox fav = open(1).findViewById(R.id.cb_fav);
        assertFalse(fav.isChecked());
        click(fav);
        // The favourite toast only shows after the server has replied, so waiting on it makes sure
        // the change was stored before reopening.
        waitUntil(() -> globals.getString(R.string.msg_fav).equals(ShadowToast.getTextOfLatestToast()));

        // A freshly built screen comes up ticked, so the tick came from the server for this user.
        assertTrue(((CheckBox) open(1).findViewById(R.id.cb_fav)).isChecked());
    }

    @Test
    public void rateAndReview() {
        // Reviews are written as the same customer, so the second submit on the reopened screen
        // edits that review instead of adding one.
        AppTestSupport.signIn(server, globals, "9000000003", "arjun1234");
        DetailActivity detail = open(1);
        ((RatingBar) detail.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Good thali");
        // A first review gets the success message; the update message is only used once a review
        // exists.
        click(detail.findViewById(R.id.btn_submit));
        waitUntil(() -> globals.getString(R.string.msg_review_success).equals(ShadowToast.getTextOfLatestToast()));

        // openWithReview waits for the button to read the update label, which shows that the
        // earlier rating and comment have been loaded into the form.
        DetailActivity again = openWithReview(1);
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals("Good thali", text(again, R.id.et_comment));
        ((RatingBar) again.findViewById(R.id.rating_bar)).setRating(2);
        // This text is longer than 50 characters, which brings in the read-more handling in the
        // review row.
        String longer = "Too salty today, and the naan came cold; the staff were kind about it though.";
        ((EditText) again.findViewById(R.id.et_comment)).setText(longer);
        click(again.findViewById(R.id.btn_submit));
        waitUntil(() -> globals.getString(R.string.msg_review_update_success).equals(ShadowToast.getTextOfLatestToast()));

        DetailActivity third = openWithReview(1);
        assertEquals(2f, ((RatingBar) third.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals(longer, text(third, R.id.et_comment));
        // the reviews tab shows it first (a text over 50 characters gets the read-more link)
        RecyclerView reviews = third.findViewById(R.id.rv_reviews);
        // Two seeded reviews plus this user's one make 3, and the wait also covers the adapter
        // still being null.
        waitUntil(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 3);
        layout(reviews, 320);
        // Position 0 is checked because the user's own review is listed before the others.
        View mine = reviews.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Arjun Mehta", text(mine, R.id.tv_reviewer_name));
        assertEquals(2f, ((android.widget.RatingBar) mine.findViewById(R.id.rb_rateofbusiness)).getRating(), 0.01);
        assertEquals(longer, text(mine, R.id.tv_review_description));
    }

    // ---- helpers

    /** The detail screen of a business, as the list opens it, once its data has arrived. */
    static DetailActivity open(int businessId) {
        // Passes only business_del_id, the same extra the list puts in its intent; static, so
        // other test classes can open the screen the same way.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("business_del_id", businessId)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * A reopen that also waits until the form holds the user's saved review; it is only usable
     * after that user has submitted one.
     */
    private DetailActivity openWithReview(int businessId) {
        DetailActivity detail = open(businessId);
        waitUntil(() -> globals.getString(R.string.btn_update).equals(text(detail, R.id.btn_submit)));
        return detail;
    }
}
