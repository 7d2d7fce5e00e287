/*
 * Reads a ZIP stream entry by entry. readNextHeader feeds local header bytes to a ZipEntryParser
 * and returns the parsed header, and the read methods then expose only that entry's compressed
 * data, bounded by remaining. Calling readNextHeader again first drains any unread data from the
 * current entry. endReached marks the stream running out early and finished marks an entry the
 * parser flags as end of archive; after either, readNextHeader returns a placeholder header.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipStreamReader extends FilterInputStream {
    public final ZipEntryParser headerStream;
    public byte[] buffer;
    public boolean endReached;
    public boolean finished;
    public long remaining;

    public ZipStreamReader(InputStream inputStream) {
        super(inputStream);
        this.headerStream = new ZipEntryParser();
        this.buffer = new byte[4096];
        this.endReached = false;
        this.finished = false;
    }

    public final ZipLocalHeader readNextHeader() throws IOException {
        // The previous entry's unread bytes are discarded through read, which returns -1 once
        // remaining is 0 or the stream has ended, so the next bytes belong to the next header.
        if (this.remaining > 0L) {
            do {
            } while (read(buffer) != -1);
        }
        if (!this.endReached && !this.finished) {
            // Only the fixed-size part of the header is read first, because the length of the rest
            // is known only after parsing it. On short input, the bytes read so far have gone to
            // the parser and the entry built from them is returned with endReached set.
            if (!fillBuffer(ZipEntryParser.LFH_HEADER_SIZE)) {
                this.endReached = true;
                return this.headerStream.buildEntry();
            }
            ZipLocalHeader localHeader = this.headerStream.buildEntry();
            if (localHeader.isEndOfArchive()) {
                this.finished = true;
                return localHeader;
            }
            // A compressed size of 4294967295 is rejected with an exception.
            if (localHeader.getCompressedSize() == 4294967295L) {
                throw new bv("Files bigger than 4GiB are not supported.");
            }
            // After the fixed part, getDataEnd minus the fixed size gives the length of the
            // variable part still to read.
            int localHeaderRemainingLength = this.headerStream.getDataEnd() - ZipEntryParser.LFH_HEADER_SIZE;
            int bufferLength = this.buffer.length;
            // The buffer doubles until it fits: a 4096-byte buffer needing 10000 bytes grows to
            // 8192 and then 16384. copyOf keeps the old content, and the larger buffer is kept for
            // later entries.
            if (bufferLength < localHeaderRemainingLength) {
                do {
                    bufferLength += bufferLength;
                } while (bufferLength < localHeaderRemainingLength);
                this.buffer = Arrays.copyOf(this.buffer, bufferLength);
            }
            if (!fillBuffer(localHeaderRemainingLength)) {
                this.endReached = true;
                return this.headerStream.buildEntry();
            }
            ZipLocalHeader zipLocalHeader = this.headerStream.buildEntry();
            // The entry's readable data is bounded by the compressed size from its header.
            this.remaining = zipLocalHeader.getCompressedSize();
            return zipLocalHeader;
        }
        // Placeholder with null and -1 values, returned once endReached or finished is set.
        return new ZipLocalHeader(null, -1L, -1, false, false, null);
    }

    public final boolean isEndReached() {
        return this.endReached;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final long getRemaining() {
        return this.remaining;
    }

    /**
     * Reads bufferSize bytes into the start of the buffer, retrying once after a short read. For
     * example, wanting 30, getting 20 and then 10 returns true with all 30 consumed. If the retry
     * is still short, only the first read's bytes reach the parser and the method returns false.
     */
    public final boolean fillBuffer(int bufferSize) throws IOException {
        int bytesRead = readSafely(this.buffer, 0, bufferSize);
        if (bytesRead != bufferSize) {
            int remaining = bufferSize - bytesRead;
            if (readSafely(this.buffer, bytesRead, remaining) != remaining) {
                this.headerStream.consume(this.buffer, 0, bytesRead);
                return false;
            }
        }
        this.headerStream.consume(this.buffer, 0, bufferSize);
        return true;
    }

    public final int readSafely(byte[] buffer, int offset, int length) throws IOException {
        // Clamps -1 to 0, so callers see end of stream as a zero-length read. super.read goes
        // straight to the wrapped stream, bypassing this class's bounded read.
        return Math.max(0, super.read(buffer, offset, length));
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // Routed through the bounded three-argument read, so reading into the whole array never
        // passes the end of the entry.
        return this.read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (this.remaining <= 0L || this.endReached) {
            return -1;
        } else {
            // Reading at most remaining bytes leaves the stream positioned at the next header.
            int bytesRead = this.readSafely(b, off, (int) Math.min(this.remaining, (long) len));
            this.remaining -= (long) bytesRead;
            // A zero-length read, which after clamping includes end of stream, marks the stream as
            // ended.
            if (bytesRead == 0) {
                this.endReached = true;
            }
            return bytesRead;
        }
    }
}
