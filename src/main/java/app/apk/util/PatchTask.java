package app.apk.util;

/**
 * Task that patches a pack slice.
 */
public final class PatchTask extends BasePackEntry {
    /**
     * Carries only the session id and pack name, no slice data.
     */
    public PatchTask(int id, String packName) {
        super(id, packName);
    }
}
