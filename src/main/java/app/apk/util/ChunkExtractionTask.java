/*
 * One queued unit of chunk work. It carries the pack identity passed to BasePackEntry, the version
 * and timestamp, the target file name, part and chunk positions, a byte offset, an
 * AssetPackStatus, and the stream holding the chunk's bytes. ExtractorLoop hands it to
 * ChunkTaskHandler, and ProgressTracker derives a fraction from its chunk fields.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.InputStream;

public final class ChunkExtractionTask extends BasePackEntry {

    public final int version;
    public final long timestamp;
    public final String fileName;
    public final int partIndex;
    public final int chunkIndex;
    public final int chunkCount;
    public final long fileOffset;
    @AssetPackStatus
    public final int extractionStatus;
    public final InputStream inputStream;

    public ChunkExtractionTask(int packId, String packName, int version, long timestamp,
                               String filePath, int partIndex, int chunkIndex, int chunkCount, long offset,
                               @AssetPackStatus int status, InputStream stream) {
        super(packId, packName);
        this.version = version;
        this.timestamp = timestamp;
        this.fileName = filePath;
        this.partIndex = partIndex;
        this.chunkIndex = chunkIndex;
        this.chunkCount = chunkCount;
        this.fileOffset = offset;
        this.extractionStatus = status;
        this.inputStream = stream;
    }

    /**
     * chunkIndex counts from zero. Example: with chunkCount 5, only index 4 returns true.
     */
    public final boolean isLastChunk() {
        return chunkIndex + 1 == chunkCount;
    }
}
