/*
 * Holds one slice of a pack: its name, file size, chunk list, and its position sliceIndex among
 * sliceCount slices. Fields are final and set once; the chunks list is kept as given, not copied.
 */
package app.apk.util;

import java.util.List;

/**
 * Class for storing slice information.
 */
public final class SliceInfo {
    public final String packName;
    public final String sliceName;
    public final long fileSize;
    public final List<SliceChunk> chunks;
    public final int sliceIndex;
    public final int sliceCount;

    /**
     * Constructs a SliceInfo.
     */
    public SliceInfo(String packName, String sliceName, long fileSize, List<SliceChunk> chunks, int sliceIndex, int sliceCount) {
        this.packName = packName;
        this.sliceName = sliceName;
        this.fileSize = fileSize;
        this.chunks = chunks;
        this.sliceIndex = sliceIndex;
        this.sliceCount = sliceCount;
    }
}
