/*
 * Without a billing connection, the buy screen still offers its products, but clicking the
 * purchase, week or year buttons starts no activity and records no purchase. Only
 * BillingHelper.savePurchaseState sets the purchase. A second screen built afterwards in the same
 * test reads that state and shows the purchased view with the product container hidden.
 */
package com.telvotec.ultra_ds.ds2.ds2;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.billing.BillingHelper;

import com.telvotec.ultra_ds.ds3.ds1.GoogleBillingUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BUDSillingActivityTest {

    @Test
    public void buyScreenStaysUnpaidWithoutPlayUntilPurchaseIsRecorded() throws Exception {
        // The purchase check finishes after setup returns, so the test waits until it has attached
        // the purchase button's listener.
        BUDSillingActivity activity = Robolectric.buildActivity(BUDSillingActivity.class).setup().get();
        // the purchase check ran (no Play Store: billing is never ready) and offered the products
        waitFor(() -> activity.binding.buttonPurchase.hasOnClickListeners());
        assertFalse(GoogleBillingUtil.isReady());
        assertEquals(View.VISIBLE, activity.binding.containerLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.purchasedView.getVisibility());

        activity.binding.buttonPurchase.performClick();
        activity.binding.buttonWeek.performClick();
        activity.binding.buttonYear.performClick();
        // Idling runs any work the clicks posted before the test checks that no activity was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(BillingHelper.isPurchased(activity));

        // only the test's own call records a purchase; the screen then shows the purchased state
        BillingHelper.savePurchaseState(activity, true);
        // A new screen is built so its purchase check runs after the state has been saved.
        BUDSillingActivity paid = Robolectric.buildActivity(BUDSillingActivity.class).setup().get();
        waitFor(() -> paid.binding.purchasedView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paid.binding.containerLayout.getVisibility());
    }
}
