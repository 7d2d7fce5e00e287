/*
 * Saves per-slice extraction progress to disk so that an interrupted extraction can resume. A
 * Properties checkpoint file records a fileStatus code, the previous chunk index and
 * metadataFileCounter. Status 1 also stores a file name, offset and remaining bytes; status 2 also
 * writes a separate data file; status 3 stores the NAM file length; status 4 marks the slice
 * finished. The counter numbers the -LFH.dat and -NAM.dat files in the slice directory. Methods
 * that start a new metadata file increment it first, and readCheckpoint restores it. Without that
 * restore on resume the counter stays -1 and getNamFile names -1-NAM.dat.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

import app.oblanex.internal.tasks.ExceptionSuppressor;
import app.oblanex.internal.tasks.LogTag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
 * Manages the creation, storage, and reading of checkpoint metadata for a slice.
 */
public final class SliceCheckpointManager {

    /**
     * LogTag for SliceMetadataManager.
     */
    public static final LogTag TAG = new LogTag("SliceMetadataManager");
    /**
     * Resolves the slice directory, the checkpoint file and the checkpoint data file from the four
     * values below.
     */
    public final AssetPackStorage storage;
    public final String packName;
    public final int version;
    public final long packVersion;
    /**
     * packName, version, packVersion and sliceId together key every path this class asks storage
     * for.
     */
    public final String sliceId;
    /**
     * A buffer for buffered IO.
     */
    public final byte[] buffer;
    /**
     * An increasing number that tracks the index of the latest metadata file
     * for this slice checkpoint.
     */
    public int metadataFileCounter;

    /**
     * Constructs a SliceCheckpointManager for the given slice.
     */
    public SliceCheckpointManager(AssetPackStorage storage, String packName, int version, long packVersion, String sliceId) {
        // 8192 bytes; appendToNamFile treats a read of exactly this size as a sign that more data
        // follows.
        this.buffer = new byte[8192];
        this.storage = storage;
        this.packName = packName;
        this.version = version;
        this.packVersion = packVersion;
        this.sliceId = sliceId;
        // -1 means the first incrementing write produces 0-LFH.dat or 0-NAM.dat; readCheckpoint
        // replaces it with the stored value.
        this.metadataFileCounter = -1;
    }

    /**
     * Writes length bytes of record, starting at offset2, into the current NAM file at byte
     * position offset. Mode "rw" creates the file if it is absent and does not truncate it, so
     * writing past the end extends the file.
     */
    public final void writeToNamFile(long offset, byte[] record, int offset2, int length) throws IOException {
        File namFile = getNamFile();
        RandomAccessFile fileAccess = new RandomAccessFile(namFile, "rw");
        try {
            fileAccess.seek(offset);
            fileAccess.write(record, offset2, length);
            fileAccess.close();
        } catch (Throwable th) {
            try {
                fileAccess.close();
            } catch (Throwable th3) {
                ExceptionSuppressor.addSuppressed(th, th3);
            }
            throw th;
        }
    }

