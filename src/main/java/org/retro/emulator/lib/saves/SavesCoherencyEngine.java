package org.retro.emulator.lib.saves;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

/** Keeps the automatic state from undoing a newer battery save. */
public class SavesCoherencyEngine {
    public final SavesManager savesManager;

    public final StatesManager statesManager;

    public SavesCoherencyEngine(SavesManager savesManager, StatesManager statesManager) {
        this.savesManager = savesManager;
        this.statesManager = statesManager;
    }

    /** True when the battery save was written after the automatic state, so the state is stale. */
    public boolean shouldDiscardAutoSaveState(Game game) {
        SaveInfo autoSaveInfo = statesManager.getAutoSaveInfo(game);
        SaveInfo saveRAMInfo = savesManager.getSaveRAMInfo(game);
        // Both files must exist. With equal dates, or with either file missing, the state is kept.
        return autoSaveInfo.exists && saveRAMInfo.exists && saveRAMInfo.date > autoSaveInfo.date;
    }
}
