/*
 * Robolectric tests for the splash activity. With storage permission granted, it reads a host
 * config cached in default shared preferences into DownloadHelper and AppFlags, opens the home
 * activity unpaid, and finishes. With permission denied, it asks again as long as the platform
 * would show a rationale, and moves on to home once it would not. The static config fields the
 * splash changes are captured per test and restored afterwards.
 */
package com.telvotec.ultra_ds.ds2.ds9;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.billing.BillingHelper;
import app.launcher.AppFlags;
import app.launcher.DownloadHelper;

import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MUDSainActivityTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so these fields hold the values
     * from before that test ran.
     */
    private final String baseUrl = DownloadHelper.BASE_URL;
    private final int sourceType = DownloadHelper.sourceType;
    private final boolean adsEnabled = AppFlags.adsEnabled;

    /**
     * Puts back the static values the splash overwrites, so later tests start from the same
     * config.
     */
    @After
    public void restoreConfig() {
        DownloadHelper.BASE_URL = baseUrl;
        DownloadHelper.sourceType = sourceType;
        AppFlags.adsEnabled = adsEnabled;
    }

    @Test
    public void grantedPermissionReadsCachedConfigAndOpensHomeUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the splash can read the cached JSON. The test later
        // expects gb_host as BASE_URL and gb_mode 22 as sourceType.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("com.telvotec.ultra_ds.nds.host",
                        "{\"gb_mode\":22,\"gb_host\":\"http://127.0.0.1:8/roms/\",\"gb_gg\":0}")
                .commit();

        MUDSainActivity activity = Robolectric.buildActivity(MUDSainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // the billing check (never ready without Play) must open home before the 9 s fallback timer
        long deadline = System.currentTimeMillis() + 8000;
        // Each pass runs posted main-thread work, then sleeps 50 ms so background threads can
        // progress. peek leaves the intent queued for the get that follows.
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent started = shadow.getNextStartedActivity();
        assertNotNull("home not opened", started);
        assertEquals(HUDSomeActivity.class.getName(), started.getComponent().getClassName());
        // After starting home, the splash must finish itself.
        assertTrue(activity.isFinishing());
        assertEquals("http://127.0.0.1:8/roms/", DownloadHelper.BASE_URL);
        assertEquals(22, DownloadHelper.sourceType);
        // The cached config must leave ads off, and no purchase may be recorded.
        assertFalse(AppFlags.adsEnabled);
        assertFalse(BillingHelper.isPurchased(app));
    }

    @Test
    public void deniedPermissionIsAskedAgainUntilDeniedForGood() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the rationale to true tells the activity the user can still be asked for the
        // permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MUDSainActivity activity = Robolectric.buildActivity(MUDSainActivity.class).setup().get();
        // Setup must already have requested the permission once, with request code 1111.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(first);
        assertEquals(1111, first.requestCode);

        // A denial while a rationale is still possible must bring a new request object with the
        // same code, and must not finish the splash.
        activity.onRequestPermissionsResult(1111, first.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, second);
        assertEquals(1111, second.requestCode);
        assertFalse("the splash must not go on while the user can still allow it", activity.isFinishing());

        // "Don't ask again", or a platform that never grants it: no new prompt, the splash goes on
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // Clearing the queue makes the wait below see only what starts after the second denial.
        shadowOf(activity).clearNextStartedActivities(); // the two permission prompts
        activity.onRequestPermissionsResult(1111, second.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means no third prompt was made. The splash then goes on to home.
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HUDSomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
