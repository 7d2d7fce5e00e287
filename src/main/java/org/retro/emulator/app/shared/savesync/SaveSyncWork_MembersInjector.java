/*
 * Gives the save-sync work its two collaborators by assigning them to its fields: the sync manager
 * that does the syncing and the settings that hold the sync switch.
 */
package org.retro.emulator.app.shared.savesync;

import com.swordfish.lemuroid.app.shared.savesync.SaveSyncWork;
import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.lib.savesync.SaveSyncManager;

public final class SaveSyncWork_MembersInjector {
  public static void injectSaveSyncManager(SaveSyncWork instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }

  /**
   * The same settings class also feeds the game activity, so both read the same preference values.
   */
  public static void injectSettingsManager(SaveSyncWork instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
