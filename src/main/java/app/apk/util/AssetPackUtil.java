/*
 * Static helpers for asset packs: little-endian integer decoding from byte arrays, a single
 * SHA-256 fingerprint over a list of files, classification of AssetPackStatus values, and a lazily
 * built, process-wide AssetPackComponent. The status predicates are stateless and independent;
 * only getInstance touches shared state, guarded by class-level synchronization.
 */
package app.apk.util;

import android.content.Context;
import android.util.Base64;

import app.oblanex.internal.context.ApplicationModule;
import app.oblanex.internal.tasks.ExceptionSuppressor;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AssetPackUtil {

    /**
     * Joins two little-endian 16-bit halves, low half first. For example, bytes {1,0,0,0} give 1
     * and {0,0,0,0x80} give 2147483648, which stays positive because the result is a long. Needs
     * offset+3 inside the array.
     */
    public static long readUint32(byte[] data, int offset) {
        int lower = readUint16(data, offset);
        int upper = readUint16(data, offset + 2);
        long unsignedUpper = ((long) upper) << 16;
        return (unsignedUpper | ((long) lower)) & 0xffffffffL;
    }

    public static int readUint16(byte[] data, int offset) {
        // Masking with 255 turns signed bytes into 0..255, so bytes {0x34,0x12} yield 0x1234.
        int lower = data[offset] & 255;
        int upper = data[offset + 1] & 255;
        return lower | (upper << 8);
    }

    /**
     * Every file is fed into one digest in list order, so reordering the list changes the result,
     * and an empty list hashes empty input.
     */
    public static String digestFiles(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buf = new byte[8192];
        for (File file : files) {
            InputStream in = new FileInputStream(file);
            try {
                int len;
                do {
                    if ((len = in.read(buf)) > 0) {
                        digest.update(buf, 0, len);
                    }
                } while (len != -1);
            } catch (Throwable e) {
                // On failure the stream is closed before rethrowing, and any close error is
                // attached as suppressed so the original cause stays primary.
                try {
                    in.close();
                } catch (Throwable closeError) {
                    ExceptionSuppressor.addSuppressed(e, closeError);
                }
                throw e;
            }
            in.close();
        }
        return Base64.encodeToString(digest.digest(), 11);
    }

    /**
     * Unlike isDownloading, this also counts PENDING as active.
     */
    public static boolean isInProgress(@AssetPackStatus int status) {
        return status == AssetPackStatus.WAITING_FOR_WIFI
                || status == AssetPackStatus.PENDING
                || status == AssetPackStatus.DOWNLOADING
                || status == AssetPackStatus.TRANSFERRING;
    }

    /**
     * Returns true when a status update would move a pack backwards. That covers leaving COMPLETED
     * or FAILED, and leaving CANCELED for anything but FAILED. It also covers going from
     * TRANSFERRING or DOWNLOADING back to an earlier stage. For example, TRANSFERRING to
     * DOWNLOADING is true, while DOWNLOADING to TRANSFERRING is false.
     */
    public static boolean isRegression(@AssetPackStatus int from, @AssetPackStatus int to) {
        if (from == AssetPackStatus.COMPLETED) {
            if (to != AssetPackStatus.COMPLETED) {
                return true;
            }
        }
        if (from == AssetPackStatus.CANCELED) {
            if (to != AssetPackStatus.CANCELED && to != AssetPackStatus.FAILED) {
                return true;
            }
        }
        if (from == AssetPackStatus.FAILED) {
            if (to != AssetPackStatus.FAILED) {
                return true;
            }
        }
        if (from == AssetPackStatus.TRANSFERRING) {
            if (to == AssetPackStatus.PENDING
                    || to == AssetPackStatus.WAITING_FOR_WIFI
                    || to == AssetPackStatus.DOWNLOADING
                    || to == AssetPackStatus.NOT_INSTALLED) {
                return true;
            }
        }
        return from == AssetPackStatus.DOWNLOADING
                && (to == AssetPackStatus.PENDING || to == AssetPackStatus.NOT_INSTALLED);
    }

    public static boolean isTerminal(@AssetPackStatus int status) {
        return status == AssetPackStatus.FAILED
                || status == AssetPackStatus.CANCELED
                || status == AssetPackStatus.COMPLETED;
    }

    public static boolean isDownloading(@AssetPackStatus int status) {
        return status == AssetPackStatus.DOWNLOADING
                || status == AssetPackStatus.WAITING_FOR_WIFI
                || status == AssetPackStatus.TRANSFERRING;
    }

    public static AssetPackComponent instance;
    /**
     * The first caller's Context builds the component; later calls return the same instance and
     * ignore their argument.
     */
    public static synchronized AssetPackComponent getInstance(Context context) {
        if(null == instance){
            ExtractorComponentBuilder builder = new ExtractorComponentBuilder(null);
            builder.setCacheModule(new CacheModule(ApplicationModule.provideContext(context)));
            instance = builder.build();
       }
        return instance;
    }


}
