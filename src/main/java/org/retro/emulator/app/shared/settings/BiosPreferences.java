package org.retro.emulator.app.shared.settings;

import com.swordfish.lemuroid.lib.bios.BiosManager;

/** The BIOS settings, over the BIOS manager. */
public class BiosPreferences {
    /**
     * Keeps the manager given and adds no state of its own.
     */
    public final BiosManager biosManager;

    public BiosPreferences(BiosManager biosManager) {
        this.biosManager = biosManager;
    }
}
