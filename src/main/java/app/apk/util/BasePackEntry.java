package app.apk.util;

/**
 * An extraction task of a session, for one pack.
 */
public class BasePackEntry {
    /**
     * Session id; the task handlers pass it into the bv they throw.
     */
    public final int id;
    public final String packName;

    public BasePackEntry(int id, String packName) {
        this.id = id;
        this.packName = packName;
    }
}
