package com.swordfish.lemuroid.metadata.libretrodb;

import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

/** Turns a ROM file into a game: its title from the file name, its system from the extension. */
public class LibretroDBMetadataProvider {
    public final LibretroDBManager libretroDBManager;

    public LibretroDBMetadataProvider(LibretroDBManager libretroDBManager) {
        this.libretroDBManager = libretroDBManager;
    }

    /** The game for a ROM file, or null when no system runs files with its extension. */
    public Game retrieveMetadata(String fileName, String fileUri, long indexedAt) {
        // A file with no known extension gives null rather than a game.
        GameSystem system = GameSystem.findByFileName(fileName);
        if (system == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // "Mario Kart DS.nds" gives the title "Mario Kart DS". Because of dot > 0, a name like
        // ".nds" keeps its full name as the title.
        return new Game(fileName, fileUri, dot > 0 ? fileName.substring(0, dot) : fileName, system.id, indexedAt);
    }
}
