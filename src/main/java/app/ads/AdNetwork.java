/*
 * Ad source contract: each show method reports whether an ad started showing.
 */
package app.ads;

import android.app.Activity;

public interface AdNetwork {
    boolean showRewarded(Activity activity, AdCallback callback);

    boolean showInterstitial(Activity activity, AdCallback callback);
}
