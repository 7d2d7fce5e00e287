/*
 * Offers the files in the app's own ROMs folder to the library as a storage provider that is
 * always enabled. Listing walks the folder tree into file URIs, and opening or locating a ROM
 * turns that URI back into a path, so no copy is needed.
 */
package org.retro.emulator.lib.storage;

import android.content.Context;
import android.net.Uri;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The "internal" provider: the games in the app's own roms folder. */
public class LocalStorageProvider implements StorageProvider {
    public final Context context;

    public final DirectoriesManager directoriesManager;

    public final LibretroDBMetadataProvider metadataProvider;

    public LocalStorageProvider(Context context, DirectoriesManager directoriesManager,
                                LibretroDBMetadataProvider metadataProvider) {
        this.context = context;
        this.directoriesManager = directoriesManager;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public String getId() {
        return "internal";
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, so the indexer always walks this folder.
        return true;
    }

    @Override
    public LibretroDBMetadataProvider getMetadataProvider() {
        return metadataProvider;
    }

    @Override
    public List<StorageFile> listFiles() {
        List<StorageFile> result = new ArrayList<>();
        // getInternalRomsDirectory creates the folder if needed, so a first run lists an empty
        // folder.
        walk(directoriesManager.getInternalRomsDirectory(), result);
        return result;
    }

    public static void walk(File dir, List<StorageFile> result) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory; the walk then adds
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into every subfolder, so files at any depth are listed with their bare
                // names.
                walk(file, result);
            } else {
                result.add(new StorageFile(file.getName(), Uri.fromFile(file)));
            }
        }
    }

    @Override
    public InputStream openFile(StorageFile file) throws IOException {
        // Opens the URI's path directly, so this works only for the file URIs that walk produced.
        return new FileInputStream(file.uri.getPath());
    }

    @Override
    public File getGameRom(String fileUri) {
        // Returns the file in place with no copy; the loader then checks that it exists.
        return new File(Uri.parse(fileUri).getPath());
    }
}
