/*
 * Hashes a slice stream with SHA-256 and compares its Base64 form with the expected checksum,
 * turning a mismatch or a read error into bv.
 */
package app.apk.util;

import android.util.Base64;

import com.google.android.play.core.assetpacks.bv;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.oblanex.internal.tasks.Supplier;

/**
 * Verifies a pack slice: its SHA-256 must be the checksum it came with.
 */
public final class VerifySliceTaskHandler {
    public final AssetPackStorage storage;
    public final Supplier<ExtractionRequest> extractionRequest;

    public VerifySliceTaskHandler(AssetPackStorage storage, Supplier<ExtractionRequest> extractionRequest) {
        this.storage = storage;
        this.extractionRequest = extractionRequest;
    }

    public final void handle(VerifySliceTask slice) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] buffer = new byte[8192];
            // Reads in 8 KiB blocks until read returns -1 at end of stream; the stream is read to
            // its end but not closed here.
            for (int read = slice.stream.read(buffer); read > 0; read = slice.stream.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            // bv is not an IOException, so a mismatch leaves the try as is instead of being
            // rewrapped by the catch below.
            if (!Base64.encodeToString(digest.digest(), 11).equals(slice.checksum)) {
                throw new bv(String.format("Verification failed for slice of pack %s.", slice.packName), slice.id);
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new bv(String.format("Could not verify slice of pack %s.", slice.packName), e);
        }
    }
}
