/*
 * Parses a ZIP local file header incrementally from chunks of input that may be split across
 * calls. consume copies bytes into an internal buffer: first the fixed 30-byte header, then the
 * file name and extra field. It returns -1 while more input is needed. buildEntry snapshots the
 * header bytes, and once the header is complete it resets the parser for the next entry.
 */
package app.apk.util;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipEntryParser {
    static final int LFH_HEADER_SIZE = 30;

    public byte[] buffer = new byte[4096];
    public int bytesRead;
    public long compressedSize;
    public int compressionMethod;
    public int dataEnd;
    @Nullable public String fileName;
    public boolean invalidHeader;
    public int nameLength;

    public long signature;

    // Copies bytes until the buffer holds `size` bytes; returns the number copied, or -1 if still short.
    public final int fillBuffer(int size, byte[] source, int offset, int length) {
        int copied = 0;
        int alreadyRead = this.bytesRead;
        if (alreadyRead >= size) {
            // The buffer already holds the target, so 0 is returned and the caller's offset does
            // not move.
            return copied;
        }
        int min = Math.min(length, size - alreadyRead);
        System.arraycopy(source,offset,this.buffer,this.bytesRead,min);
        int newTotal = this.bytesRead + min;
        this.bytesRead = newTotal;
        // All of min was copied, but the target is still not reached, so the caller must supply
        // more input.
        if (newTotal < size) {
            return -1;
        }
        // min counts only bytes taken from this call's source, so callers can advance their offset
        // by it.
        return min;
    }

    public final void reset() {
        this.bytesRead = 0;
        this.signature = -1L;
        this.invalidHeader = false;
        this.dataEnd = LFH_HEADER_SIZE;
        this.nameLength = -1;
        this.fileName = null;
        this.compressionMethod = -1;
        this.compressedSize = -1L;
    }

    public final int consume(byte[] buffer, int offset, int length) {
        int fillBuffer = fillBuffer(LFH_HEADER_SIZE, buffer, offset, length);
        if(fillBuffer == -1) {
            return -1;
        }
        // A signature of -1 means the header has not been parsed yet, so the fields are decoded
        // only once per entry, when the first 30 bytes are present.
        if(this.signature == -1L) {
            this.signature = AssetPackUtil.readUint32(this.buffer, 0);
            // Local file header signature "PK\3\4"
            if(this.signature == 67324752L) {
                this.invalidHeader = false;
                this.compressedSize = AssetPackUtil.readUint32(this.buffer, 18);
                this.compressionMethod = AssetPackUtil.readUint16(this.buffer, 8);
                this.nameLength = AssetPackUtil.readUint16(this.buffer, 26);
                // The data starts after the 30 fixed bytes, the name, and the extra field whose
                // length is read at offset 28. For example, a name of 10 bytes and an extra field
                // of 4 bytes give 44.
                int headerEnd = (AssetPackUtil.readUint16(this.buffer, 28) + LFH_HEADER_SIZE) + this.nameLength;
                this.dataEnd = headerEnd;
                int newLength = this.buffer.length;
                if(newLength < headerEnd) {
                    // The buffer length doubles until the whole header fits. For example, a
                    // 5000-byte header grows 4096 to 8192.
                    do {
                        newLength += newLength;
                    } while(newLength < headerEnd);
                    this.buffer = Arrays.copyOf(this.buffer, newLength);
                }

            } else {
                // dataEnd stays at 30 here, so no name bytes are read and no name is decoded.
                this.invalidHeader = true;
            }
        }

        // Filling resumes in the caller's chunk just after the bytes the first fill took.
        int fillBuffer2 = fillBuffer(this.dataEnd, buffer, offset + fillBuffer, length - fillBuffer);
        if(fillBuffer2 == -1) {
            return -1;
        }
        int consumed = fillBuffer + fillBuffer2;
        if(!this.invalidHeader && this.fileName == null) {
            this.fileName = new String(this.buffer, LFH_HEADER_SIZE, this.nameLength);
        }
        return consumed;
    }

    public final ZipLocalHeader buildEntry() {
        // When the header is incomplete, the partial bytes are returned with the flag set to true,
        // and the state is kept so later input can complete it.
        if(this.bytesRead < this.dataEnd) {
            return ZipLocalHeader.create(this.fileName,
                    this.compressedSize,
                    this.compressionMethod,
                    true,
                    Arrays.copyOf(this.buffer, this.bytesRead),
                    this.invalidHeader);
        } else {
            ZipLocalHeader build = ZipLocalHeader.create(this.fileName,
                    this.compressedSize,
                    this.compressionMethod,
                    false, Arrays.copyOf(this.buffer, this.dataEnd),
                    this.invalidHeader);
            reset();
            return build;
        }
    }

    public final int getDataEnd() {
        return this.dataEnd;
    }

    public ZipEntryParser() {
        reset();
    }
}
