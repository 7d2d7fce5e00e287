// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// no ad SDK runs; initialize reports that no adapter is ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    // No ad SDK is present: every load fails with this error, on the main thread as the SDK does.
    public static void failLoad(final AdLoadCallback<?> callback) {
        // failLoad is not part of the SDK's MobileAds.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad SDK available", "com.google.android.gms.ads"));
            }
        });
    }
}
