/*
 * Builds the on-disk paths for asset packs under the app's files directory and deletes folders no
 * longer needed. Pack data lives at assetpacks/<pack>/<version>/<packVersion>, and metadata and
 * temporary merge and slice files sit under "_metadata" and "_tmp" with the same suffix. The
 * clean-up methods walk that tree, skip names starting with an underscore and delete recursively.
 */
package app.apk.util;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Where asset packs are stored: pack and metadata folders by pack, app version and pack version, the temporary
 * merge and slice files, and the clean-up of what is no longer needed.
 */
public final class AssetPackStorage {
    public final File baseDirectory;

    public AssetPackStorage(Context context) {
        this.baseDirectory = new File(context.getFilesDir(), "assetpacks");
    }

    public final File packDirectory(String packName, int version, long packVersion) {
        // Only builds a File and creates nothing; example: packDirectory("maps", 3, 17) gives
        // files/assetpacks/maps/3/17.
        return new File(baseDirectory, packName + "/" + version + "/" + packVersion);
    }

    public final File metadataDirectory(String packName, int version, long packVersion) {
        return new File(new File(baseDirectory, "_metadata"), packName + "/" + version + "/" + packVersion);
    }

    private File tmpDirectory(String packName, int version, long packVersion) {
        return new File(new File(baseDirectory, "_tmp"), packName + "/" + version + "/" + packVersion);
    }

    public final File mergedPackFile(String packName, int version, long packVersion) {
        return new File(tmpDirectory(packName, version, packVersion), "_packs");
    }

    public final File mergedMetadataFile(String packName, int version, long packVersion) {
        return new File(tmpDirectory(packName, version, packVersion), "_metadata");
    }

    public final File getSliceDirectory(String packName, int version, long packVersion, String sliceId) {
        return new File(new File(tmpDirectory(packName, version, packVersion), "_slices"), sliceId);
    }

    public final File getSliceCheckpointFile(String packName, int version, long packVersion, String sliceId) {
        return new File(getSliceDirectory(packName, version, packVersion, sliceId), "checkpoint.dat");
    }

    public final File getCheckpointDataFile(String packName, int version, long packVersion, String sliceId) {
        return new File(getSliceDirectory(packName, version, packVersion, sliceId), "checkpoint_ext.dat");
    }

    // Keeps only the given version of the pack, and drops its temporary files.
    public final void cleanUpMergedPack(String packName, int version, long packVersion) {
        File keep = packDirectory(packName, version, packVersion);
        File[] versions = new File(baseDirectory, packName).listFiles();
        for (File versionDir : versions == null ? new File[0] : versions) {
            File[] packVersions = versionDir.listFiles();
            for (File packVersionDir : packVersions == null ? new File[0] : packVersions) {
                // File.equals compares paths and keep is built from the same base, so only the
                // matching packVersion folder survives; emptied version folders themselves stay.
                if (!packVersionDir.equals(keep)) {
                    delete(packVersionDir);
                }
            }
        }
        // Also removes the kept version's _tmp folder, so its merged files and slice checkpoints
        // are gone after this call.
        delete(tmpDirectory(packName, version, packVersion));
    }

    // Keeps only the newest version of each pack.
    public final void removeOldVersions() {
        File[] packs = baseDirectory.listFiles();
        for (File pack : packs == null ? new File[0] : packs) {
            // Skips "_metadata" and "_tmp", which share this folder but are not packs.
            if (pack.getName().startsWith("_")) {
                continue;
            }
            File newest = null;
            File[] versions = pack.listFiles();
            for (File versionDir : versions == null ? new File[0] : versions) {
                File[] packVersions = versionDir.listFiles();
                for (File packVersionDir : packVersions == null ? new File[0] : packVersions) {
                    // Every folder name below a pack must parse as a number, otherwise parseInt
                    // throws and the whole scan stops.
                    if (newest == null || newer(packVersionDir, newest)) {
                        newest = packVersionDir;
                    }
                }
            }
            if (newest != null) {
                // The newest folder's parent name is its app version and its own name the pack
                // version, so cleanUpMergedPack keeps exactly it; a pack with no version folders
                // is left alone.
                cleanUpMergedPack(pack.getName(), Integer.parseInt(newest.getParentFile().getName()), Long.parseLong(newest.getName()));
            }
        }
    }

    // Drops the packs that are no longer among the given installed ones.
    public final void removeUninstalledPacks(List<String> packNames) {
        File[] packs = baseDirectory.listFiles();
        for (File pack : packs == null ? new File[0] : packs) {
            // The whole pack folder goes when its name is not in packNames; its entry under
            // "_metadata" is not touched here.
            if (!pack.getName().startsWith("_") && !packNames.contains(pack.getName())) {
                delete(pack);
            }
        }
    }

    private static boolean newer(File a, File b) {
        int versionA = Integer.parseInt(a.getParentFile().getName());
        int versionB = Integer.parseInt(b.getParentFile().getName());
        // App version decides first and pack version only on a tie; example: 3/5 beats 2/9, and
        // 3/9 beats 3/5.
        return versionA != versionB ? versionA > versionB : Long.parseLong(a.getName()) > Long.parseLong(b.getName());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Children are deleted first because File.delete fails on a non-empty folder; the boolean
        // result is dropped, so failures pass silently.
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
