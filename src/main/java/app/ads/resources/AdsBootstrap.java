/*
 * Sets up process-wide services from an Application and passes two lifecycle events to an app-open
 * ad helper. initialize relaxes StrictMode and applies a popup color. It starts MobileAds and
 * creates the shared AppOpenManager only when CommonUtils.shouldShowLanding returns false. It then
 * registers default Fetch settings that use the downloader from createDownloader. onAppBackground
 * and onActivityResumed read the static appOpenManager, so they do nothing until initialize has
 * created it.
 */
package app.ads.resources;

import okhttp3.OkHttpClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import app.download.http.FetchManager;
import app.download.status.FetchSettings;
import app.download.manager.FetchRegistry;
import com.lxj.xpopup.XPopup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tonyodev.fetch2core.Downloader;
import com.telvotec.ultra_ds.ds3.CommonUtils;
import com.telvotec.ultra_ds.ds3.ds2.AppOpenManager;

public class AdsBootstrap {
    /**
     * Static so both lifecycle hooks can reach it; it is built from the Application, and it stays
     * null when the landing check in initialize is true.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    public static void initialize(Application application) {
        // Installs an empty VM policy, so file:// URI exposure is not reported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // If this branch is skipped, appOpenManager stays null and both lifecycle hooks do
        // nothing.
        if (!CommonUtils.shouldShowLanding(application)) {
            MobileAds.initialize(application, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            appOpenManager = new AppOpenManager(application);

        }
        // Exception and Error are both swallowed, so a bad color id or a popup library failure
        // cannot stop the Fetch defaults below from being registered.
        try {
            int primaryColor = application.getResources().getColor(ColorIds.colorId1);
            XPopup.setPrimaryColor(primaryColor);
        } catch (Exception | Error e) {
        }
        // These defaults allow 6 concurrent downloads and 14 retries; registering them is the last
        // step of initialize.
        FetchSettings.FetchSettingsBuilder settingsBuilder = new FetchSettings.FetchSettingsBuilder(application);
        settingsBuilder.setEnabled(true);
        settingsBuilder.setConcurrentLimit(6);
        settingsBuilder.setRetryLimit(14);
        settingsBuilder.setDownloader(createDownloader());
        FetchRegistry.setDefaultSettings(settingsBuilder.build());
    }

    public static void onAppBackground() {
        if (appOpenManager != null) {
            appOpenManager.loadAd();
        }
    }

    public static void onActivityResumed(Activity currentActivity) {
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable(currentActivity);
        }
    }

    /**
     * Each call builds a new OkHttpClient with default settings, so separate calls share no
     * connection pool; the downloader is Fetch's PARALLEL type.
     */
    public static FetchManager createDownloader() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        return new FetchManager(client,
                Downloader.FileDownloaderType.PARALLEL);
    }
}