    /**
     * Records status 1 along with the counter, so a restart reopens the same NAM file. Example:
     * name "a.bin", nRead 4096, remaining 1000 and i 2 store fileOffset=4096, remainingBytes=1000
     * and previousChunk=2.
     */
    public final void writeFileProgress(String name, long nRead, long remaining, int i) throws IOException {
        Properties prop = new Properties();
        prop.put("fileStatus", "1");
        prop.put("fileName", name);
        prop.put("fileOffset", String.valueOf(nRead));
        prop.put("remainingBytes", String.valueOf(remaining));
        prop.put("previousChunk", String.valueOf(i));
        prop.put("metadataFileCounter", String.valueOf(this.metadataFileCounter));
        // FileOutputStream truncates the file, so each call fully replaces the previous checkpoint
        // instead of merging keys; keys not set here disappear.
        OutputStream checkpoint = new FileOutputStream(createCheckpointFile());
        try {
            prop.store(checkpoint, null);
            checkpoint.close();
        } catch (Throwable th) {
            try {
                checkpoint.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Stores status 2 and then writes complete to the separate checkpoint data file. The
     * properties file is written before the data file.
     */
    public final void writeCheckpointData(byte[] complete, int i) throws IOException {
        Properties prop = new Properties();
        prop.put("fileStatus", "2");
        prop.put("previousChunk", String.valueOf(i));
        prop.put("metadataFileCounter", String.valueOf(this.metadataFileCounter));
        OutputStream checkpoint = new FileOutputStream(createCheckpointFile());
        try {
            prop.store(checkpoint, null);
            checkpoint.close();
        } catch (Throwable th) {
            try {
                checkpoint.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
        File nal = storage.getCheckpointDataFile(this.packName, this.version, this.packVersion, this.sliceId);
        if (nal.exists()) {
            nal.delete();
        }
        OutputStream nal2 = new FileOutputStream(nal);
        try {
            nal2.write(complete);
            nal2.close();
        } catch (Throwable th) {
            try {
                nal2.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * The offset is the current NAM file's length, so the counter must already point at the file
     * being written; a missing file gives a length of 0.
     */
    public final void writeNamFileCheckpoint(int i) throws IOException {
        Properties prop = new Properties();
        prop.put("fileStatus", "3");
        prop.put("fileOffset", String.valueOf(getNamFile().length()));
        prop.put("previousChunk", String.valueOf(i));
        prop.put("metadataFileCounter", String.valueOf(this.metadataFileCounter));
        OutputStream checkpoint = new FileOutputStream(createCheckpointFile());
        try {
            prop.store(checkpoint, null);
            checkpoint.close();
        } catch (Throwable th) {
            try {
                checkpoint.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Stores no file name or offset; getNextChunkIndex maps this status to -1 and
     * isExtractionFinished maps it to true.
     */
    public final void writeFinishedCheckpoint(int i) throws IOException {
        Properties prop = new Properties();
        prop.put("fileStatus", "4");  // 4 is Finished
        prop.put("previousChunk", String.valueOf(i));
        prop.put("metadataFileCounter", String.valueOf(this.metadataFileCounter));
        OutputStream checkpoint = new FileOutputStream(createCheckpointFile());
        try {
            prop.store(checkpoint, null);
            checkpoint.close();
        } catch (Throwable th) {
            try {
                checkpoint.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Copies the stream into the current .nam.dat file starting at the given
     * position; stops after the first read shorter than the buffer.
     */
    public final void appendToNamFile(InputStream stream, long pos) throws IOException {
        File namFile = getNamFile();
        RandomAccessFile fileAccess = new RandomAccessFile(namFile, "rw");
        try {
            // Existing bytes from pos onward are overwritten in place; nothing is truncated first.
            fileAccess.seek(pos);
            while (true) {
                int read = stream.read(this.buffer);
                if (read <= 0) {
                    break;
                }
                fileAccess.write(this.buffer, 0, read);
                // Example: reads of 8192 and then 500 bytes copy 8692 bytes and stop; a stream
                // that keeps returning 8192 is copied until a read returns 0 or -1.
                if (read != 8192) {
                    break;
                }
            }
            fileAccess.close();
        } catch (Throwable th) {
            try {
                fileAccess.close();
            } catch (Throwable th3) {
                ExceptionSuppressor.addSuppressed(th, th3);
            }
            throw th;
        }
    }

    /**
     * Parses the checkpoint into a SliceCheckpoint and also restores metadataFileCounter, so later
     * NAM writes and getNamFile target the file in progress. A missing file, a missing fileStatus
     * or previousChunk, or an unparsable number raises bv.
     */
    public final SliceCheckpoint readCheckpoint() throws IOException {
        File checkpointFile = storage.getSliceCheckpointFile(this.packName, this.version, this.packVersion, this.sliceId);
        if (!checkpointFile.exists()) {
            throw new bv("Slice checkpoint file does not exist.");
        }
        Properties properties = new Properties();
        InputStream fileInputStream = new FileInputStream(checkpointFile);
        try {
            properties.load(fileInputStream);
            fileInputStream.close();
            if (properties.getProperty("fileStatus") == null || properties.getProperty("previousChunk") == null) {
                throw new bv("Slice checkpoint file corrupt.");
            }
            try {
                int parseInt = Integer.parseInt(properties.getProperty("fileStatus"));
                String property = properties.getProperty("fileName");
                // Only some statuses write fileName, fileOffset and remainingBytes; an absent name
                // comes back as null and an absent offset or byte count as -1.
                long parseLong = Long.parseLong(properties.getProperty("fileOffset", "-1"));
                long parseLong2 = Long.parseLong(properties.getProperty("remainingBytes", "-1"));
                int parseInt2 = Integer.parseInt(properties.getProperty("previousChunk"));
                // A checkpoint with no counter entry restores the counter as 0.
                this.metadataFileCounter = Integer.parseInt(properties.getProperty("metadataFileCounter", "0"));
                return new SliceCheckpoint(parseInt, property, parseLong, parseLong2, parseInt2);
            } catch (NumberFormatException e) {
                throw new bv("Slice checkpoint file corrupt.", e);
            }
        } catch (Throwable th) {
            try {
                fileInputStream.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Increments the metadata file counter, then writes a LFH as a .dat file
     * using the new counter value.
     */
    public final void writeLfhFile(byte[] lfh) throws IOException {
        this.metadataFileCounter++;
        // Example: a counter of -1 becomes 0 and the file is 0-LFH.dat; writeToNamFile and
        // appendToNamFile then use 0-NAM.dat, because they do not increment the counter.
        File file = new File(getSliceDirectory(), String.format("%s-LFH.dat", Integer.valueOf(this.metadataFileCounter)));
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(lfh);
                fos.close();
            } catch (Throwable th) {
                try {
                    fos.close();
                } catch (Throwable th2) {
                    ExceptionSuppressor.addSuppressed(th, th2);
                }
                throw th;
            }
        } catch (IOException e) {
            // Failures while opening or writing are rethrown as bv with the cause attached; the
            // counter stays incremented either way.
            throw new bv("Could not write metadata file.", e);
        }
    }

    /**
     * Starts a new NAM file: it increments the counter, truncates any file with that index, writes
     * record, then copies the whole stream until a read returns 0 or -1. Unlike appendToNamFile,
     * it does not stop on a short read.
     */
    public final void writeNamFileFromStream(byte[] record, InputStream stream) throws IOException {
        this.metadataFileCounter++;
        File namFile = getNamFile();
        FileOutputStream namOut = new FileOutputStream(namFile);
        try {
            namOut.write(record);
            for (int read = stream.read(this.buffer); read > 0; read = stream.read(this.buffer)) {
                namOut.write(this.buffer, 0, read);
            }
            namOut.close();
        } catch (Throwable th) {
            try {
                namOut.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Returns the File where the currently active -NAM.dat chunk should be
     * stored.
     */
    public final File getNamFile() {
        return new File(getSliceDirectory(), String.format("%s-NAM.dat", Integer.valueOf(this.metadataFileCounter)));
    }

    /**
     * Returns 0 when there is no checkpoint, -1 once status is 4, and otherwise previousChunk + 1;
     * for example, previousChunk=2 gives 3. Unlike readCheckpoint, it leaves metadataFileCounter
     * unchanged.
     */
    public final int getNextChunkIndex() throws IOException {
        File checkpointFile = storage.getSliceCheckpointFile(this.packName, this.version, this.packVersion, this.sliceId);
        if (!checkpointFile.exists()) {
            return 0;
        }
        InputStream fileInputStream = new FileInputStream(checkpointFile);
        Properties properties = null;
        try {
            properties = new Properties();
            properties.load(fileInputStream);
            fileInputStream.close();
            // A missing fileStatus reads as -1 and falls through to the previousChunk check.
            if (Integer.parseInt(properties.getProperty("fileStatus", "-1")) == 4) {
                return -1; // Finished
            }
            if (properties.getProperty("previousChunk") != null) {
                return Integer.parseInt(properties.getProperty("previousChunk")) + 1;
            }
            throw new bv("Slice checkpoint file corrupt.");
        } catch (Throwable th) {
            try {
                fileInputStream.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * A missing or unreadable checkpoint, or one without fileStatus, is logged where needed and
     * gives false instead of an exception; only status 4 counts as finished.
     */
    public final boolean isExtractionFinished() {
        File checkpointFile = storage.getSliceCheckpointFile(this.packName, this.version, this.packVersion, this.sliceId);
        if (!checkpointFile.exists()) {
            return false;
        }
        Properties properties;
        try {
            final InputStream fileInputStream = new FileInputStream(checkpointFile);
            try {
                properties = new Properties();
                properties.load(fileInputStream);
                fileInputStream.close();
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    ExceptionSuppressor.addSuppressed(th, th2);
                }
                throw th;
            }
        } catch (IOException e) {
            TAG.error("Could not read checkpoint while checking if extraction finished. %s", e);
            return false;
        }
        if (properties.getProperty("fileStatus") == null) {
            TAG.error("Slice checkpoint file corrupt while checking if extraction finished.");
            return false;
        }
        return Integer.parseInt(properties.getProperty("fileStatus")) == 4;
    }

    /**
     * Returns the directory for this slice's metadata files, creating it if
     * needed.
     */
    public final File getSliceDirectory() {
        File file = storage.getSliceDirectory(this.packName, this.version, this.packVersion, this.sliceId);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Increments the metadata counter, then writes the first bytes of the
     * array to a -NAM.dat file using the new counter value.
     */
    public final void writeNamFile(byte[] data, int length) throws IOException {
        this.metadataFileCounter++;
        File namFile = getNamFile();
        OutputStream fileOutputStream = new FileOutputStream(namFile);
        try {
            // Only data[0..length) is written, and the file is truncated first, so a reused index
            // loses its earlier content.
            fileOutputStream.write(data, 0, length);
            fileOutputStream.close();
        } catch (Throwable th) {
            try {
                fileOutputStream.close();
            } catch (Throwable th2) {
                ExceptionSuppressor.addSuppressed(th, th2);
            }
            throw th;
        }
    }

    /**
     * Returns the File where the checkpoint is stored, creating it and its
     * parent directories if needed.
     *
     * @throws IOException
     */
    public final File createCheckpointFile() throws IOException {
        File file = storage.getSliceCheckpointFile(this.packName, this.version, this.packVersion, this.sliceId);
        file.getParentFile().mkdirs();
        // createNewFile does nothing when the file already exists, so callers get the same path
        // each time.
        file.createNewFile();
        return file;
    }
}
