/*
 * Each call builds a new SettingsInteractor or GameInteractor from the MainActivity and the other
 * dependencies passed in. Nothing is cached, so any reuse depends on how the caller scopes the
 * result.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;
import org.retro.emulator.app.shared.GameInteractor;
import org.retro.emulator.app.shared.settings.SettingsInteractor;
import org.retro.emulator.lib.storage.DirectoriesManager;

/** The providers of MainActivity's subcomponent. */
public final class MainModule {
  public static SettingsInteractor provideSettingsInteractor(
      MainActivity activity, DirectoriesManager directoriesManager) {
    return new SettingsInteractor(activity, directoriesManager);
  }

  /**
   * The GameLauncher passed here is the one from the launch package, and its stored Context and
   * Retrofit come along with it.
   */
  public static GameInteractor provideGameInteractor(
      MainActivity activity, RetrogradeDatabase retrogradeDb, GameLauncher gameLauncher) {
    return new GameInteractor(activity, retrogradeDb, gameLauncher);
  }
}
