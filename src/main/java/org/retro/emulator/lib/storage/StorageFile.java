package org.retro.emulator.lib.storage;

import android.net.Uri;

/** A file a storage provider found. */
public class StorageFile {
    /**
     * The bare name without folders. BIOS detection and metadata look-ups go by it.
     */
    public final String name;

    public final Uri uri;

    public StorageFile(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
