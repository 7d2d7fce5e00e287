/*
 * Maps each game to one ".srm" file named after the game's file name without its extension, and
 * reads or writes that file whole. The static helpers for the base name and for byte input and
 * output are also used by the state and preview managers.
 */
package org.retro.emulator.lib.saves;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.lib.storage.DirectoriesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The games' battery saves (SRAM), one file a game in the saves directory. */
public class SavesManager {
    public final DirectoriesManager directoriesManager;

    public SavesManager(DirectoriesManager directoriesManager) {
        this.directoriesManager = directoriesManager;
    }

    public File getSaveFile(Game game) {
        // For example, a game file named "game.gb" maps to "game.srm" in the saves folder.
        return new File(directoriesManager.getSavesDirectory(), baseName(game.fileName) + ".srm");
    }

    public byte[] getSaveRAM(Game game) throws IOException {
        return readFile(getSaveFile(game));
    }

    public void setSaveRAM(Game game, byte[] data) throws IOException {
        writeFile(getSaveFile(game), data);
    }

    public SaveInfo getSaveRAMInfo(Game game) {
        return new SaveInfo(getSaveFile(game));
    }

    public static String baseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole: ".rom" stays ".rom", while "a.b.c"
        // becomes "a.b".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** The file's bytes, or null when it does not exist or is empty. */
    public static byte[] readFile(File file) throws IOException {
        // A missing file and an empty file both give null, so a caller cannot tell them apart.
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        return Files.readAllBytes(file.toPath());
    }

    public static void writeFile(File file, byte[] data) throws IOException {
        // Null or empty data returns before the file is opened, so an existing file is left as it
        // was instead of being truncated.
        if (data == null || data.length == 0) {
            return;
        }
        // Overwrites the file, and the stream is closed even if the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
