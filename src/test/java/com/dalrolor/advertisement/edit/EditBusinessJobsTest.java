/*
 * Runs the editing flows of the business profile screen end to end as the signed-in owner of
 * business 1. Each test opens the edit screen from the drawer through EditScreens and changes
 * fields across its three tabs, or in the contact, whatsapp and location child screens. It then
 * saves, opens the screen again and checks what was stored. Clicks on btn_update check the current
 * tab and move to the next page on the first two tabs; on the last tab they send the update and
 * finish the activity. Child screens are reached with EditScreens.next and hand their result back
 * with EditScreens.returnResult, which is how the edit screen learns of their changes.
 */
package com.dalrolor.advertisement.edit;

import com.dalrolor.advertisement.TestGeocoder;
import static com.dalrolor.advertisement.edit.EditScreens.text;
import static com.dalrolor.advertisement.edit.EditScreens.type;
import static com.dalrolor.advertisement.edit.EditScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.edit_business.ContactDetailsActivity;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.edit_business.MapAndLocationActivity;
import com.dalrolor.advertisement.edit_business.WhatsappDetailActivity;
import com.dalrolor.advertisement.listbusiness.SocialMediaActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of editing a business, each run from the drawer of the signed-in owner of Spice Garden. */
@RunWith(RobolectricTestRunner.class)
public class EditBusinessJobsTest {

