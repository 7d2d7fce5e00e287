package org.retro.emulator.app.shared.settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.swordfish.lemuroid.lib.library.GameSystem;

/** The core each system runs on. */
public class CoresSelection {
    public void addCoresSelectionPreferences(PreferenceScreen screen) {
        for (GameSystem system : GameSystem.values()) {
            Preference preference = new Preference(screen.getContext());
            preference.setTitle(system.title);
            preference.setSummary(system.coreName);
            preference.setIconSpaceReserved(false);
            screen.addPreference(preference);
        }
    }
}
