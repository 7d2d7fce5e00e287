/*
 * Presents the files of an enumeration as one continuous byte stream, opening them one at a time
 * in enumeration order. currentStream holds the open file. Null means every file is used up or the
 * stream is closed, and both read methods then return -1.
 */
package app.apk.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {

    public final Enumeration<File> fileEnumeration;
    @Nullable public InputStream currentStream;

    public ConcatenatedFileInputStream(Enumeration<File> fileEnumeration) throws IOException {
        this.fileEnumeration = fileEnumeration;
        openNextStream();
    }

    /**
     * Closes the finished file before opening the next, so at most one file is open at a time.
     */
    public void openNextStream() throws IOException {
        if (currentStream != null) {
            currentStream.close();
        }
        currentStream =
                fileEnumeration.hasMoreElements()
                        ? new FileInputStream(fileEnumeration.nextElement())
                        : null;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (currentStream != null) {
            currentStream.close();
            currentStream = null;
        }
    }

    @Override
    public int read() throws IOException {
        while (currentStream != null) {
            int result = currentStream.read();
            if (result == -1) {
                openNextStream();
                continue;
            }
            return result;
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Once exhausted, this returns -1 even before the argument checks.
        if (currentStream == null) {
            return -1;
        }

        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        while (currentStream != null) {
            int result = currentStream.read(b, off, len);
            // A read of zero or -1 from the current file, as with an empty file, moves on to the
            // next one.
            if (result > 0) {
                return result;
            }
            openNextStream();
        }
        return -1;
    }
}
