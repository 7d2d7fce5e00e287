package app.apk.util;

/**
 * Task that moves a merged pack to its final place (and drops the merge files).
 */
public final class MovePackTask extends BasePackEntry {
    public final int version;
    public final long sizeBytes;
    public final int errorCode;

    public MovePackTask(int id, String packName, int version, long sizeBytes) {
        super(id, packName);
        this.version = version;
        this.sizeBytes = sizeBytes;
        this.errorCode = id;
    }
}