    /**
     * Started in setUp and stopped in tearDown, around every test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // The shared SingletonListBusiness is cleared before sign-in, so business data held by an
        // earlier test cannot fill this test's screens.
        SingletonListBusiness.getInstance().clearInstance();
        // Every test here acts as the owner of business 1, so the drawer's edit entry opens that
        // business.
        AppTestSupport.signIn(server, (Globals) RuntimeEnvironment.getApplication(), "9000000001", "ravi1234");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
        // Addresses added to TestGeocoder are dropped, so one test's places cannot answer another
        // test's lookups.
        TestGeocoder.reset();
    }

    @Test
    public void detailsTabEditsNameCategoryContactAndLandlineThenMovesOn() {
        // openFromDrawer returns the edit screen once its data is shown, so the header fields can
        // be read straight away.
        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        // The header: name, address, rating and the two media in the slider.
        assertEquals("Spice Garden", text(edit, R.id.et_title));
        assertEquals("Shivam Complex, CG Road, Navrangpura, Near Stadium, Ahmedabad, 380009", text(edit, R.id.textViewAddress));
        assertEquals("4.5", text(edit, R.id.tv_rate));
        // The review count here is "( 2 Reviews)", with no space before the parenthesis, unlike
        // the "( 2 Reviews )" on the detail screen.
        assertEquals("( 2 Reviews)", text(edit, R.id.tv_total_reviews));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.poster_slider).getVisibility());
        assertEquals("Restaurants", text(edit, R.id.tv_business_category));
        // The stored sub-categories are joined with a bare comma; once the picker's OK writes
        // them, they are joined with " , " instead.
        assertEquals("North Indian,Chinese", text(edit, R.id.tv_sub_category));

        // The saved sub-categories come ticked in their picker.
        AppTestSupport.click(edit.findViewById(R.id.tv_sub_category));
        // getLatestDialog returns the dialog the click just showed, which is the sub-category
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) withText(picker.getWindow().getDecorView(), "Chinese")).isChecked());
        // Cancel closes the picker without touching the field, so the saved sub-categories stay
        // for this test.
        AppTestSupport.click(picker.findViewById(R.id.btn_cancel));

        // Another category drops the sub-categories and offers its own.
        AppTestSupport.click(edit.findViewById(R.id.tv_business_category));
        picker = ShadowDialog.getLatestDialog();
        AppTestSupport.click(withText(picker.getWindow().getDecorView(), "Beauty & Spa"));
        // Confirming a new category loads its own sub-categories from the backend, hence the wait,
        // and empties the sub-category field.
        AppTestSupport.click(picker.findViewById(R.id.btn_ok));
        EditScreens.waitForReplies();
        assertEquals("", text(edit, R.id.tv_sub_category));
        AppTestSupport.click(edit.findViewById(R.id.tv_sub_category));
        picker = ShadowDialog.getLatestDialog();
        AppTestSupport.click(withText(picker.getWindow().getDecorView(), "Spa"));
        AppTestSupport.click(picker.findViewById(R.id.btn_ok));

        type(edit, R.id.et_business_name, "Spice Garden Cafe");
        type(edit, R.id.et_contact_person, "Ravi K Shah");
        type(edit, R.id.et_landline_no, "7926400099");
        // The first click checks the details tab and moves to page 1, where the button reads Next.
        AppTestSupport.click(edit.btn_update);
        assertEquals(1, edit.viewPager.getCurrentItem());
        assertEquals("Next", edit.btn_update.getText().toString());

        // The second click moves to the last page; the third sends the whole business, after which
        // the screen finishes.
        AppTestSupport.click(edit.btn_update);
        AppTestSupport.click(edit.btn_update);
        EditScreens.waitForReplies();
        assertTrue(edit.isFinishing());

        // A fresh screen shows each edited field, so all of them were sent and stored, not only
        // the ones on the current tab.
        EditBusinessProfileActivity again = EditScreens.openFromDrawer();
        assertEquals("Spice Garden Cafe", text(again, R.id.et_title));
        assertEquals("Beauty & Spa", text(again, R.id.tv_business_category));
        assertEquals("Spa", text(again, R.id.tv_sub_category));
        assertEquals("Ravi K Shah", text(again, R.id.et_contact_person));
        assertEquals("7926400099", text(again, R.id.et_landline_no));
    }

    @Test
    public void additionalInfoTabEditsYearEmailWebsiteSocialLinksAndMedia() throws Exception {
        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        // Selecting tab 1 directly skips the details check that btn_update would run first.
        edit.tabLayout.getTabAt(1).select();
        // The stored year is checked first, so the later "2010" is known to be a change.
        assertEquals("2012", text(edit, R.id.et_year_of_establishment));
        type(edit, R.id.et_year_of_establishment, "2010");
        type(edit, R.id.et_email, "hello@spicegarden.in");
        type(edit, R.id.et_business_website, "https://spicegarden.in");

        AppTestSupport.click(edit.findViewById(R.id.iv_add_social_media));
        // The add icon starts SocialMediaActivity, which next builds from the recorded intent.
        SocialMediaActivity social = EditScreens.next(edit, SocialMediaActivity.class);
        // Only the handle is typed; the social list read after reload holds a full profile link,
        // so the screen expands the handle.
        type(social, R.id.et_instagarm, "spicegarden");
        AppTestSupport.click(social.findViewById(R.id.btn_save));
        assertTrue(social.isFinishing());

        // A picture from the gallery is added; the seeded video is removed.
        RecyclerView media = edit.findViewById(R.id.rv_image_upload);
        // The stored business starts with 2 media items, a picture and a video; one picked picture
        // makes 3.
        assertEquals(2, media.getAdapter().getItemCount());
        EditScreens.pickImage(edit);
        assertEquals(3, media.getAdapter().getItemCount());
        // Measuring and laying the list out 2000 wide makes every row a child, so getChildAt can
        // reach row 1.
        media.measure(0, 0);
        media.layout(0, 0, 2000, 300);
        AppTestSupport.click(media.getChildAt(1).findViewById(R.id.ib_cancel));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Removing a media item asks for confirmation first; the positive button carries it out.
        AppTestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The removal settles before the count is read, which is back to 2.
        AppTestSupport.settle(100);
        assertEquals(2, media.getAdapter().getItemCount());

        // Starting from tab 1, one click moves to page 2 and the next sends the update.
        AppTestSupport.click(edit.btn_update);
        assertEquals(2, edit.viewPager.getCurrentItem());
        AppTestSupport.click(edit.btn_update);
        EditScreens.waitForReplies();
        // After the replies, the test still polls for finishing, since the screen only closes once
        // the update has gone through.
        AppTestSupport.waitUntil(edit::isFinishing);

        EditBusinessProfileActivity again = EditScreens.openFromDrawer();
        assertEquals("2010", text(again, R.id.et_year_of_establishment));
        assertEquals("hello@spicegarden.in", text(again, R.id.et_email));
        assertEquals("https://spicegarden.in", text(again, R.id.et_business_website));
        // socialList on Globals holds exactly one expanded link, so the one added here is the only
        // social link stored.
        assertEquals(Arrays.asList("https://www.instagram.com/spicegarden"), ((Globals) RuntimeEnvironment.getApplication()).socialList);
        RecyclerView saved = again.findViewById(R.id.rv_image_upload);
        assertEquals(2, saved.getAdapter().getItemCount());
        saved.measure(0, 0);
        saved.layout(0, 0, 2000, 300);
        // Neither stored row shows the play icon, so both items are pictures: the video was
        // removed and the picked picture kept.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, saved.getChildAt(i).findViewById(R.id.iv_play).getVisibility());
        }
    }

    @Test
    public void hoursTabAndUpdateSendTheWholeBusiness() {
        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        // Only the name and website change; the assertions after reload check that everything else
        // sent with the update was kept as it was.
        type(edit, R.id.et_business_name, "Spice Garden Express");
        AppTestSupport.click(edit.btn_update);
        type(edit, R.id.et_business_website, "https://spicegarden.in");
        AppTestSupport.click(edit.btn_update);
        // On the last page, the button's label changes to Update.
        assertEquals("Update", edit.btn_update.getText().toString());

        // Monday opens at ten, Saturday is cleared, Sunday is given hours.
        assertEquals("11:00 AM", text(edit, R.id.tv_time_start));
        // pickTime sets the start time through the dialog, so the field shows the 12-hour form
        // read back later, as in 10:00 AM.
        pickTime(edit, R.id.tv_time_start, 10, 0);
        // The delete icon iv_del_6 clears a day's hours; after reload, the fields with suffix 5
        // are the empty ones.
        AppTestSupport.click(edit.findViewById(R.id.iv_del_6));
        pickTime(edit, R.id.tv_time_start6, 12, 0);
        pickTime(edit, R.id.tv_time_end6, 22, 30);
        AppTestSupport.click(edit.btn_update);
        EditScreens.waitForReplies();
        // The success toast and the finishing screen together show that the update reply came back
        // without error.
        assertEquals("Business updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        EditBusinessProfileActivity again = EditScreens.openFromDrawer();
        assertEquals("Spice Garden Express", text(again, R.id.et_title));
        assertEquals("https://spicegarden.in", text(again, R.id.et_business_website));
        assertEquals("10:00 AM", text(again, R.id.tv_time_start));
        // Only Monday's start was changed, so its end keeps the stored value.
        assertEquals("11:00 PM", text(again, R.id.tv_time_end));
        assertEquals("", text(again, R.id.tv_time_start5));
        assertEquals("12:00 PM", text(again, R.id.tv_time_start6));
        assertEquals("10:30 PM", text(again, R.id.tv_time_end6));
        // What was not edited is kept: sub-categories, landline, email, media and the numbers.
        assertEquals("North Indian,Chinese", text(again, R.id.tv_sub_category));
        assertEquals("spicegarden@example.com", text(again, R.id.et_email));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_image_upload)).getAdapter().getItemCount());
        // The whatsapp and contact rows pass the stored numbers as extras, so the intents show
        // what was kept without opening those screens.
        AppTestSupport.click(again.findViewById(R.id.ll_whatsapp));
        assertEquals("9000000001", shadowOf(again).getNextStartedActivity().getStringExtra("whatsapp_number"));
        AppTestSupport.click(again.findViewById(R.id.ll_contact));
        // Numbers in the extra are joined with a bare comma.
        assertEquals("9000000001,9000000011", shadowOf(again).getNextStartedActivity().getStringExtra("mobile_number"));
    }

    @Test
    public void contactNumbersAreAddedRemovedCheckedAndSaved() {
        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        AppTestSupport.click(edit.findViewById(R.id.ll_contact));
        // next builds the contact screen from the intent the row click recorded.
        ContactDetailsActivity contacts = EditScreens.next(edit, ContactDetailsActivity.class);
        ViewGroup list = contacts.findViewById(R.id.linear_layout_mobileno);
        // The two stored numbers fill two fields, in stored order.
        assertEquals(Arrays.asList("9000000001", "9000000011"), texts(EditScreens.fields(list)));

        // Removing the second field and adding two leaves three fields, which are filled at
        // positions 1 and 2.
        AppTestSupport.click(EditScreens.closeIcon(EditScreens.fields(list).get(1)));
        AppTestSupport.click(contacts.findViewById(R.id.tv_add_mobile_no));
        AppTestSupport.click(contacts.findViewById(R.id.tv_add_mobile_no));
        List<EditText> fields = EditScreens.fields(list);
        fields.get(1).setText("9000000022");
        fields.get(2).setText("9000000033");
        // The contact screen sends its own request and toasts success, without going through the
        // edit screen's update.
        AppTestSupport.click(contacts.findViewById(R.id.btn_save));
        EditScreens.waitForReplies();
        assertEquals("Contact numbers updated successfully", ShadowToast.getTextOfLatestToast());

        // Handing the result back lets the edit screen pick up the new numbers; the next row click
        // then carries all three.
        EditScreens.returnResult(contacts, edit);
        AppTestSupport.click(edit.findViewById(R.id.ll_contact));
        assertEquals("9000000001,9000000022,9000000033",
                shadowOf(edit).getNextStartedActivity().getStringExtra("mobile_number"));
    }

    @Test
    public void whatsappNumbersAreAddedRemovedCheckedAndSaved() {
        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        WhatsappDetailActivity whatsapp = openWhatsapp(edit);
        ViewGroup list = whatsapp.findViewById(R.id.linear_layout_whatsappno);
        // One stored number gives one field; the add link gives a second one to fill.
        assertEquals(Arrays.asList("9000000001"), texts(EditScreens.fields(list)));
        AppTestSupport.click(whatsapp.findViewById(R.id.tv_add_whatsapp_no));
        EditScreens.fields(list).get(1).setText("9000000044");
        AppTestSupport.click(whatsapp.findViewById(R.id.btn_save));
        EditScreens.waitForReplies();
        assertEquals("WhatsApp numbers updated successfully", ShadowToast.getTextOfLatestToast());
        // The result goes back to the edit screen before the whatsapp screen is opened again.
        EditScreens.returnResult(whatsapp, edit);

        // The saved second number comes back in a WhatsApp row, and is removed again.
        whatsapp = openWhatsapp(edit);
        list = whatsapp.findViewById(R.id.linear_layout_whatsappno);
        List<EditText> fields = EditScreens.fields(list);
        assertEquals(Arrays.asList("9000000001", "9000000044"), texts(fields));
        // The hint counts the row position, so the second row asks for number 2.
        assertEquals("Enter WhatsApp number 2", fields.get(1).getHint().toString());
        // After removal and save, reopening shows only the first number, so the removal was
        // stored.
        AppTestSupport.click(EditScreens.closeIcon(fields.get(1)));
        AppTestSupport.click(whatsapp.findViewById(R.id.btn_save));
        EditScreens.waitForReplies();
        EditScreens.returnResult(whatsapp, edit);
        assertEquals(Arrays.asList("9000000001"),
                texts(EditScreens.fields(openWhatsapp(edit).findViewById(R.id.linear_layout_whatsappno))));
    }

    @Test
    @Config(shadows = TestGeocoder.class)
    public void addressIsFilledFromTheCurrentLocationAndAPickedPlaceThenSaved() {
        // Each entry gives TestGeocoder a name, area, city, pin code and coordinates; the first
        // one matches where the phone is placed.
        TestGeocoder.add("here", null, "Satellite", "Ahmedabad", "380015", 23.0300, 72.5070);
        TestGeocoder.add("Law Garden", null, "Ellisbridge", "Ahmedabad", "380006", 23.0258, 72.5626);
        // The phone's location is set to the first entry's coordinates, so a lookup of the current
        // position finds that area.
        AppTestSupport.phoneAt(23.0300, 72.5070);

        EditBusinessProfileActivity edit = EditScreens.openFromDrawer();
        AppTestSupport.click(edit.findViewById(R.id.ll_location));
        MapAndLocationActivity map = EditScreens.next(edit, MapAndLocationActivity.class);
        // The location screen opens with the stored building name.
        assertEquals("Shivam Complex", text(map, R.id.et_building_name));

        // A tap on the area field fills city, area and pin from where the phone is, and opens the place search.
        EditScreens.tapArea(map);
        // Tapping the area field looked up the current position, so all three fields hold the
        // first entry's values.
        assertEquals(Arrays.asList("Satellite", "Ahmedabad", "380015"),
                Arrays.asList(text(map, R.id.et_area), text(map, R.id.et_city), text(map, R.id.et_pin_code)));

        // The same tap started the place search, which next builds from the recorded intent.
        AutocompleteActivity search = EditScreens.next(map, AutocompleteActivity.class);
        EditScreens.fields(search.findViewById(android.R.id.content)).get(0).setText("Law Garden");
        AppTestSupport.click(withText(search.getWindow().getDecorView(), "Select"));
        // The picked place goes back to the location screen, which fills area, city and pin from
        // the second geocoder entry.
        EditScreens.returnResult(search, map);
        assertEquals(Arrays.asList("Ellisbridge", "Ahmedabad", "380006"),
                Arrays.asList(text(map, R.id.et_area), text(map, R.id.et_city), text(map, R.id.et_pin_code)));

        type(map, R.id.et_building_name, "Shivam Arcade");
        // Update sends the address from the location screen itself and toasts on success.
        AppTestSupport.click(map.findViewById(R.id.btn_update));
        EditScreens.waitForReplies();
        assertEquals("Address updated successfully", ShadowToast.getTextOfLatestToast());
        EditScreens.returnResult(map, edit);
        // The header address is built as building, street, area, landmark, city, pin; only
        // building, area and pin changed here.
        assertEquals("Shivam Arcade, CG Road, Ellisbridge, Near Stadium, Ahmedabad, 380006", text(edit, R.id.textViewAddress));
        AppTestSupport.click(edit.findViewById(R.id.ll_location));
        Intent saved = shadowOf(edit).getNextStartedActivity();
        // The coordinates stored for the business are the picked place's, and they travel as
        // string extras.
        assertEquals(Arrays.asList("23.0258", "72.5626"),
                Arrays.asList(saved.getStringExtra("latitude"), saved.getStringExtra("longitude")));
    }

    /**
     * Opens the whatsapp screen from its row and returns it built from the recorded intent.
     */
    private static WhatsappDetailActivity openWhatsapp(EditBusinessProfileActivity edit) {
        AppTestSupport.click(edit.findViewById(R.id.ll_whatsapp));
        return EditScreens.next(edit, WhatsappDetailActivity.class);
    }

    /**
     * Collects the text of each field in order, so number lists can be compared as strings.
     */
    private static List<String> texts(List<EditText> fields) {
        List<String> out = new ArrayList<>();
        for (EditText field : fields) {
            out.add(field.getText().toString());
        }
        return out;
    }

    /**
     * Clicks a time field, takes the dialog it shows as a TimePickerDialog, sets the time and
     * confirms it with the positive button.
     */
    private static void pickTime(EditBusinessProfileActivity edit, int id, int hour, int minute) {
        AppTestSupport.click(edit.findViewById(id));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        AppTestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
