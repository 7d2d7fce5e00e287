package app.apk.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of the extraction tasks still to run.
 */
public final class ExtractionTaskQueue {
    public final Queue<BasePackEntry> tasks = new ConcurrentLinkedQueue<>();

    /**
     * Non-blocking: returns null when no task is queued.
     */
    public final BasePackEntry nextTask() {
        return tasks.poll();
    }
}
