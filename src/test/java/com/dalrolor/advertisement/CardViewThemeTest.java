/*
 * Checks under Robolectric that a CardView created in the app theme takes its default background
 * colour and corner radius from the cardview library's own resources. A bare activity supplies the
 * context, AppTheme wraps it, and the card's defaults are compared with values read through
 * androidx.cardview.R ids.
 */
package com.dalrolor.advertisement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every card of the app reads its style through the fixed ids of androidx/cardview/R.java. */
@RunWith(RobolectricTestRunner.class)
public class CardViewThemeTest {

    @Test
    public void cardInTheAppThemeGetsCardviewsOwnColourAndRadius() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.AppTheme);
        Resources res = themed.getResources();

        CardView card = new CardView(themed);

        // The entry-name check confirms that the library id resolves to the cardview colour among
        // this app's resources.
        assertEquals("cardview_light_background",
                res.getResourceEntryName(androidx.cardview.R.color.cardview_light_background));
        assertEquals(res.getColor(androidx.cardview.R.color.cardview_light_background, null),
                card.getCardBackgroundColor().getDefaultColor());
        assertEquals(res.getDimension(androidx.cardview.R.dimen.cardview_default_radius), card.getRadius(), 0.01f);
    }
}
