// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: load callback type.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
