package org.retro.emulator.app.shared.main;

import android.net.Uri;

import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.io.File;

/** MainActivity's work with the library: the game of a launch intent, and what a played game leaves. */
public class MainActivityDelegate {
    public final RetrogradeDatabase retrogradeDb;

    public MainActivityDelegate(RetrogradeDatabase retrogradeDb) {
        this.retrogradeDb = retrogradeDb;
    }

    /** The library's game for the file, added when new; the system is the launcher's or else the file's. */
    public Game gameFromFile(File file, String systemId) {
        String fileUri = Uri.fromFile(file).toString();
        Game game = retrogradeDb.gameDao().selectByFileUri(fileUri);
        // A given systemId wins over the file name. When neither yields a system this returns
        // null, even for a game already stored.
        GameSystem system = systemId != null ? GameSystem.findById(systemId) : GameSystem.findByFileName(file.getName());
        if (system == null) {
            return null;
        }
        if (game == null) {
            String name = file.getName();
            // Drops only the last extension: "Game.v1.sfc" gives "Game.v1". A leading dot, as in
            // ".rom", keeps the whole name.
            int dot = name.lastIndexOf('.');
            game = new Game(name, fileUri, dot > 0 ? name.substring(0, dot) : name, system.id, System.currentTimeMillis());
            // The row id from insert is narrowed to int and set on the new game.
            game.id = (int) retrogradeDb.gameDao().insert(game);
        }
        return game;
    }

    public void onGamePlayed(Game game) {
        // Wall-clock milliseconds.
        game.lastPlayedAt = System.currentTimeMillis();
        retrogradeDb.gameDao().update(game);
    }
}
