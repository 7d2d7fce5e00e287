/*
 * Walks every file of every enabled storage provider. Files whose names map to a BIOS system go to
 * the BIOS manager. Every other file is turned into a Game by that provider's metadata provider
 * and upserted by file URI. The pass's start time goes to the metadata provider with each file,
 * and at the end the game table is asked to delete rows not indexed after that time.
 */
package org.retro.emulator.lib.library;

import com.swordfish.lemuroid.lib.bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.lib.storage.StorageFile;
import org.retro.emulator.lib.storage.StorageProvider;
import org.retro.emulator.lib.storage.StorageProviderRegistry;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/** Indexes the games the storage providers hold into the emulator's database. */
public class GameLibrary {
    public final RetrogradeDatabase retrogradeDb;

    public final StorageProviderRegistry storageProviderRegistry;

    public final BiosManager biosManager;

    public GameLibrary(RetrogradeDatabase retrogradeDb, StorageProviderRegistry storageProviderRegistry,
                       BiosManager biosManager) {
        this.retrogradeDb = retrogradeDb;
        this.storageProviderRegistry = storageProviderRegistry;
        this.biosManager = biosManager;
    }

    /** Adds new games, refreshes the ones still there, copies BIOS files, and drops the games gone. */
    public void indexLibrary() {
        long startedAt = System.currentTimeMillis();
        for (StorageProvider provider : storageProviderRegistry.getEnabledProviders()) {
            for (StorageFile file : provider.listFiles()) {
                try {
                    // A file that maps to a BIOS system never becomes a game, whether or not the
                    // copy works. A failed copy is logged and the loop goes on.
                    if (BiosManager.systemOf(file.name) != null) {
                        biosManager.tryAddBios(file.name, provider.openFile(file));
                        continue;
                    }
                } catch (IOException e) {
                    Timber.e(e, "Cannot copy BIOS %s", file.name);
                    continue;
                }
                // A null result skips the file.
                Game game = provider.getMetadataProvider().retrieveMetadata(file.name, file.uri.toString(), startedAt);
                if (game != null) {
                    upsert(game);
                }
            }
        }
        // Runs once, after every provider has been walked. Only IOException from the BIOS step is
        // caught, so any other exception from listing or metadata ends the pass before this
        // cleanup.
        retrogradeDb.gameDao().deleteNotIndexedAfter(startedAt);
    }

    /** Stores the game, keeping the row (id, favourite, last played) of the same file if there is one. */
    public Game upsert(Game game) {
        // Matching is by file URI alone, so a file at a new path gets a new row.
        Game existing = retrogradeDb.gameDao().selectByFileUri(game.fileUri);
        if (existing == null) {
            game.id = (int) retrogradeDb.gameDao().insert(game);
            return game;
        }
        // Only the index time and the system are refreshed from the new metadata. The other new
        // fields are dropped, and the row keeps its id, favourite flag and last-played time.
        existing.lastIndexedAt = game.lastIndexedAt;
        existing.systemId = game.systemId;
        retrogradeDb.gameDao().update(existing);
        return existing;
    }

    public File getGameRom(Game game) throws IOException {
        // The registry picks the provider from the URI.
        return storageProviderRegistry.getProvider(game.fileUri).getGameRom(game.fileUri);
    }
}
