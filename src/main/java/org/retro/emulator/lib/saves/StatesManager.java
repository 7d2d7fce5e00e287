/*
 * Places each game's states in states/<core name>/ under the game's base name plus a suffix:
 * ".state" for the automatic state and ".slot1", ".slot2" and so on for slots. It reuses the saves
 * manager's byte helpers, so a missing or empty state reads as null and empty data is never
 * written.
 */
package org.retro.emulator.lib.saves;

import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.lib.storage.DirectoriesManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The games' save states: the automatic one and the numbered slots, per core, in the states directory. */
public class StatesManager {
    /**
     * Only getSavedSlotsInfo uses this count: indexes 0 to 3, which are the files ".slot1" to
     * ".slot4". The get and set methods take any index.
     */
    public static final int MAX_STATES = 4;

    public final DirectoriesManager directoriesManager;

    public StatesManager(DirectoriesManager directoriesManager) {
        this.directoriesManager = directoriesManager;
    }

    public File getStateFile(Game game, String suffix) {
        GameSystem system = GameSystem.findById(game.systemId);
        // When the system id is unknown, the folder is named after the id itself. Creating the
        // directory is part of building the path.
        File coreDir = DirectoriesManager.dir(directoriesManager.getStatesDirectory(),
                system != null ? system.coreName : game.systemId);
        return new File(coreDir, SavesManager.baseName(game.fileName) + suffix);
    }

    public byte[] getAutoSave(Game game) throws IOException {
        return SavesManager.readFile(getStateFile(game, ".state"));
    }

    public void setAutoSave(Game game, byte[] data) throws IOException {
        SavesManager.writeFile(getStateFile(game, ".state"), data);
    }

    public SaveInfo getAutoSaveInfo(Game game) {
        return new SaveInfo(getStateFile(game, ".state"));
    }

    public byte[] getSlotSave(Game game, int index) throws IOException {
        // The index counts from 0 but the file number from 1: index 2 reads ".slot3".
        return SavesManager.readFile(getStateFile(game, ".slot" + (index + 1)));
    }

    public void setSlotSave(Game game, byte[] data, int index) throws IOException {
        SavesManager.writeFile(getStateFile(game, ".slot" + (index + 1)), data);
    }

    /**
     * Always returns MAX_STATES entries in slot order, including slots with no file; callers check
     * exists on each entry.
     */
    public List<SaveInfo> getSavedSlotsInfo(Game game) {
        List<SaveInfo> result = new ArrayList<>();
        for (int i = 0; i < MAX_STATES; i++) {
            result.add(new SaveInfo(getStateFile(game, ".slot" + (i + 1))));
        }
        return result;
    }
}
