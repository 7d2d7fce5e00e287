/*
 * Stores a SettingsFragment's three dependencies, a SettingsInteractor, a DirectoriesManager and a
 * SaveSyncManager, into its fields. Each static method writes exactly one field with the value
 * given, null included, so the fragment has all three only after every setter has run.
 */
package org.retro.emulator.app.mobile.feature.settings;

import com.swordfish.lemuroid.app.mobile.feature.settings.SettingsFragment;
import org.retro.emulator.app.shared.settings.SettingsInteractor;
import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

public final class SettingsFragment_MembersInjector {
  public static void injectSettingsInteractor(SettingsFragment instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectDirectoriesManager(SettingsFragment instance, DirectoriesManager directoriesManager) {
    instance.directoriesManager = directoriesManager;
  }

  public static void injectSaveSyncManager(SettingsFragment instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
