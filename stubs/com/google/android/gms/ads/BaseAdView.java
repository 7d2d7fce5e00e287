// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: a banner view that never gets an ad: it stays empty and tells its listener the load failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            MobileAds.failLoad(new AdLoadCallback<Object>() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adListener.onAdFailedToLoad(loadAdError);
                }
            });
        }
    }
}
