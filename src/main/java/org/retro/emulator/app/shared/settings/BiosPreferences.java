package org.retro.emulator.app.shared.settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.swordfish.lemuroid.lib.bios.BiosManager;

/** The BIOS settings: each known BIOS file with its system and whether it is installed. */
public class BiosPreferences {
    public final BiosManager biosManager;

    public BiosPreferences(BiosManager biosManager) {
        this.biosManager = biosManager;
    }

    public void addBiosPreferences(PreferenceScreen screen) {
        for (String[] bios : BiosManager.SUPPORTED_BIOS) {
            Preference preference = new Preference(screen.getContext());
            preference.setTitle(bios[0]);
            preference.setSummary(bios[1] + (biosManager.getBiosFile(bios[0]).exists() ? " \u2713" : " \u2717"));
            preference.setIconSpaceReserved(false);
            screen.addPreference(preference);
        }
    }
}
