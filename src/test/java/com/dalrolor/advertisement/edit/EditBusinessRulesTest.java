/*
 * Checks the validation messages and edge cases of editing business 1 as its signed-in owner.
 * setUp starts the backend, clears the singleton, signs in and opens the edit screen, which is
 * kept in a field for the tests. The tests feed bad input and read back the toast, the ViewPager
 * page, or whether a child screen is finishing. toastOf resets ShadowToast before each click, so a
 * null result means that click gave no toast. Other tests cover the pickers' cancel and OK, the
 * media and number limits, a reload after a child screen, clicks before the business has loaded
 * and a result delivered to a recreated activity.
 */
package com.dalrolor.advertisement.edit;

import static com.dalrolor.advertisement.edit.EditScreens.text;
import static com.dalrolor.advertisement.edit.EditScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.edit_business.ContactDetailsActivity;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.edit_business.MapAndLocationActivity;
import com.dalrolor.advertisement.edit_business.WhatsappDetailActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks and error paths of editing a business. */
@RunWith(RobolectricTestRunner.class)
public class EditBusinessRulesTest {

    private BackendServer server;
    /**
     * Opened from the drawer in setUp, so each test starts on page 0 with the stored data loaded.
     */
    private EditBusinessProfileActivity edit;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        SingletonListBusiness.getInstance().clearInstance();
        AppTestSupport.signIn(server, (Globals) RuntimeEnvironment.getApplication(), "9000000001", "ravi1234");
        edit = EditScreens.openFromDrawer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** Clicks and returns the toast it gave, or null. */
    private static String toastOf(View view) {
        // Without the reset, a toast left from an earlier click would be returned for a click that
        // gave none.
        ShadowToast.reset();
        AppTestSupport.click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void detailsTabChecksOnlyItsOwnFieldsAndTheLandlineOnlyWhenGiven() {
        // Each row holds business name, contact person, landline and the expected message; each
        // later row fixes the field the earlier row broke.
        String[][] cases = {
                {"", "Ravi Shah", "7926400001", "Please enter business name"},
                {"Spice Garden", "", "7926400001", "Please enter contact person name"},
                {"Spice Garden", "Ravi@Shah", "7926400001", "Please enter a valid contact person name"},
                {"Spice Garden", "Ravi Shah", "079264", "Please enter a valid 10 digit landline number"},
        };
        for (String[] c : cases) {
            type(edit, R.id.et_business_name, c[0]);
            type(edit, R.id.et_contact_person, c[1]);
            type(edit, R.id.et_landline_no, c[2]);
            assertEquals(c[3], toastOf(edit.btn_update));
            // While a message shows, the button stays on page 0.
            assertEquals(0, edit.viewPager.getCurrentItem());
        }
        // No landline is fine, and unlike listing, no mobile number or address is asked here.
        type(edit, R.id.et_landline_no, "");
        assertEquals(null, toastOf(edit.btn_update));
        assertEquals(1, edit.viewPager.getCurrentItem());
    }

    @Test
    public void thePickersKeepOnlyWhatOkConfirms() {
        View category = edit.findViewById(R.id.tv_business_category);
        View subCategory = edit.findViewById(R.id.tv_sub_category);
        AppTestSupport.click(category);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing another category and then cancelling keeps the stored one, as the category read
        // after reload shows.
        AppTestSupport.click(EditScreens.withText(picker.getWindow().getDecorView(), "Doctors"));
        AppTestSupport.click(picker.findViewById(R.id.btn_cancel));

        AppTestSupport.click(subCategory);
        picker = ShadowDialog.getLatestDialog();
        AppTestSupport.click(EditScreens.withText(picker.getWindow().getDecorView(), "South Indian"));
        AppTestSupport.click(picker.findViewById(R.id.btn_cancel));
        AppTestSupport.click(subCategory);
        // OK with no change rewrites the field, and the picker joins the names with " , ".
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("North Indian , Chinese", text(edit, R.id.tv_sub_category));
        AppTestSupport.click(subCategory);
        picker = ShadowDialog.getLatestDialog();
        // Select all ticks every sub-category; clicking the Chinese row unticks it again.
        AppTestSupport.click(picker.findViewById(R.id.cb_select_all));
        AppTestSupport.click(EditScreens.withText(picker.getWindow().getDecorView(), "Chinese"));
        ((EditText) picker.findViewById(R.id.et_search)).setText("south");
        AppTestSupport.click(picker.findViewById(R.id.btn_ok));
        assertEquals("North Indian , South Indian", text(edit, R.id.tv_sub_category));

        // Three clicks walk through the pages and send the update; what is stored joins the names
        // with a bare comma.
        AppTestSupport.click(edit.btn_update);
        AppTestSupport.click(edit.btn_update);
        AppTestSupport.click(edit.btn_update);
        EditScreens.waitForReplies();
        EditBusinessProfileActivity again = EditScreens.openFromDrawer();
        assertEquals("Restaurants", text(again, R.id.tv_business_category));
        assertEquals("North Indian,South Indian", text(again, R.id.tv_sub_category));
    }

    @Test
    public void additionalInfoTabChecksYearEmailAndWebsite() {
        edit.tabLayout.getTabAt(1).select();
        // Built from the current calendar year, so this case always holds a future year whenever
        // the test runs.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // The rows check an empty year, a three-digit year, a future year, an incomplete email and
        // a website that is not a URL; each later row fixes the earlier field.
        String[][] cases = {
                {"", "", "", "Please enter year of establishment"},
                {"201", "", "", "Please enter a valid year of establishment"},
                {nextYear, "", "", "Please enter a valid year of establishment"},
                {"2012", "ravi@", "", "Please enter a valid email id"},
                {"2012", "ravi@example.com", "not a website", "Please enter a valid website"},
        };
        for (String[] c : cases) {
            type(edit, R.id.et_year_of_establishment, c[0]);
            type(edit, R.id.et_email, c[1]);
            type(edit, R.id.et_business_website, c[2]);
            assertEquals(c[3], toastOf(edit.btn_update));
            // While a message shows, the button stays on page 1.
            assertEquals(1, edit.viewPager.getCurrentItem());
        }
        // Email and website may stay empty.
        type(edit, R.id.et_email, "");
        type(edit, R.id.et_business_website, "");
        // With email and website empty, the click moves on to page 2 with no toast.
        assertEquals(null, toastOf(edit.btn_update));
        assertEquals(2, edit.viewPager.getCurrentItem());
    }

    @Test
    public void noMoreThanTenMediaAreAdded() throws Exception {
        edit.tabLayout.getTabAt(1).select();
        RecyclerView media = edit.findViewById(R.id.rv_image_upload);
        // Pictures are picked until the list holds 10, counting the 2 stored items.
        while (media.getAdapter().getItemCount() < 10) {
            EditScreens.pickImage(edit);
        }
        // A further tap on the add icon is refused with a toast, and the count stays at 10.
        assertEquals("You can not upload more than 10 images or videos", toastOf(edit.findViewById(R.id.iv_add_image)));
        assertEquals(10, media.getAdapter().getItemCount());
    }

    @Test
    public void aReloadAfterAChildScreenKeepsTheSubCategoriesOnce() {
        // Saving the address (unchanged) reloads the business into the tabs.
        AppTestSupport.click(edit.findViewById(R.id.ll_location));
        MapAndLocationActivity map = EditScreens.next(edit, MapAndLocationActivity.class);
        // Saving the address unchanged still reloads the business into the edit screen once the
        // result comes back.
        AppTestSupport.click(map.findViewById(R.id.btn_update));
        EditScreens.waitForReplies();
        EditScreens.returnResult(map, edit);

        // The update after that reload stores the sub-categories exactly once, which the reopened
        // screen shows.
        AppTestSupport.click(edit.btn_update);
        AppTestSupport.click(edit.btn_update);
        AppTestSupport.click(edit.btn_update);
        EditScreens.waitForReplies();
        assertEquals("Business updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("North Indian,Chinese", text(EditScreens.openFromDrawer(), R.id.tv_sub_category));
    }

    @Test
    public void contactNumbersMustAllBeTenDigitsAndAtMostFive() {
        AppTestSupport.click(edit.findViewById(R.id.ll_contact));
        ContactDetailsActivity contacts = EditScreens.next(edit, ContactDetailsActivity.class);
        ViewGroup list = contacts.findViewById(R.id.linear_layout_mobileno);
        List<EditText> fields = EditScreens.fields(list);
        View save = contacts.findViewById(R.id.btn_save);

        // Each field is checked in turn: an empty one and one that is not 10 digits each give
        // their own message, first for field 0, then for field 1.
        fields.get(0).setText("");
        assertEquals("Please enter mobile number", toastOf(save));
        fields.get(0).setText("90000");
        assertEquals("Please enter a valid 10 digit mobile number", toastOf(save));
        fields.get(0).setText("9000000001");
        fields.get(1).setText("");
        assertEquals("Please enter mobile number", toastOf(save));
        fields.get(1).setText("900000001");
        assertEquals("Please enter a valid 10 digit mobile number", toastOf(save));
        // A failed check keeps the contact screen open.
        assertFalse(contacts.isFinishing());

        // Five fields at most; removing one frees a place.
        View add = contacts.findViewById(R.id.tv_add_mobile_no);
        // Two stored numbers plus three added fields make five, the most allowed.
        for (int i = 0; i < 3; i++) {
            assertEquals(null, toastOf(add));
        }
        assertEquals("You can not add more than 5 mobile numbers", toastOf(add));
        assertEquals(5, EditScreens.fields(list).size());
        // Removing the fifth field lets one more be added, which brings the count back to five.
        AppTestSupport.click(EditScreens.closeIcon(EditScreens.fields(list).get(4)));
        assertEquals(null, toastOf(add));
        assertEquals(5, EditScreens.fields(list).size());
    }

    @Test
    public void whatsappNumbersMustBeTenDigitsAndAnEmptyFirstOneSavesNothing() {
        AppTestSupport.click(edit.findViewById(R.id.ll_whatsapp));
        WhatsappDetailActivity whatsapp = EditScreens.next(edit, WhatsappDetailActivity.class);
        ViewGroup list = whatsapp.findViewById(R.id.linear_layout_whatsappno);
        View save = whatsapp.findViewById(R.id.btn_save);
        View add = whatsapp.findViewById(R.id.tv_add_whatsapp_no);

        // One stored number plus four added fields make five; a fifth add is refused.
        for (int i = 0; i < 4; i++) {
            assertEquals(null, toastOf(add));
        }
        assertEquals("You can not add more than 5 WhatsApp numbers", toastOf(add));
        // A single digit in the third row fails the 10-digit check before anything is sent.
        EditScreens.fields(list).get(2).setText("7");
        assertEquals("Please enter a valid 10 digit WhatsApp number", toastOf(save));
        assertFalse(whatsapp.isFinishing());

        // An empty first field closes the screen without a request, whatever the other rows hold.
        EditScreens.fields(list).get(0).setText("");
        // With the first field empty, the screen closes with a "not updated" toast even though the
        // third row now holds a valid number.
        EditScreens.fields(list).get(2).setText("9000000055");
        assertEquals("WhatsApp number not updated", toastOf(save));
        EditScreens.returnResult(whatsapp, edit);
        AppTestSupport.click(edit.findViewById(R.id.ll_whatsapp));
        // The stored number is unchanged, so nothing was sent.
        assertEquals("9000000001", shadowOf(edit).getNextStartedActivity().getStringExtra("whatsapp_number"));
    }

    @Test
    public void addressNeedsBuildingAreaCityAndASixDigitPin() {
        AppTestSupport.click(edit.findViewById(R.id.ll_location));
        MapAndLocationActivity map = EditScreens.next(edit, MapAndLocationActivity.class);
        View update = map.findViewById(R.id.btn_update);
        // The field ids and messages are matched by index, so both arrays must stay in the same
        // order.
        int[] required = {R.id.et_building_name, R.id.et_area, R.id.et_city, R.id.et_pin_code};
        String[] messages = {"Please enter building name", "Please enter area", "Please enter city", "Please enter pin code"};
        for (int i = 0; i < required.length; i++) {
            String kept = text(map, required[i]);
            // Two spaces count as empty, so the input is trimmed before it is checked.
            type(map, required[i], "  ");
            assertEquals(messages[i], toastOf(update));
            // Putting back the old value means each pass tests only one blank field.
            type(map, required[i], kept);
        }
        // A five-digit pin is refused; a pin must have 6 digits.
        type(map, R.id.et_pin_code, "38000");
        assertEquals("Please enter a valid 6 digit pin code", toastOf(update));
        assertFalse(map.isFinishing());

        // Street and landmark may be left empty.
        type(map, R.id.et_pin_code, "380009");
        // Street and landmark are left empty to show that they are optional.
        type(map, R.id.et_street_name, "");
        type(map, R.id.et_landmark, "");
        AppTestSupport.click(update);
        EditScreens.waitForReplies();
        assertEquals("Address updated successfully", ShadowToast.getTextOfLatestToast());
        EditScreens.returnResult(map, edit);
        // Empty parts are left out of the header address, leaving building, area, city and pin.
        assertEquals("Shivam Complex, Navrangpura, Ahmedabad, 380009", text(edit, R.id.textViewAddress));
    }

    @Test
    public void theRowsOpenNothingUntilTheBusinessHasLoaded() {
        // Nothing answers at this address, so the details request fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/api/");
        // Built directly rather than from the drawer, with the API address already pointed where
        // nothing answers.
        EditBusinessProfileActivity unloaded = Robolectric.buildActivity(EditBusinessProfileActivity.class).setup().get();
        // Any intent recorded during setup is dropped, so a null below can only come from the row
        // clicks.
        shadowOf(unloaded).clearNextStartedActivities();
        // The rows are clicked while the details request is still pending.
        for (int row : new int[]{R.id.ll_contact, R.id.ll_location, R.id.ll_whatsapp}) {
            AppTestSupport.click(unloaded.findViewById(row));
        }
        EditScreens.waitForReplies();
        // After the request has failed, a click on the contact row still starts nothing.
        AppTestSupport.click(unloaded.findViewById(R.id.ll_contact));
        assertNull(shadowOf(unloaded).getNextStartedActivity());
    }

    @Test
    public void aPositionWithNoAddressKeepsTheAddressFields() {
        // Robolectric's own Geocoder knows no address at all.
        AppTestSupport.phoneAt(23.0300, 72.5070);
        // With no TestGeocoder shadow, a lookup of the phone's position finds no address.
        AppTestSupport.click(edit.findViewById(R.id.ll_location));
        MapAndLocationActivity map = EditScreens.next(edit, MapAndLocationActivity.class);
        EditScreens.tapArea(map);
        // The area, city and pin fields keep their stored values when the lookup finds nothing.
        assertEquals(Arrays.asList("Navrangpura", "Ahmedabad", "380009"),
                Arrays.asList(text(map, R.id.et_area), text(map, R.id.et_city), text(map, R.id.et_pin_code)));
    }

    @Test
    public void aPictureReturningToTheScreenMadeAgainIsDropped() throws Exception {
        // The controller is kept so the same screen can be recreated later.
        ActivityController<EditBusinessProfileActivity> screen = Robolectric.buildActivity(EditBusinessProfileActivity.class).setup();
        EditScreens.waitForReplies();
        screen.get().tabLayout.getTabAt(1).select();
        // openImageChooser returns the chooser intent it started; its request code is used to
        // deliver the result later.
        int request = EditScreens.openImageChooser(screen.get()).requestCode;
        // Recreating replaces the activity, and the wait lets the new instance load the business.
        screen.recreate();
        EditScreens.waitForReplies();
        // The picture is delivered to the new instance under the old request code.
        shadowOf(screen.get()).callOnActivityResult(request, Activity.RESULT_OK, EditScreens.pictureResult(screen.get()));
        // The count stays at the 2 stored items, so the returned picture was not added.
        assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.rv_image_upload)).getAdapter().getItemCount());
    }
}
