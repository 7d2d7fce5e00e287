/*
 * Wraps the Google Mobile Ads SDK as one AdNetwork holding at most one loaded ad per format:
 * rewarded, rewarded interstitial and interstitial. init stores the ad unit IDs and starts the SDK
 * and the first loads. Each show call displays the cached ad; if none is loaded yet, it starts a
 * load and returns false, so AdManager moves on to the next network. A shown ad is cleared from
 * its field once the SDK reports it on screen. The next ad is loaded when the current one is
 * dismissed or fails to show. Rewarded outcomes travel through the shared rewardGranted flag, set
 * by the earn-reward listener and reported on dismissal.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import timber.log.Timber;

public class AdmobAdNetwork implements AdNetwork {
    /**
     * A null or empty unit ID makes the matching load method return early, so that format never
     * loads and its show method always returns false.
     */
    public String rewardedAdUnitId = null;
    public String interstitialAdUnitId = null;
    public String rewardedInterstitialAdUnitId;

    /**
     * Each field holds the one loaded, not yet shown ad of its format, or null; load callbacks
     * fill it and show callbacks clear it.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    /**
     * Reset at the start of showRewarded and set by the earn-reward listener; read on dismissal,
     * so it reflects only the current rewarded show.
     */
    public boolean rewardGranted = false;
    /**
     * Starts at 1, so the first rewarded request tries the plain rewarded format first;
     * showRewarded bumps it once per call whether or not an ad showed.
     */
    public int requestCount = 1;

    public AdmobAdNetwork() {
    }

    /**
     * Example: call 1 (count 1, odd) tries rewarded, then rewarded interstitial; call 2 (count 2)
     * reverses the order. If the preferred ad is missing, its load is started and the other format
     * is still tried in the same call.
     */
    @Override
    public boolean showRewarded(Activity activity, AdCallback callback) {
        Timber.d("Admob AdNetwork showRewardedAds");
        rewardGranted = false;
        boolean shown = false;
        // alternate which rewarded format is tried first
        if (requestCount % 2 == 1) {
            shown = showRewardedAd(activity, callback);
            if (!shown) {
                shown = showRewardedInterstitialAd(activity, callback);
            }
        } else {
            shown = showRewardedInterstitialAd(activity, callback);
            if (!shown) {
                shown = showRewardedAd(activity, callback);
            }
        }
        requestCount ++;
        return shown;
    }

    /**
     * Returns false without waiting when nothing is cached; the load it starts only helps a later
     * request.
     */
    public final boolean showRewardedInterstitialAd(Activity activity, AdCallback callback) {
        Timber.d("Admob AdNetwork showFullRewarded");
        boolean shown;
        if (rewardedInterstitialAd == null) {
            loadRewardedInterstitial(activity);
            shown = false;
        } else {
            rewardedInterstitialAd.setFullScreenContentCallback(null);
            // Dismissal reports rewardGranted and reloads; a failed show reports false, drops the
            // unusable ad and reloads.
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if(callback != null) {
                        callback.onAdClosed(rewardGranted);
                    }
                    reloadRewardedInterstitial(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    setRewardedInterstitialAd(null);
                    if(callback != null) {
                        callback.onAdClosed(false);
                    }
                    reloadRewardedInterstitial(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is on screen means a second request finds
                    // null and starts a load instead of reusing this ad object.
                    setRewardedInterstitialAd(null);
                }
            });
            // The listener fires only if the user earns the reward; otherwise rewardGranted stays
            // false from the reset in showRewarded.
            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardGranted = true;
                }
            });
            shown = true;
        }
        return shown;
    }

    /**
     * Same flow as showRewardedInterstitialAd, but for the rewarded format and its rewardedAd
     * field.
     */
    public final boolean showRewardedAd(Activity activity, AdCallback callback) {
        Timber.d("Admob AdNetwork showRewarded");
        boolean shown;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if(callback != null) {
                                callback.onAdClosed(rewardGranted);
                            }
                            reloadRewardedAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            setRewardedAd(null);
                            if(callback != null) {
                                callback.onAdClosed(false);
                            }
                            reloadRewardedAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            setRewardedAd(null);
                        }
                    });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardGranted = true;
                }
            });
            shown = true;
        } else {

            // Nothing cached: start a load for a later request and report not shown.
            loadRewarded(activity);
            shown = false;
        }
        return shown;
    }

    /**
     * Interstitials report onAdClosed(false) whether dismissed or failed, so callers never see a
     * reward from this format.
     */
    @Override
    public boolean showInterstitial(Activity activity, AdCallback callback) {
        boolean shown;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if(callback != null) {
                        callback.onAdClosed(false);
                    }
                    reloadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    setInterstitialAd(null);
                    if(callback != null) {
                        callback.onAdClosed(false);
                    }
                    reloadInterstitialAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    setInterstitialAd(null);
                }
            });
            interstitialAd.show(activity);
            shown = true;
        } else {
            loadInterstitial(activity);
            shown = false;
        }
        return shown;
    }

    /**
     * Returns this so construction and setup can be chained. When CommonUtils.shouldShowLanding
     * returns true, the IDs are still stored but the SDK is not initialized and nothing is
     * preloaded here; a later show call still starts a load.
     */
    public AdmobAdNetwork init(Activity activity, String interstitialAdUnitId, String rewardAdUnitId, String rewardInterstitialAdUnitId) {
        this.rewardedAdUnitId = rewardAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.rewardedInterstitialAdUnitId = rewardInterstitialAdUnitId;

        if (!CommonUtils.shouldShowLanding(activity)) {
            // Loads start right after initialize without waiting for the completion listener,
            // which does nothing.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Each load is guarded separately, so one failure does not stop the other formats from
            // loading.
            try {
                loadRewarded(activity);
            } catch (Exception | Error e) {
            }
            try {
                loadRewardedInterstitial(activity);
            } catch (Exception | Error e) {
            }
            try {
                loadInterstitial(activity);
            } catch (Exception | Error e) {
            }
        }
        return this;
    }

    /**
     * Asynchronous: the method returns before the result arrives, and the load callback then
     * stores the ad, or null on failure.
     */
    public final void loadInterstitial(Activity activity) {
        if (TextUtils.isEmpty(interstitialAdUnitId)) {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, interstitialAdUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            setInterstitialAd(ad);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A null field makes the next showInterstitial start a fresh load.
                            setInterstitialAd(null);
                        }
                    });
        } catch (Exception | Error e) {
        }
    }

    /**
     * Same pattern as loadInterstitial for the rewarded unit, feeding rewardedAd.
     */
    public final void loadRewarded(Activity activity) {
        if (TextUtils.isEmpty(rewardedAdUnitId)) {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, rewardedAdUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            setRewardedAd(ad);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            setRewardedAd(null);
                        }
                    });
        } catch (Exception | Error e) {
        }
    }

    /**
     * Same pattern for the rewarded interstitial unit, feeding rewardedInterstitialAd.
     */
    public final void loadRewardedInterstitial(Activity activity) {
        if (TextUtils.isEmpty(rewardedInterstitialAdUnitId)) {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(activity, rewardedInterstitialAdUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    setRewardedInterstitialAd(ad);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    setRewardedInterstitialAd(null);
                }
            });
        } catch (Exception | Error e) {
        }
    }

    private RewardedInterstitialAd setRewardedInterstitialAd(RewardedInterstitialAd ad) {
        this.rewardedInterstitialAd = ad;
        return rewardedInterstitialAd;
    }

    /**
     * Reload helpers run after a dismissal or failed show, so a later request can find a fresh ad.
     */
    private void reloadRewardedInterstitial(Activity activity) {
        loadRewardedInterstitial(activity);
    }

    private InterstitialAd setInterstitialAd(InterstitialAd ad) {
        this.interstitialAd = ad;
        return interstitialAd;
    }

    private void reloadInterstitialAd(Activity activity) {
        loadInterstitial(activity);
    }

    private RewardedAd setRewardedAd(RewardedAd ad) {
        this.rewardedAd = ad;
        return rewardedAd;
    }

    private void reloadRewardedAd(Activity activity) {
        loadRewarded(activity);
    }

}
