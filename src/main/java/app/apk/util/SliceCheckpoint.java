package app.apk.util;

/**
 * Checkpoint of a slice extraction, as read back from its checkpoint file.
 */
public final class SliceCheckpoint {
    /**
     * Plain holder: values are stored as read, with no checks between them.
     */
    public final int fileStatus;
    public final String fileName;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int fileStatus, String fileName, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileStatus = fileStatus;
        this.fileName = fileName;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }
}
