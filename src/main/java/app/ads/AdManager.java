/*
 * Keeps an ordered list of ad networks and passes each show request down it, stopping at the first
 * network that reports it displayed an ad. Rewarded requests try every network's rewarded format
 * before falling back to interstitials. When nothing shows, the callback gets onAdClosed(false)
 * straight away. It gets the same result when the activity is null, CommonUtils.shouldShowLanding
 * returns true, or no network is registered. A network that shows an ad moves to the back of the
 * list, so the next request starts with a different one.
 */
package app.ads;

import android.app.Activity;

import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 广告管理器
 */
public class AdManager {
    /**
     * Order matters: tryNetworks walks it front to back and reorders it after each successful
     * show.
     */
    public List<AdNetwork> networks = new ArrayList<>();
    public static AdManager instance;

    /**
     * Created on the first call; later calls return the same manager and its registered networks.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void addNetwork(AdNetwork network) {
        // Null networks are dropped, so tryNetworks never calls into one.
        if (network != null) {
            networks.add(network);
        }
    }

    public void showRewardedAd(Activity activity, AdCallback adCallback) {
        if (activity == null || CommonUtils.shouldShowLanding(activity) || networks.size() == 0) {
            if (adCallback != null) {
                adCallback.onAdClosed(false);
            }
            return;
        }
        // Rewarded formats on all networks come first; an interstitial is tried only if none of
        // them show, and its close reports no reward.
        if (!tryNetworks(activity, adCallback, true)) {
            if (!tryNetworks(activity, adCallback, false)) {
                if (adCallback != null) {
                    adCallback.onAdClosed(false);
                }
            }
        }
    }

    public void showInterstitialAd(Activity activity, AdCallback adCallback) {
        if (activity == null || CommonUtils.shouldShowLanding(activity) || networks.size() == 0) {
            if (adCallback != null) {
                adCallback.onAdClosed(false);
            }
            return;
        }
        if (!tryNetworks(activity, adCallback, false)) {
            if (adCallback != null) {
                adCallback.onAdClosed(false);
            }
        }
    }

    /**
     * Returns true as soon as one network's show call returns true. A network that throws counts
     * as not shown, because show still holds false from the earlier iteration. Example: with [A,
     * B, C] where only B shows, the list becomes [A, C, B].
     */
    public final boolean tryNetworks(Activity activity, AdCallback adCallback, boolean rewarded) {
        boolean available = false;
        int networkCount = networks.size();
        if (networkCount > 0) {
            boolean show = false;
            for (int i = 0; i < networkCount; i++) {
                AdNetwork adNetwork = networks.get(i);
                try {
                    if (rewarded) {
                        show = adNetwork.showRewarded(activity, adCallback);
                    } else {
                        show = adNetwork.showInterstitial(activity, adCallback);
                    }
                } catch (Exception | Error e) {
                }
                Timber.d("DoDoManager showAds rewarded = " + rewarded + " show = " + show);
                if (show) {
                    available = true;
                    // move the network that showed an ad to the end of the list
                    if (networkCount > 1) {
                        networks.remove(i);
                        networks.add(adNetwork);
                    }
                    // Removing inside the loop is harmless because the loop ends right here.
                    break;
                }
            }
        }
        return available;
    }

    public void preloadAds(Activity activity) {
        preloadNetworks(activity);
    }

    public final void preloadNetworks(Activity activity) {
        if (activity == null || CommonUtils.shouldShowLanding(activity) || networks.size() == 0) {
            return;
        }
        int networkCount = networks.size();
        for (int i = 0; i < networkCount; i++) {
            AdNetwork adNetwork = networks.get(i);
            try {
                // Only PreloadAdNetwork instances are asked, through showInterstitial with a
                // callback that discards the result.
                if (adNetwork instanceof PreloadAdNetwork) {
                    adNetwork.showInterstitial(activity, new AdCallback() {
                        @Override
                        public void onAdClosed(boolean reward) {

                        }
                    });
                }
            } catch (Exception | Error e) {
            }
        }
    }
}
