/*
 * Drains ExtractionTaskQueue on the calling thread, sending each entry by its runtime type to the
 * chunk, patch, copy, move or verify handler until no entry is returned. The looping flag lets
 * only one caller run the loop at a time. When a handler throws, the entry's id is marked failed
 * in ExtractionRequest, a failure and a retry are recorded in ExtractionSessions, and the loop
 * goes on.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

import app.oblanex.internal.tasks.LogTag;
import app.oblanex.internal.tasks.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Responsible for looping through and extracting specified pack files.
 */
public final class ExtractorLoop {
    public static final LogTag LOGGER = new LogTag("ExtractorLooper");
    public final ExtractionSessions sessions;
    public final Supplier<ExtractionRequest> extractionRequest;
    public final ChunkTaskHandler chunkHandler;
    public final PatchTaskHandler patchHandler;
    public final CopyTaskHandler copyHandler;
    public final MergedPackMover moveHandler;
    public final VerifySliceTaskHandler verifyHandler;
    public final ExtractionTaskQueue taskQueue;
    public final AtomicBoolean looping;

    public ExtractorLoop(ExtractionSessions sessions, Supplier<ExtractionRequest> extractionRequest,
                         ChunkTaskHandler chunkHandler, PatchTaskHandler patchHandler,
                         CopyTaskHandler copyHandler, MergedPackMover moveHandler,
                         VerifySliceTaskHandler verifyHandler, ExtractionTaskQueue taskQueue) {
        this.sessions = sessions;
        this.extractionRequest = extractionRequest;
        this.chunkHandler = chunkHandler;
        this.patchHandler = patchHandler;
        this.copyHandler = copyHandler;
        this.moveHandler = moveHandler;
        this.verifyHandler = verifyHandler;
        this.taskQueue = taskQueue;
        this.looping = new AtomicBoolean(false);
    }

    public final void runLoop() {
        LOGGER.log("Run extractor loop");
        // compareAndSet claims the loop atomically. A caller that arrives while a loop is running
        // only logs a warning and returns, without touching the queue.
        if (!looping.compareAndSet(false, true)) {
            LOGGER.warn("runLoop already looping; return");
            return;
        }
        while (true) {
            BasePackEntry currentTask = null;
            try {
                currentTask = taskQueue.nextTask();
            } catch (bv error) {
                LOGGER.error("Error while getting next extraction task: %s", error.getMessage());
                if (error.a >= 0) {
                    // mark task as failed in extractionRequest
                    extractionRequest.get().markFailed(error.a);
                    // Try to mark as failed in sessions.
                    handleError(error.a, error);
                }
            }
            // A null entry means the queue returned nothing. It is also reached after nextTask
            // throws, since currentTask stays null, so a fetch error ends the loop once it has
            // been logged and recorded.
            if (currentTask == null) {
                break;
            }
            try {
                // The first matching instanceof branch wins. An entry of any other type is only
                // logged, is not marked failed, and the loop moves on.
                if (currentTask instanceof ChunkExtractionTask) {
                    chunkHandler.handleChunk((ChunkExtractionTask) currentTask);
                } else if (currentTask instanceof PatchTask) {
                    patchHandler.handlePatch((PatchTask) currentTask);
                } else if (currentTask instanceof CopyTask) {
                    copyHandler.handleCopy((CopyTask) currentTask);
                } else if (currentTask instanceof MovePackTask) {
                    moveHandler.moveMergedPack((MovePackTask) currentTask);
                } else if (currentTask instanceof VerifySliceTask) {
                    verifyHandler.handle((VerifySliceTask) currentTask);
                } else {
                    LOGGER.error("Unknown task type: %s", currentTask.getClass().getName());
                }
            } catch (Exception error) {
                LOGGER.error("Error during extraction task: %s", error.getMessage());
                extractionRequest.get().markFailed(currentTask.id);
                handleError(currentTask.id, error);
            }
        }
        // Clearing the flag lets a later runLoop call start again.
        looping.set(false);
    }

    /**
     * recordFailure runs before recordRetry, and if recordFailure throws bv, recordRetry is
     * skipped. The log shows the message of the original error, not the one from storage.
     */
    public final void handleError(int taskId, Exception error) {
        try {
            sessions.recordFailure(taskId);
            sessions.recordRetry(taskId);
        } catch (bv storageError) {
            LOGGER.error("Error during error handling: %s", error.getMessage());
        }
    }
}
