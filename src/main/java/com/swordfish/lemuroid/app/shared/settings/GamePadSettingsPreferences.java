package com.swordfish.lemuroid.app.shared.settings;

import android.view.InputDevice;

import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

/** The gamepad settings: one switch a connected gamepad. */
public class GamePadSettingsPreferences {
    public final GamePadManager gamePadManager;

    public GamePadSettingsPreferences(GamePadManager gamePadManager) {
        this.gamePadManager = gamePadManager;
    }

    public void addGamePadsPreferencesToScreen(PreferenceScreen screen) {
        for (InputDevice device : gamePadManager.getGamePads()) {
            SwitchPreference preference = new SwitchPreference(screen.getContext());
            preference.setKey(GamePadManager.enabledKey(device));
            preference.setTitle(device.getName());
            preference.setDefaultValue(true);
            preference.setIconSpaceReserved(false);
            screen.addPreference(preference);
        }
    }
}
