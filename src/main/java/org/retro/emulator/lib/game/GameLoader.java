/*
 * Builds a run's GameData from a library game. It resolves the system, locates the core library
 * and the ROM, takes the folders from the core updater's directories manager, then reads the core
 * options, the port-0 controller layout, the battery save and, if asked, the automatic state. It
 * keeps no state between calls. A missing system or ROM stops the load before any save is read.
 */
package org.retro.emulator.lib.game;

import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.ext.impl.cores.CoreUpdater;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.library.GameLibrary;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;

import java.io.IOException;

/** Gathers a game's core, ROM, saves and settings for the core to run. */
public class GameLoader {
    public final CoreUpdater coreUpdater;

    public final GameLibrary gameLibrary;

    public final StatesManager statesManager;

    public final SavesManager savesManager;

    public final CoreVariablesManager coreVariablesManager;

    public final RetrogradeDatabase retrogradeDatabase;

    public final ControllerConfigsManager controllerConfigsManager;

    public final SavesCoherencyEngine savesCoherencyEngine;

    public GameLoader(CoreUpdater coreUpdater, GameLibrary gameLibrary, StatesManager statesManager,
                      SavesManager savesManager, CoreVariablesManager coreVariablesManager,
                      RetrogradeDatabase retrogradeDatabase, ControllerConfigsManager controllerConfigsManager,
                      SavesCoherencyEngine savesCoherencyEngine) {
        this.coreUpdater = coreUpdater;
        this.gameLibrary = gameLibrary;
        this.statesManager = statesManager;
        this.savesManager = savesManager;
        this.coreVariablesManager = coreVariablesManager;
        this.retrogradeDatabase = retrogradeDatabase;
        this.controllerConfigsManager = controllerConfigsManager;
        this.savesCoherencyEngine = savesCoherencyEngine;
    }

    /** Loads the game; with loadSave it resumes from the automatic state unless a newer battery save makes it stale. */
    public GameData load(Game game, boolean loadSave) throws IOException {
        // An unknown system id ends the load with an IOException rather than a null result.
        GameSystem system = GameSystem.findById(game.systemId);
        if (system == null) {
            throw new IOException("Unsupported system " + game.systemId);
        }
        GameData data = new GameData();
        data.game = game;
        data.system = system;
        // Only the path is built here; whether the core library exists is not checked.
        data.coreLibrary = coreUpdater.getCoreFile(system.coreName);
        // The provider registered for the game's URI supplies the file. The external-folder
        // provider copies the document into the cache first, so this step can take time and can
        // throw.
        data.gameFile = gameLibrary.getGameRom(game);
        if (!data.gameFile.exists()) {
            throw new IOException("Missing game file " + data.gameFile);
        }
        // Each directory getter creates its folder when it is missing.
        data.systemDirectory = coreUpdater.directoriesManager.getSystemDirectory();
        data.savesDirectory = coreUpdater.directoriesManager.getSavesDirectory();
        data.coreVariables = coreVariablesManager.getCoreVariables(system.coreName);
        // Only port 0 is read; layouts for other ports do not go into GameData.
        data.controllerConfig = controllerConfigsManager.getControllerConfig(system.id, 0);
        // Read whether or not loadSave is set; it is null when there is no save file or the file
        // is empty.
        data.saveRAMData = savesManager.getSaveRAM(game);
        // Example: a state written at time 100 and a battery save at 200 means the state is
        // skipped and quickSaveData stays null. If either file is missing, the state is used. When
        // loadSave is false, the state is never read.
        if (loadSave && !savesCoherencyEngine.shouldDiscardAutoSaveState(game)) {
            data.quickSaveData = statesManager.getAutoSave(game);
        }
        return data;
    }
}
