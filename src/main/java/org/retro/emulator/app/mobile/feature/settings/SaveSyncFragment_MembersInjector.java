/*
 * Writes a DirectoriesManager and a SaveSyncManager into a SaveSyncFragment's fields, one static
 * method each. Values are stored exactly as passed, null included.
 */
package org.retro.emulator.app.mobile.feature.settings;

import com.swordfish.lemuroid.app.mobile.feature.settings.SaveSyncFragment;
import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

public final class SaveSyncFragment_MembersInjector {
  public static void injectDirectoriesManager(SaveSyncFragment instance, DirectoriesManager directoriesManager) {
    instance.directoriesManager = directoriesManager;
  }

  public static void injectSaveSyncManager(SaveSyncFragment instance, SaveSyncManager saveSyncManager) {
    instance.saveSyncManager = saveSyncManager;
  }
}
