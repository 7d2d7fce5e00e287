/*
 * Packages a call to ExtractionSessions.finalizeChunk for one pack name, version and timestamp as
 * an ExtractionCallable, so it can run later; call always returns null.
 */
package app.apk.util;

public final class ChunkFinalizeTask implements ExtractionCallable {
    public final ExtractionSessions sessions;
    public final String packName;
    public final int version;
    public final long timestamp;

    public ChunkFinalizeTask(ExtractionSessions sessions, String packName, int version, long timestamp) {
        this.sessions = sessions;
        this.packName = packName;
        this.version = version;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        this.sessions.finalizeChunk(this.packName, this.version, this.timestamp);
        return null;
    }
}
