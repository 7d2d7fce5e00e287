/*
 * Loads and shows one app-open ad when the app process comes back to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep currentActivity on the
 * most recently started or resumed activity. It also registers with the process lifecycle, whose
 * ON_START event runs onStart and hands that activity to showAdIfAvailable. showAdIfAvailable
 * either shows the cached ad or starts a new load through loadAd. A cached ad counts as usable
 * only while it is non-null and under four hours old, and dismissing it clears the cache and
 * requests a replacement.
 */
package com.telvotec.ultra_ds.ds3.ds2;

import app.ads.AdManager;

import timber.log.Timber;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvotec.ultra_ds.ds2.ds9.MUDSainActivity;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so the showing state is shared by all instances; it becomes true only when the SDK
     * reports the ad as shown and returns to false on dismissal or on a failed show.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Cached ad, null until a load succeeds and null again after the shown ad is dismissed.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Wall-clock milliseconds of the last successful load; while it is 0 the age check fails for
     * any real current time.
     */
    public long loadTime = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        // Both registrations are needed: activity callbacks feed currentActivity, and the process
        // lifecycle observer delivers ON_START to onStart, which reads it.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /** Request an ad. */
    public void loadAd() {
        // A fresh cached ad makes this a no-op; a missing or stale one leads to a new request.
        if (isAdAvailable()) {
            return;
        }

        // On success the callback stores the ad and stamps loadTime; a failed load leaves both
        // fields as they were.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        // Loading is asynchronous, so the ad arrives later through loadCallback rather than as a
        // return value.
        AppOpenAd.load(this.application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable(final Activity activity) {
        // A missing or finishing activity cannot host the ad, so the call returns without even
        // starting a load.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Checking the static flag stops a second ad from being shown over one already on screen.
        if (!isShowingAd && isAdAvailable()) {
            Timber.d("Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            // Requesting a replacement right after dismissal means a new ad can be
                            // ready for the next foreground start.
                            loadAd();
                            isShowingAd = false;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            isShowingAd = false;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show() so the shown, failed and dismissed events
            // update isShowingAd and the cache.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            appOpenAd.show(activity);

        } else {
            Timber.d("Can not show ad.");
            // With no usable ad a load is started for next time, and AdManager's preloadAds runs
            // only while no ad is showing.
            loadAd();
            if (!isShowingAd){
                AdManager.getInstance().preloadAds(activity);
            }
        }
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // An ad loaded 3 hours ago passes; one loaded 5 hours ago fails and is treated as absent,
        // so loadAd replaces it.
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    public final boolean wasLoadedWithinHours(long numHours) {
        // For numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so a difference of 14,399,999
        // passes and exactly 14,400,000 fails; a clock moved backwards gives a negative
        // difference, which passes.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long millisecondsPerHour = 3600000L;
        return dateDifference < (millisecondsPerHour * numHours);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so it is normally set by the time the
        // process ON_START is dispatched.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, so onStart may
        // then find null and show nothing.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Timber.d("onStart");
        // With no tracked activity there is nowhere to show the ad.
        if (currentActivity != null) {
            Timber.d("onStart %s", currentActivity.toString());

            // The ad is skipped when CommonUtils.shouldShowLanding returns true, and also when the
            // current activity is a MUDSainActivity.
            if (!CommonUtils.shouldShowLanding(currentActivity)) {
                // Every Exception and Error thrown while checking or showing is caught and
                // dropped, so none escapes the lifecycle callback.
                try {
                    if (!(currentActivity instanceof MUDSainActivity)) {
                        showAdIfAvailable(currentActivity);
                    }
                } catch (Exception | Error e) {

                }

            }
        }

    }


}
