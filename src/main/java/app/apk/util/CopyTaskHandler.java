package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

/**
 * Handles copy tasks. Copying slices from an installed pack is not part of this app: such a task fails its session.
 */
public final class CopyTaskHandler {
    public final PatchTask source;

    public CopyTaskHandler(PatchTask source) {
        this.source = source;
    }

    /**
     * Always throws; the bv carries the session id, so that session can be failed.
     */
    public final void handleCopy(CopyTask entry) {
        throw new bv(String.format("Copying is not supported for pack %s.", entry.packName), entry.id);
    }
}
