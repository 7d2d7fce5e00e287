/*
 * Dagger factory for CoreUpdater. On each get() it asks the directories provider and then the
 * Retrofit provider for a value, hands both to AppModule.provideCoreUpdater, and rejects null. The
 * two providers are kept as fields and used on every build. create and the static provide methods
 * give the same result without the caller constructing the factory through new.
 */
package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.ext.impl.cores.CoreUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideCoreUpdaterFactory
    implements Factory<CoreUpdater> {
  public final Provider<DirectoriesManager> directoriesManagerProvider;

  public final Provider<retrofit2.Retrofit>
      retrofitProvider;

  public AppModule_ProvideCoreUpdaterFactory(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreUpdater get() {
    return provide(directoriesManagerProvider, retrofitProvider);
  }

  public static AppModule_ProvideCoreUpdaterFactory create(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<retrofit2.Retrofit>
          retrofitProvider) {
    return new AppModule_ProvideCoreUpdaterFactory(
        directoriesManagerProvider, retrofitProvider);
  }

  public static CoreUpdater provide(
      Provider<DirectoriesManager> directoriesManagerProvider,
      Provider<retrofit2.Retrofit>
          retrofitProvider) {
    // Arguments are evaluated left to right, so the DirectoriesManager is obtained before the
    // Retrofit. If the first provider throws, the second is never asked.
    return provideChecked(directoriesManagerProvider.get(), retrofitProvider.get());
  }

  public static CoreUpdater provideChecked(
      DirectoriesManager directoriesManager,
      retrofit2.Retrofit retrofit) {
    // Because AppModule builds a new CoreUpdater on each call, this method returns a different
    // instance every time it succeeds.
    return Preconditions.checkNotNull(
        AppModule.provideCoreUpdater(directoriesManager, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
