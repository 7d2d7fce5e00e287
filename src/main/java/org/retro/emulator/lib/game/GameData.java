/*
 * Holds what the loader collects for one run in public mutable fields that are filled one at a
 * time. saveRAMData is null when the battery save is missing or empty. quickSaveData is also null
 * when no state is loaded.
 */
package org.retro.emulator.lib.game;

import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.io.File;
import java.util.Map;

/** Everything the core needs to run a game. */
public class GameData {
    public Game game;

    public GameSystem system;

    public File coreLibrary;

    public File gameFile;

    public File systemDirectory;

    public File savesDirectory;

    public Map<String, String> coreVariables;

    public String controllerConfig;

    public byte[] saveRAMData;

    public byte[] quickSaveData;
}
