// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// a banner view that never gets an ad: it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // Unlike the SDK, a second call does not throw.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // No ad SDK is present, so no banner is ever filled.
    public void loadAd(AdRequest adRequest) {
    }
}
