/*
 * Writes one chunk of a pack slice to its slice file, records a checkpoint for it and then reports
 * progress. An IOException on the way is rethrown as bv carrying the chunk index and pack name.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

import java.io.IOException;

import app.oblanex.internal.tasks.Supplier;

/**
 * Writes the chunks of a pack slice into its slice file, checkpoints each one and tracks the progress.
 */
public final class ChunkTaskHandler {
    public final AssetPackStorage storage;
    public final Supplier<ExtractionRequest> extractionRequest;
    public final Supplier<ListenerRegistryBroadcastReceiver> receiver;
    public final ProgressTracker progressTracker;

    public ChunkTaskHandler(AssetPackStorage storage, Supplier<ExtractionRequest> extractionRequest,
                         Supplier<ListenerRegistryBroadcastReceiver> receiver, ProgressTracker progressTracker) {
        this.storage = storage;
        this.extractionRequest = extractionRequest;
        this.receiver = receiver;
        this.progressTracker = progressTracker;
    }

    public final void handleChunk(ChunkExtractionTask task) {
        SliceCheckpointManager checkpoint =
                new SliceCheckpointManager(storage, task.packName, task.version, task.timestamp, task.fileName);
        try {
            checkpoint.getSliceDirectory();
            // The chunk's stream is appended at task.fileOffset before any checkpoint is written,
            // so a checkpoint always follows data already on disk.
            checkpoint.appendToNamFile(task.inputStream, task.fileOffset);
            // The last chunk gets a finished checkpoint; any other chunk gets a checkpoint on the
            // slice file with its chunk index.
            if (task.isLastChunk()) {
                checkpoint.writeFinishedCheckpoint(task.chunkIndex);
            } else {
                checkpoint.writeNamFileCheckpoint(task.chunkIndex);
            }
        } catch (IOException e) {
            throw new bv(String.format("Could not write chunk %s of pack %s.", task.chunkIndex, task.packName), e);
        }
        // Reached only when nothing threw, so progress never counts a chunk whose write failed.
        progressTracker.updateProgress(task.packName, task);
    }
}
