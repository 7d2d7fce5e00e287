/*
 * Three static setters fill a HomeFragment's retrogradeDb, gameInteractor and settingsInteractor
 * fields. None checks for null or reads the fragment's state. Each simply overwrites its one
 * field, so calling a setter twice keeps the last value.
 */
package org.retro.emulator.app.mobile.feature.home;

import com.swordfish.lemuroid.app.mobile.feature.home.HomeFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import org.retro.emulator.app.shared.GameInteractor;
import org.retro.emulator.app.shared.settings.SettingsInteractor;

public final class HomeFragment_MembersInjector {
  public static void injectRetrogradeDb(HomeFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(HomeFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectSettingsInteractor(HomeFragment instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
