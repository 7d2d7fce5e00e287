package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.ext.impl.cores.CoreUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideCoreUpdaterFactory
    implements Factory<CoreUpdater> {
  public final Provider<DirectoriesManager> appProvider;

  public final Provider<retrofit2.Retrofit>
      currentGameControllerInfoMapProvider;

  public AppModule_ProvideCoreUpdaterFactory(
      Provider<DirectoriesManager> appProvider,
      Provider<retrofit2.Retrofit> currentGameControllerInfoMapProvider) {
    this.appProvider = appProvider;
    this.currentGameControllerInfoMapProvider = currentGameControllerInfoMapProvider;
  }

  @Override
  public CoreUpdater get() {
    return provide(appProvider, currentGameControllerInfoMapProvider);
  }

  public static AppModule_ProvideCoreUpdaterFactory create(
      Provider<DirectoriesManager> appProvider,
      Provider<retrofit2.Retrofit>
          currentGameControllerInfoMapProvider) {
    return new AppModule_ProvideCoreUpdaterFactory(
        appProvider, currentGameControllerInfoMapProvider);
  }

  public static CoreUpdater provide(
      Provider<DirectoriesManager> appProvider,
      Provider<retrofit2.Retrofit>
          currentGameControllerInfoMapProvider) {
    return provideChecked(appProvider.get(), currentGameControllerInfoMapProvider.get());
  }

  public static CoreUpdater provideChecked(
      DirectoriesManager app,
      retrofit2.Retrofit currentGameControllerInfoMap) {
    return Preconditions.checkNotNull(
        AppModule.provideCoreUpdater(app, currentGameControllerInfoMap),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
