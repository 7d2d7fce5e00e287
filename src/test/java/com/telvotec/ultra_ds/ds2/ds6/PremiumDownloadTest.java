/*
 * Checks that downloads for a premium-console game are blocked until a purchase is recorded.
 * Unpaid, the download button shows the upgrade dialog, and its positive button opens
 * BUDSillingActivity. After BillingHelper.savePurchaseState, a newly opened page starts the
 * download flow with its agreement dialog. openGame and shownMessage are shared steps, and the
 * saved purchase state carries over to the second page in the same test.
 */
package com.telvotec.ultra_ds.ds2.ds6;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.resources.StringIds;
import app.billing.BillingHelper;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds2.BUDSillingActivity;
import com.telvotec.ultra_ds.nds.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumDownloadTest {

    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    /**
     * Opens the page for one fixed game, waits for its detail to load, then idles so the page is
     * ready for clicks.
     */
    static GUDSameDetailActivity openGame(Context ctx) throws Exception {
        Intent intent = new Intent(ctx, GUDSameDetailActivity.class).putExtra("EXTRA_GAME_UID", "3b7c9d2e-5f1a-5c44-9e1d-2a6f4c8b1d07");
        GUDSameDetailActivity activity = Robolectric.buildActivity(GUDSameDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.getGameDetail() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the message text of the latest dialog, asserting first that the dialog is still
     * showing.
     */
    static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void premiumConsoleDownloadRefusedUnpaidAndAllowedOncePurchased() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();

        GUDSameDetailActivity unpaid = openGame(ctx);
        unpaid.binding.progressButtonDownload.performClick();
        // Unpaid, the download button shows the upgrade string instead of starting the download.
        assertEquals(ctx.getString(R.string.upgrade_to_hide_this), shownMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The upgrade dialog's positive button leads to the billing screen.
        assertEquals(BUDSillingActivity.class.getName(),
                shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // The state is saved before the second page is opened, so that page reads it as paid.
        BillingHelper.savePurchaseState(ctx, true);
        GUDSameDetailActivity paid = openGame(ctx);
        paid.binding.progressButtonDownload.performClick();
        // the download flow starts with its agreement
        assertEquals(ctx.getString(StringIds.agreementMessage), shownMessage());
    }
}
