package com.swordfish.lemuroid.app.shared.settings;

/** The gamepad settings, over the gamepad manager. */
public class GamePadSettingsPreferences {
    /**
     * Holds the given manager. It opens no preferences itself.
     */
    public final GamePadManager gamePadManager;

    public GamePadSettingsPreferences(GamePadManager gamePadManager) {
        this.gamePadManager = gamePadManager;
    }
}
