/*
 * Callback reporting that an ad closed and whether a reward was earned.
 */
package app.ads;

public interface AdCallback {
    void onAdClosed(boolean rewarded);
}
