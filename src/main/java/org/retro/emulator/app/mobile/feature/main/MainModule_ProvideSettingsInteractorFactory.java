/*
 * Factory that turns a MainActivity provider and a DirectoriesManager provider into a
 * SettingsInteractor via MainModule.provideSettingsInteractor. It calls both providers and the
 * module method anew on each get, and create simply wraps the constructor.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.retro.emulator.app.shared.settings.SettingsInteractor;
import org.retro.emulator.lib.storage.DirectoriesManager;

public final class MainModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  public final Provider<MainActivity> activityProvider;

  public final Provider<DirectoriesManager> directoriesManagerProvider;

  public MainModule_ProvideSettingsInteractorFactory(
      Provider<MainActivity> activityProvider, Provider<DirectoriesManager> directoriesManagerProvider) {
    this.activityProvider = activityProvider;
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null result.
    return Preconditions.checkNotNull(
        MainModule.provideSettingsInteractor(activityProvider.get(), directoriesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideSettingsInteractorFactory create(
      Provider<MainActivity> activityProvider, Provider<DirectoriesManager> directoriesManagerProvider) {
    return new MainModule_ProvideSettingsInteractorFactory(activityProvider, directoriesManagerProvider);
  }
}
