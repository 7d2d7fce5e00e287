/*
 * Entry screen that either hands off to the landing activity or loads remote settings and opens
 * the home activity exactly once. onCreate redirects at once when isPromoDue is false; otherwise
 * it needs storage permission, and both the granted path and the permission result lead to
 * startAdFlow. startAdFlow runs on a new thread: it loads the config into DownloadHelper and
 * AppFlags, then lets either the billing callback or a 9-second timer set adLoaded and call
 * openHomeIfReady. The launched flag, checked under that method's lock, makes the first of the two
 * callers win and the second do nothing.
 */
package com.telvotec.ultra_ds.ds2.ds9;

import app.ads.resources.AdsBootstrap;
import app.ads.resources.LayoutIds;
import app.ads.resources.ViewIds;
import app.launcher.AgreementCallback;
import app.launcher.AppExecutors;
import app.launcher.AppFlags;
import app.launcher.DialogUtils;
import app.launcher.DownloadHelper;
import app.billing.BillingHelper;

import timber.log.Timber;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.telvotec.ultra_ds.ds2.ds10.UDSLandActivity;
import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MUDSainActivity extends AppCompatActivity {

    /**
     * One permission only; onRequestPermissionsResult relies on index 0 when it checks the
     * rationale.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to true by the billing callback or the timer; openHomeIfReady launches nothing until it
     * is true.
     */
    public boolean adLoaded = false;
    /**
     * Stops a second launch, since both the billing callback and the timer reach openHomeIfReady.
     */
    public boolean launched = false;

    /**
     * Static bridge so the anonymous Runnable in startAdFlow can call the instance method.
     */
    public static void fetchConfig(MUDSainActivity activity) {
        activity.loadRemoteConfig();
    }

    /**
     * Returns the value it stored so the call can be used inline.
     */
    public static boolean setAdLoaded(MUDSainActivity activity, boolean adLoaded) {
        activity.adLoaded = adLoaded;
        return adLoaded;
    }

    @SuppressLint("ApplySharedPref")
    public final void loadRemoteConfig() {
        SharedPreferences preferences = null;
        String host = null;
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            host = CommonUtils.httpGet("https://config-host.example/cfg/n/h");
            Timber.d("MainActivity openEmu currentHost.Json = %s", host);
            // Cache the fetched config, or fall back to the cached one when the fetch failed
            if(!TextUtils.isEmpty(host)) {
                // The raw body is cached before parsing, so the cached copy is whatever the server
                // last returned with content.
                preferences.edit().putString("com.telvotec.ultra_ds.nds.host", host)
                .commit();
            }else{
                host = preferences.getString("com.telvotec.ultra_ds.nds.host", null);
            }

            Timber.d("MainActivity openEmu currentHost = %s", host);
            if (!TextUtils.isEmpty(host)) {
                // Expects int gb_mode, string gb_host and int gb_gg; getInt and getString throw
                // when a key is absent, which ends the method through the catch.
                JSONObject configObj = new JSONObject(host);
                int sourceType = configObj.getInt("gb_mode");
                host = configObj.getString("gb_host");
                // Base URL and source type are applied together and only for a non-empty gb_host;
                // the ads flag is set either way, e.g. gb_gg 1 gives true and 0 gives false.
                if (!TextUtils.isEmpty(host)) {
                    DownloadHelper.setBaseUrl(host);
                    DownloadHelper.setSourceType(sourceType);
                }
                AppFlags.adsEnabled = 1 == configObj.getInt("gb_gg");
            }
        } catch (Exception | Error ex) {
        }
    }

    /**
     * Synchronized on this activity, so the billing callback and the timer cannot both pass the
     * launched check; all shown calls pass this activity.
     */
    public synchronized void openHomeIfReady(Activity activity) {
        try {
            if (!launched && adLoaded) {
                activity.startActivity(new Intent(activity, HUDSomeActivity.class));
                activity.finish();
                launched = true;
            }
        } catch (Exception | Error ex) {
        }
    }

    /**
     * ANDs the check over every entry; an empty array would give true.
     */
    public final boolean allPermissionsGranted() {
        boolean result = true;
        for (String permission : storagePermissions) {
            result = result && ContextCompat.checkSelfPermission(this,
                    permission) == PackageManager.PERMISSION_GRANTED;
        }

        return result;
    }

    public final void startAdFlow() {
        // A new thread is needed because fetchConfig makes a blocking network call.
        AppExecutors.runOnNewThread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                // Config is loaded before the billing refresh, so the logged base URL is the one
                // the config just set.
                MUDSainActivity.fetchConfig(MUDSainActivity.this);
                    Timber.d("MainActivity openEmu DownloadUtils.GAME_HOST = %s", DownloadHelper.BASE_URL);

                    BillingHelper.refreshPurchaseStatus(MUDSainActivity.this, new AgreementCallback() {
                        @Override
                        public void onAgreed() {
                            MUDSainActivity.setAdLoaded(MUDSainActivity.this, true);
                            openHomeIfReady(MUDSainActivity.this);
                        }
                    });
                    // Open the home screen anyway after a timeout
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            MUDSainActivity.setAdLoaded(MUDSainActivity.this, true);
                            openHomeIfReady(MUDSainActivity.this);
                        }
                    }, 9000);
            }
        });
    }

    public final void requestStoragePermission() {
        // Request code 1111 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, storagePermissions, 1111);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here keeps the rest of setup from running on an activity that is already
        // finishing.
        if(!CommonUtils.isPromoDue(this)){
            startActivity(new Intent(this, UDSLandActivity.class));
            finish();
            return;
        }

        adLoaded = false;
        launched = false;

        // isPromoDue was true just above, so this reduces to the purchase check:
        // AdsBootstrap.onAppBackground runs only when nothing is purchased.
        if (!CommonUtils.shouldShowLanding(this)) {
            AdsBootstrap.onAppBackground();
        }
        
        setContentView(LayoutIds.activityMain);

        BillingHelper.initBillingListener(this);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        app.launcher.DialogUtils.setupToolbar(this, toolbar, false);

        // Without the permission, startAdFlow is started later from onRequestPermissionsResult
        // instead.
        if (allPermissionsGranted()) {
            startAdFlow();
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingHelper.startBillingConnection(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Other request codes and an empty result array, which Android delivers when the request
        // is interrupted, are ignored.
        if (requestCode == 1111 && grantResults.length > 0) {
            boolean permissionGranted = true;
            for (int grantResult : grantResults) {
                // Every requested permission must be granted for the flow to start.
                permissionGranted = permissionGranted && grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (permissionGranted) {
                startAdFlow();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermissions[0])) {
                requestStoragePermission();
            } else {
                // Denied for good, or never granted on this platform: asking again would loop
                startAdFlow();
            }
        }
    }
}
