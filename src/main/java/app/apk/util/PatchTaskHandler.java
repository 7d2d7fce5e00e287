package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

/**
 * Handles patch tasks. Patching slices is not part of this app: such a task fails its session.
 */
public final class PatchTaskHandler {
    public final PatchTask source;

    public PatchTaskHandler(PatchTask source) {
        this.source = source;
    }

    /**
     * Always throws; the bv carries the session id, so that session can be failed.
     */
    public final void handlePatch(PatchTask task) {
        throw new bv(String.format("Patching is not supported for pack %s.", task.packName), task.id);
    }
}
