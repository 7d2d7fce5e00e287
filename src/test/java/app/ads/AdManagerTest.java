package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.resources.AdsBootstrap;
import app.ads.resources.ViewIds;

import com.google.android.gms.ads.AdView;
import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds4.EUDSmulatorSettingActivity;
import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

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

        // unpaid: the banner is placed but stays empty, every full-screen load failed
        FrameLayout container = activity.findViewById(ViewIds.adContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(0, ((AdView) container.getChildAt(0)).getChildCount());
        boolean preload = false;
        for (AdNetwork network : AdManager.getInstance().networks) {
            if (network instanceof AdmobAdNetwork) {
                AdmobAdNetwork admob = (AdmobAdNetwork) network;
                assertNull(admob.rewardedAd);
                assertNull(admob.interstitialAd);
                assertNull(admob.rewardedInterstitialAd);
            }
            preload |= network instanceof PreloadAdNetwork;
        }
        assertTrue(preload);
        // the app-open manager the Application started has no ad either
        assertNull(AdsBootstrap.appOpenManager.appOpenAd);

        boolean[] closed = {false, true};
        AdManager.getInstance().showRewardedAd(activity, rewarded -> {
            closed[0] = true;
            closed[1] = rewarded;
        });
        assertTrue(closed[0]);
        assertFalse(closed[1]);

        // the watch-video gate in front of the emulator settings lets the user through
        activity.bottomNavigation.setSelectedItemId(ViewIds.navMe);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(ViewIds.settingsItem).performClick();
        assertEquals(EUDSmulatorSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
