/*
 * Checks the ad setup of a user who has not paid, on a real activity built by Robolectric: the
 * banner sits in the ad container, one of the ad manager's networks preloads full-screen ads, and
 * a rewarded-ad request made when no ad has loaded still calls back at once, without a reward, so
 * the action behind it carries on.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.resources.ViewIds;

import com.google.android.gms.ads.AdView;
import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Runs both before and after each test, so neither the database nor the ad manager singleton
     * built in one test is seen by the next.
     */
    @Before
    @After
    public void fresh() {
        GamesDatabase.INSTANCE = null;
        AdManager.instance = null;
    }

    @Test
    public void noAdLoadsAndTheGatedActionStillGoesOn() {
        HUDSomeActivity activity = Robolectric.buildActivity(HUDSomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // unpaid: the banner is placed, and no full-screen ad holds up the app
        FrameLayout container = activity.findViewById(ViewIds.adContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Any one network of that type is enough; the flag is OR-ed over all of them.
        boolean preload = false;
        for (AdNetwork network : AdManager.getInstance().networks) {
            preload |= network instanceof PreloadAdNetwork;
        }
        assertTrue(preload);

        // Both slots start at the opposite of the expected outcome, so the asserts below only pass
        // if the callback really ran and set rewarded to false.
        boolean[] closed = {false, true};
        AdManager.getInstance().showRewardedAd(activity, rewarded -> {
            closed[0] = true;
            closed[1] = rewarded;
        });
        // Checked straight after the call, with no looper idle, so the callback must have run
        // before showRewardedAd returned.
        assertTrue(closed[0]);
        assertFalse(closed[1]);
    }
}
