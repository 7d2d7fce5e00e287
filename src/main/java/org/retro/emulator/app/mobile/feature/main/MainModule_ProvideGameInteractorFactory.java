/*
 * Factory that builds a GameInteractor through MainModule.provideGameInteractor. It holds
 * providers for the MainActivity, the RetrogradeDatabase and the GameLauncher. Every get call
 * pulls a value from each provider and invokes the module method again, so this class caches
 * nothing. create is a static shorthand for the constructor.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;
import org.retro.emulator.app.shared.GameInteractor;

public final class MainModule_ProvideGameInteractorFactory implements Factory<GameInteractor> {
  public final Provider<MainActivity> activityProvider;

  public final Provider<RetrogradeDatabase> retrogradeDbProvider;

  public final Provider<GameLauncher> gameLauncherProvider;

  public MainModule_ProvideGameInteractorFactory(
      Provider<MainActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    this.activityProvider = activityProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.gameLauncherProvider = gameLauncherProvider;
  }

  @Override
  public GameInteractor get() {
    // checkNotNull throws NullPointerException with this message if the module method ever returns
    // null, so get never returns null.
    return Preconditions.checkNotNull(
        MainModule.provideGameInteractor(
            activityProvider.get(), retrogradeDbProvider.get(), gameLauncherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideGameInteractorFactory create(
      Provider<MainActivity> activityProvider,
      Provider<RetrogradeDatabase> retrogradeDbProvider,
      Provider<GameLauncher> gameLauncherProvider) {
    return new MainModule_ProvideGameInteractorFactory(
        activityProvider, retrogradeDbProvider, gameLauncherProvider);
  }
}
