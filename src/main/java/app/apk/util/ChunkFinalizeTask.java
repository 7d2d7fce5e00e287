package app.apk.util;

public final class ChunkFinalizeTask implements ExtractionCallable {
    public final ExtractionSessions storage;
    public final String packName;
    public final int version;
    public final long timestamp;

    public ChunkFinalizeTask(ExtractionSessions packMoveListener, String packName, int version, long timestamp) {
        this.storage = packMoveListener;
        this.packName = packName;
        this.version = version;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        this.storage.finalizeChunk(this.packName, this.version, this.timestamp);
        return null;
    }
}
