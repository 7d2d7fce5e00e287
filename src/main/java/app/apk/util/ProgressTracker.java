/*
 * Keeps a transfer fraction for each pack name in a HashMap. Every method is synchronized on the
 * instance, so threads can share one tracker.
 */
package app.apk.util;

import java.util.HashMap;
import java.util.Map;

public final class ProgressTracker {
    public final Map<String, Double> progressByPack = new HashMap<>();

    public final synchronized void resetProgress(String packName) {
        this.progressByPack.put(packName, Double.valueOf(0.0d));
    }

    public final synchronized double getProgress(String packName) {
        Double d;
        d = this.progressByPack.get(packName);
        // A pack that was never reset or updated reads as 0.0.
        return d == null ? 0.0d : d.doubleValue();
    }

    public final synchronized double updateProgress(String packName, BasePackEntry basePackEntry) {
        double d;
        // The entry must be a ChunkExtractionTask, or the cast throws. Adding 1.0 makes the
        // division floating point: chunk 2 of 4 stores 0.75.
        d = (((ChunkExtractionTask) basePackEntry).chunkIndex + 1.0d) / ((ChunkExtractionTask) basePackEntry).chunkCount;
        this.progressByPack.put(packName, Double.valueOf(d));
        return d;
    }
}
