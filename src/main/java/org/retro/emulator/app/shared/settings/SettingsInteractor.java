/*
 * Carries out the settings screen's actions for the main activity; changing the games folder hands
 * that activity to the storage-framework picker.
 */
package org.retro.emulator.app.shared.settings;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import com.swordfish.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import org.retro.emulator.lib.storage.DirectoriesManager;

/** The settings screen's actions: pick the games folder. */
public class SettingsInteractor {
    public final MainActivity activity;

    public final DirectoriesManager directoriesManager;

    public SettingsInteractor(MainActivity activity, DirectoriesManager directoriesManager) {
        this.activity = activity;
        this.directoriesManager = directoriesManager;
    }

    /**
     * Returns without a result and without recording a folder; any choice is handled by the
     * picker.
     */
    public void changeLocalStorageFolder() {
        StorageFrameworkPickerLauncher.pickFolder(activity);
    }
}
