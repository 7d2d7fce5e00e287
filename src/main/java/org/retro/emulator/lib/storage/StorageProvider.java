package org.retro.emulator.lib.storage;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** A place games are kept: its files, their contents, and the metadata provider that names them. */
public interface StorageProvider {
    /**
     * The registry picks a provider by this id: "internal" for file: URIs, "external" for all
     * others.
     */
    String getId();

    boolean isEnabled();

    LibretroDBMetadataProvider getMetadataProvider();

    List<StorageFile> listFiles();

    InputStream openFile(StorageFile file) throws IOException;

    /** The ROM of a game of this provider as a file the core can open. */
    File getGameRom(String fileUri) throws IOException;
}
