/*
 * Offers the files of a user-picked document tree as a storage provider. It is enabled only while
 * a folder URI is stored in the default preferences. Listing walks the tree through DocumentFile
 * and opens documents through the content resolver. Because cores need real paths, a ROM is copied
 * once into the cache's roms folder and the copy is reused.
 */
package org.retro.emulator.lib.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.preference.PreferenceManager;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The "external" provider: the games in the folder picked with the storage access framework. */
public class StorageAccessFrameworkProvider implements StorageProvider {
    /**
     * Holds the picked tree URI as a string; without it the provider is disabled.
     */
    public static final String PREF_EXTERNAL_FOLDER = "external_games_folder";

    public final Context context;

    public final LibretroDBMetadataProvider metadataProvider;

    public StorageAccessFrameworkProvider(Context context, LibretroDBMetadataProvider metadataProvider) {
        this.context = context;
        this.metadataProvider = metadataProvider;
    }

    public String getFolder() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_EXTERNAL_FOLDER, null);
    }

    @Override
    public String getId() {
        return "external";
    }

    @Override
    public boolean isEnabled() {
        // Reads the preference on every call, so picking or clearing a folder takes effect without
        // rebuilding the provider.
        return getFolder() != null;
    }

    @Override
    public LibretroDBMetadataProvider getMetadataProvider() {
        return metadataProvider;
    }

    @Override
    public List<StorageFile> listFiles() {
        List<StorageFile> result = new ArrayList<>();
        // fromTreeUri can return null, and the list is then empty.
        DocumentFile root = DocumentFile.fromTreeUri(context, Uri.parse(getFolder()));
        if (root != null) {
            walk(root, result);
        }
        return result;
    }

    public static void walk(DocumentFile dir, List<StorageFile> result) {
        for (DocumentFile file : dir.listFiles()) {
            if (file.isDirectory()) {
                walk(file, result);
            } else if (file.getName() != null) {
                result.add(new StorageFile(file.getName(), file.getUri()));
            }
        }
    }

    @Override
    public InputStream openFile(StorageFile file) throws IOException {
        // Reads through the content resolver, because a tree document URI has no file path.
        return context.getContentResolver().openInputStream(file.uri);
    }

    /** Cores open plain files: the document is copied into the cache first. */
    @Override
    public File getGameRom(String fileUri) throws IOException {
        Uri uri = Uri.parse(fileUri);
        // getLastPathSegment is the decoded document id, and its slashes become underscores. For
        // example, "primary:Roms/a.gb" is cached as "primary:Roms_a.gb".
        File target = new File(DirectoriesManager.dir(context.getCacheDir(), "roms"), uri.getLastPathSegment().replace('/', '_'));
        // An existing copy is reused as it is, so later changes to the source document do not
        // reach the cache.
        if (!target.exists()) {
            // Copied under another name first, so that a copy cut short is never taken for the ROM
            File part = new File(target.getPath() + ".part");
            // FileOutputStream truncates a ".part" file left by an earlier cut-short copy, so each
            // attempt starts empty.
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            // If the rename fails, the ".part" file stays and the call throws; the ROM path is
            // never returned in that case.
            if (!part.renameTo(target)) {
                throw new IOException("Cannot move " + part + " to " + target);
            }
        }
        return target;
    }
}
