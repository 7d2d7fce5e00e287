/*
 * Holds a fixed snapshot of one asset pack's download state and exposes it through the
 * AssetPackState accessors. fromBundle builds it from a session Bundle, reading each value under a
 * key made by ColonJoiner.joinPair from a field name and the pack name. It passes the raw status
 * through Resolver and takes progress from ProgressTracker. equals accepts any AssetPackState with
 * the same seven accessor values, and hashCode mixes those same seven fields.
 */
package app.apk.util;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import app.oblanex.internal.tasks.ColonJoiner;

public final class AssetPackStateImpl extends AssetPackState {
    public final String packName;
    public final int packStatus;
    public final int packErrorCode;
    public final long packBytesDownloaded;
    public final long packTotalBytes;
    public final int packProgressPercentage;
    public final int packUpdateAvailability;

    public AssetPackStateImpl(String packName, int packStatus, int packErrorCode, long packBytesDownloaded,
            long packTotalBytes, int packProgressPercentage, int packUpdateAvailability) {
        // Only the name is checked, and a null name throws NullPointerException before any field
        // is set. The other values are stored as given, so negative byte counts or a percentage
        // above 100 are kept.
        if (packName != null) {
            this.packName = packName;
            this.packStatus = packStatus;
            this.packErrorCode = packErrorCode;
            this.packBytesDownloaded = packBytesDownloaded;
            this.packTotalBytes = packTotalBytes;
            this.packProgressPercentage = packProgressPercentage;
            this.packUpdateAvailability = packUpdateAvailability;
            return;
        }
        throw new NullPointerException("Null name");
    }

    // Reads the state of one pack from a session update of the service.
    public static AssetPackState fromBundle(Bundle bundle, String packName, ProgressTracker progressTracker, Resolver resolver) {
        // The raw status goes through Resolver.resolve with the pack name before it is used.
        // Absent keys read as 0, because Bundle.getInt and getLong default to 0.
        int status = resolver.resolve(bundle.getInt(ColonJoiner.joinPair("status", packName)), packName);
        long packVersion = bundle.getLong(ColonJoiner.joinPair("pack_version", packName));
        long baseVersion = bundle.getLong(ColonJoiner.joinPair("pack_base_version", packName));
        // Gives 2 only when the pack is COMPLETED and has a nonzero base version that differs from
        // the pack version; every other case gives 1. Example: completed with base 3 and pack 5
        // gives 2, but base 0 (a missing key) gives 1.
        int updateAvailability = status == AssetPackStatus.COMPLETED && baseVersion != 0L && baseVersion != packVersion ? 2 : 1;
        // Progress is the tracker's fraction times 100, rounded with Math.rint, so halves go to
        // the even integer. Example: 0.125 becomes 12.5 and then 12, and 0.135 becomes 14. A pack
        // the tracker has never seen reports 0.
        return new AssetPackStateImpl(packName, status,
                bundle.getInt(ColonJoiner.joinPair("error_code", packName)),
                bundle.getLong(ColonJoiner.joinPair("bytes_downloaded", packName)),
                bundle.getLong(ColonJoiner.joinPair("total_bytes_to_download", packName)),
                (int) Math.rint(progressTracker.getProgress(packName) * 100.0d), updateAvailability);
    }

    @Override
    public final int transferProgressPercentage() {
        return this.packProgressPercentage;
    }

    @Override
    public final int updateAvailability() {
        return this.packUpdateAvailability;
    }

    @Override
    public final long bytesDownloaded() {
        return this.packBytesDownloaded;
    }

    @Override
    public final String name() {
        return this.packName;
    }

    @Override
    @AssetPackErrorCode
    public final int errorCode() {
        return this.packErrorCode;
    }

    @Override
    @AssetPackStatus
    public final int status() {
        return this.packStatus;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.packTotalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssetPackState) {
            AssetPackState assetPackState = (AssetPackState) obj;
            // Values are read through the other object's accessors, not its fields, so an instance
            // of a different AssetPackState subclass with equal values compares equal.
            if (this.packName.equals(assetPackState.name()) && this.packStatus == assetPackState.status() && this.packErrorCode == assetPackState.errorCode() && this.packBytesDownloaded == assetPackState.bytesDownloaded() && this.packTotalBytes == assetPackState.totalBytesToDownload() && this.packProgressPercentage == assetPackState.transferProgressPercentage() && this.packUpdateAvailability == assetPackState.updateAvailability()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with one field and multiplies by 1000003, with int
        // overflow wrapping. The two long fields are first folded to an int by XORing their upper
        // and lower 32 bits.
        int hashCode = (((this.packName.hashCode() ^ 1000003) * 1000003) ^ this.packStatus) * 1000003;
        int errorCode = this.packErrorCode;
        long bytesDownloaded = this.packBytesDownloaded;
        int partialHash = (((hashCode ^ errorCode) * 1000003) ^ ((int) (bytesDownloaded ^ (bytesDownloaded >>> 32)))) * 1000003;
        long totalBytes = this.packTotalBytes;
        return ((((partialHash ^ ((int) (totalBytes ^ (totalBytes >>> 32)))) * 1000003) ^ this.packProgressPercentage) * 1000003) ^ this.packUpdateAvailability;
    }

    @Override
    public final String toString() {
        String name = this.packName;
        int status = this.packStatus;
        int errorCode = this.packErrorCode;
        long bytesDownloaded = this.packBytesDownloaded;
        long totalBytes = this.packTotalBytes;
        int progress = this.packProgressPercentage;
        int updateAvailability = this.packUpdateAvailability;
        // Name length plus 217 only presizes the buffer. StringBuilder grows if the text is
        // longer, so a wrong estimate changes allocation and not the result.
        StringBuilder sb = new StringBuilder(name.length() + 217);
        sb.append("AssetPackState{name=");
        sb.append(name);
        sb.append(", status=");
        sb.append(status);
        sb.append(", errorCode=");
        sb.append(errorCode);
        sb.append(", bytesDownloaded=");
        sb.append(bytesDownloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(totalBytes);
        sb.append(", transferProgressPercentage=");
        sb.append(progress);
        sb.append(", updateAvailability=");
        sb.append(updateAvailability);
        sb.append("}");
        return sb.toString();
    }
}
