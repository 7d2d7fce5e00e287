package app.apk.util;

/**
 * Task that moves a merged pack to its final place (and drops the merge files).
 */
public final class MovePackTask extends BasePackEntry {
    public final int version;
    public final long packVersion;
    public final int sessionId;

    public MovePackTask(int id, String packName, int version, long packVersion) {
        super(id, packName);
        this.version = version;
        this.packVersion = packVersion;
        // sessionId always equals id; both name the same session.
        this.sessionId = id;
    }
}
