package app.apk.util;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

/**
 * The states of several asset packs and their total size.
 */
public abstract class AssetPackStatesBase {
    /**
     * Sum over the packs, in bytes, as the implementation reports it.
     */
    public abstract long getTotalBytes();

    public abstract Map<String, AssetPackState> getPackStates();
}
