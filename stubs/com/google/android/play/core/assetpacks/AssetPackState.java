// Stand-in for Play Core's AssetPackState (com.google.android.play.core.assetpacks), not served here:
// the state of one asset pack, as the app's AssetPackStateImpl fills it in.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
    public abstract String name();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract int transferProgressPercentage();

    public abstract int updateAvailability();
}
