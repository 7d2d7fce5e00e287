package app.apk.util;

/**
 * A local file header read from a zip stream; a header without the local header signature marks the end
 * of the entries (the central directory).
 */
public final class ZipLocalHeader {
    public final String fileName;
    public final long compressedSize;
    public final int compressionMethod;
    public final boolean incomplete;
    public final boolean endOfArchive;
    public final byte[] headerBytes;

    public ZipLocalHeader(String fileName, long compressedSize, int compressionMethod, boolean incomplete,
                          boolean endOfArchive, byte[] headerBytes) {
        this.fileName = fileName;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.incomplete = incomplete;
        this.endOfArchive = endOfArchive;
        this.headerBytes = headerBytes;
    }

    /**
     * Argument order differs from the constructor: headerBytes comes before the flag, and
     * invalidHeader becomes endOfArchive.
     */
    public static ZipLocalHeader create(String fileName, long compressedSize, int compressionMethod, boolean incomplete,
                                        byte[] headerBytes, boolean invalidHeader) {
        return new ZipLocalHeader(fileName, compressedSize, compressionMethod, incomplete, invalidHeader, headerBytes);
    }

    /**
     * True when the header lacked the local header signature, so no entries follow.
     */
    public final boolean isEndOfArchive() {
        return endOfArchive;
    }

    public final long getCompressedSize() {
        return compressedSize;
    }
}
