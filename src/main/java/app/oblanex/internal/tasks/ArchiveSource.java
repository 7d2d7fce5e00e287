package app.oblanex.internal.tasks;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A byte range source that an archive is read from.
 */
public abstract class ArchiveSource implements Closeable {
    /**
     * Closeable: close the source once all ranges have been read.
     */
    public abstract long getTotalLength();

    public abstract InputStream openRange(long offset, long length) throws IOException;
}
