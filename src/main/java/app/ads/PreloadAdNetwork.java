package app.ads;

import android.app.Activity;

import timber.log.Timber;

/**
 * 预加载广告网络: a second ad network configured with a game id and two placements.
 * Its SDK is not part of this app, so it never has an ad ready: each show is refused
 * (returns false) and AdManager goes on to the next network or the no-ad path.
 */
public class PreloadAdNetwork implements AdNetwork {
    public String gameId;
    public String interstitialPlacement;
    public String rewardedPlacement;

    public PreloadAdNetwork() {
    }

    /**
     * Returns this so the call can be chained; the activity argument is not stored.
     */
    public PreloadAdNetwork configure(Activity activity, String gameId, String interstitialPlacement, String rewardedPlacement) {
        this.gameId = gameId;
        this.interstitialPlacement = interstitialPlacement;
        this.rewardedPlacement = rewardedPlacement;
        return this;
    }

    /**
     * Always false for every placement, so both show methods refuse and never invoke the callback.
     */
    public boolean isReady(String placement) {
        return false;
    }

    /**
     * Logs the placement and the refusal; the same applies to the interstitial path.
     */
    @Override
    public boolean showRewarded(Activity activity, AdCallback callback) {
        boolean ready = isReady(rewardedPlacement);
        Timber.d("PreloadAdNetwork showRewarded %s ready = %s", rewardedPlacement, ready);
        return ready;
    }

    @Override
    public boolean showInterstitial(Activity activity, AdCallback callback) {
        boolean ready = isReady(interstitialPlacement);
        Timber.d("PreloadAdNetwork showInterstitial %s ready = %s", interstitialPlacement, ready);
        return ready;
    }
}
