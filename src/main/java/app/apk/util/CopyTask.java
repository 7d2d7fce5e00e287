/*
 * Holder adding final flags, size and label fields to the index and name passed to BasePackEntry.
 */
package app.apk.util;

public final class CopyTask extends BasePackEntry {

    public final int flags;
    public final long size;
    public final String label;

    public CopyTask(int index, String name, int flags, long size, String label) {
        super(index, name);
        this.flags = flags;
        this.size = size;
        this.label = label;
    }
}
