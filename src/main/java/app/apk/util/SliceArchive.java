/*
 * Presents the ordered slice files that SliceFiles returns for a base file and a slice file as one
 * contiguous archive. The constructor maps each file's starting offset in the virtual archive to
 * that file. openRange uses floor lookups in this map to find which slices a byte range touches
 * and chains streams over them, with SliceInputStream capping how much of a slice is read. Keys
 * are fixed at construction but file lengths are read again on lookup, so slices must not change
 * size afterwards.
 */
package app.apk.util;

import app.oblanex.internal.tasks.ArchiveSource;

import com.google.android.play.core.assetpacks.bv;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class SliceArchive extends ArchiveSource {
    public final File baseFile;
    public final File sliceFile;
    /**
     * Each key is the virtual offset where its file starts; TreeMap ordering keeps the floorKey
     * and subMap lookups correct.
     */
    public final NavigableMap<Long, File> sliceMap;

    @Override
    public final long getTotalLength() {
        // The last slice starts at its key, so key plus length is the end of the archive. For
        // example, slices of 100 and 50 bytes get keys 0 and 100 and a total of 150; the
        // constructor guarantees lastEntry exists.
        Map.Entry<Long, File> lastEntry = this.sliceMap.lastEntry();
        return lastEntry.getKey() + lastEntry.getValue().length();
    }

    @Override
    public final InputStream openRange(long offset, long length) throws IOException {
        if (offset >= 0L && length >= 0L) {
            long endIndex;
            // endIndex is exclusive, so an access ending exactly at the total length is allowed.
            if ((endIndex = offset + length) > getTotalLength()) {
                throw new bv(
                        String.format(
                                "Trying to access archive out of bounds. Archive ends at: %s. Tried accessing: %s",
                                getTotalLength(),
                                endIndex));
            }

            Long startFileKey = sliceMap.floorKey(offset);
            // With keys 0 and 100, offset 90 and length 30 give endIndex 120, a start key of 0 and
            // an end key of 100, so the range spans two slices.
            Long endFileKey = sliceMap.floorKey(endIndex);
            // Single-slice case: open the slice at the offset and cap the read at length bytes.
            if (startFileKey.equals(endFileKey)) {
                return new SliceInputStream(this.openSliceAt(offset, startFileKey), length);
            }

            List<InputStream> sliceFiles = new ArrayList<>();
            // The first slice is left uncapped and read from the offset to its end, since the
            // range continues beyond it; in the example that is 10 bytes.
            sliceFiles.add(this.openSliceAt(offset, startFileKey));
            Collection<File> middleSliceFiles;
            // Slices strictly between the start and end keys are read whole, in key order.
            if (!(middleSliceFiles =
                    this.sliceMap.subMap(startFileKey, false, endFileKey, false).values()).isEmpty()) {
                sliceFiles.add(
                        new ConcatenatedFileInputStream(
                                Collections.enumeration(middleSliceFiles)));
            }

            // The earlier parts supply the bytes before endFileKey, so the last slice is read from
            // its start for the rest: in the example, 30 - (100 - 90) = 20 bytes.
            sliceFiles.add(
                    new SliceInputStream(
                            new FileInputStream(this.sliceMap.get(endFileKey)),
                            length - (endFileKey - offset)));
            // SequenceInputStream reads the parts in list order, moving to the next as each
            // reaches end of stream.
            return new SequenceInputStream(Collections.enumeration(sliceFiles));
        } else {
            throw new bv(String.format("Invalid input parameters %s, %s", offset, length));
        }
    }

    /**
     * Opens the slice with key startFileKey and skips to the offset within it; for example, offset
     * 90 in slice 0 skips 90 bytes.
     */
    public final InputStream openSliceAt(long offset, Long startFileKey)
            throws IOException {
        FileInputStream fis = new FileInputStream(this.sliceMap.get(startFileKey));
        // A skip shorter than requested is treated as corruption. The stream is closed before
        // throwing so the file handle is released.
        if (fis.skip(offset - startFileKey)
                != offset - startFileKey) {
            fis.close();
            throw new bv(
                    String.format(
                            "Virtualized slice archive corrupt, could not skip in file with key %s",
                            startFileKey));
        } else {
            return fis;
        }
    }

    /**
     * Holds no open streams itself; each stream returned by openRange belongs to its caller, who
     * must close it.
     */
    @Override
    public final void close() {
    }

    public SliceArchive(File baseFile, File sliceFile) throws IOException {
        this.baseFile = baseFile;
        this.sliceFile = sliceFile;
        this.sliceMap = new TreeMap<>();
        List files;
        // An empty slice list is rejected so that getTotalLength and the floor lookups always find
        // an entry.
        if ((files = SliceFiles.getSliceFiles(this.baseFile, this.sliceFile)).isEmpty()) {
            throw new bv(
                    String.format(
                            "Virtualized slice archive empty for %s, %s",
                            this.baseFile,
                            this.sliceFile));
        } else {
            long fileKey = 0L;
            File rangeFile;
            // Each file's key is the sum of the lengths before it, so files of 100, 50 and 20
            // bytes get keys 0, 100 and 150. A zero-length file gets the same key as the next
            // file, and put replaces it.
            for (Iterator it = files.iterator(); it.hasNext(); fileKey += rangeFile.length()) {
                rangeFile = (File) it.next();
                this.sliceMap.put(fileKey, rangeFile);
            }
        }
    }
}
