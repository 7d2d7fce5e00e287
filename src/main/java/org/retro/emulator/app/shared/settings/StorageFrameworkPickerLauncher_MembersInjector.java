/*
 * Writes the directories manager into the folder picker's field; the picker sits in another
 * package, so that field has to be public.
 */
package org.retro.emulator.app.shared.settings;

import com.swordfish.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import org.retro.emulator.lib.storage.DirectoriesManager;

public final class StorageFrameworkPickerLauncher_MembersInjector {
  public static void injectDirectoriesManager(StorageFrameworkPickerLauncher instance, DirectoriesManager directoriesManager) {
    instance.directoriesManager = directoriesManager;
  }
}
