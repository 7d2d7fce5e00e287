/*
 * Checks that the Me tab of the home activity follows the stored purchase state. When unpaid, the
 * tab shows the enable item, which opens the billing activity, along with the disabled status
 * text. After savePurchaseState(true), a newly built activity hides that item and shows the
 * enabled status instead. The database singleton is cleared before and after each test.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.billing.BillingHelper;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds2.BUDSillingActivity;
import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    /**
     * Builds a new activity, selects the Me tab, and idles the main looper so the tab's views
     * exist before they are looked up.
     */
    static HUDSomeActivity openMeTab() {
        HUDSomeActivity activity = Robolectric.buildActivity(HUDSomeActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(ViewIds.navMe);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void premiumStatusFollowsThePurchase() {
        HUDSomeActivity unpaid = openMeTab();
        assertEquals(View.VISIBLE, unpaid.findViewById(ViewIds.enableItem).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(ViewIds.enabledStatus).getVisibility());
        assertEquals(unpaid.getString(StringIds.statusDisabled),
                ((TextView) unpaid.findViewById(ViewIds.statusText)).getText().toString());
        unpaid.findViewById(ViewIds.enableItem).performClick();
        assertEquals(BUDSillingActivity.class.getName(),
                shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // The purchase is stored through the first activity's context. The paid state is then
        // checked on a second, newly built activity, not on the first one.
        BillingHelper.savePurchaseState(unpaid, true);
        HUDSomeActivity paid = openMeTab();
        assertEquals(View.GONE, paid.findViewById(ViewIds.enableItem).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(ViewIds.enabledStatus).getVisibility());
        assertEquals(paid.getString(StringIds.statusEnabled),
                ((TextView) paid.findViewById(ViewIds.statusText)).getText().toString());
    }
}
