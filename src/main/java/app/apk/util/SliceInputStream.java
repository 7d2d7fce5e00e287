/*
 * Wraps a stream and reports end of stream once a fixed byte count has been read, even if the
 * inner stream has more.
 */
package app.apk.util;

import java.io.IOException;
import java.io.InputStream;

public final class SliceInputStream extends InputStream {
    /**
     * Bytes still allowed; zero or less means the limit is used up.
     */
    public long remaining;
    public final InputStream stream;

    public SliceInputStream(InputStream inputStream, long remaining) {
        this.stream = inputStream;
        this.remaining = remaining;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Closing also closes the wrapped stream, and resetting remaining to 0 makes later reads
        // return -1 without touching the closed stream.
        this.stream.close();
        this.remaining = 0L;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0L) {
            return -1;
        }
        this.remaining--;
        return this.stream.read();
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (this.remaining <= 0L) {
            return -1;
        } else {
            // The request is clamped so a bulk read cannot pass the limit; for example, len 4096
            // with 10 remaining reads at most 10. The int cast is safe because the minimum never
            // exceeds len.
            len = (int) Math.min(len, this.remaining);
            int number = this.stream.read(b, off, len);
            // On -1 the count is left unchanged, so an inner stream shorter than the limit simply
            // ends early.
            if (number != -1) {
                this.remaining -= number;
                return number;
            } else {
                return number;
            }
        }
    }
}
