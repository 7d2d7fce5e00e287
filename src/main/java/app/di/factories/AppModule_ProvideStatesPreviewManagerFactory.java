/*
 * Provides a StatesPreviewManager made by AppModule.provideStatesPreviewManager from a
 * DirectoriesManager: get() resolves that input through provide(), and provideChecked() rejects a
 * null result with NullPointerException.
 */
package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideStatesPreviewManagerFactory implements Factory<StatesPreviewManager> {
  /**
   * Resolved lazily inside provide(), not when the factory is built.
   */
  public final Provider<DirectoriesManager> provider;

  public AppModule_ProvideStatesPreviewManagerFactory(Provider<DirectoriesManager> provider) {
    this.provider = provider;
  }

  @Override
  public StatesPreviewManager get() {
    return provide(provider);
  }

  public static AppModule_ProvideStatesPreviewManagerFactory create(Provider<DirectoriesManager> provider) {
    return new AppModule_ProvideStatesPreviewManagerFactory(provider);
  }

  public static StatesPreviewManager provide(Provider<DirectoriesManager> provider) {
    return provideChecked(provider.get());
  }

  /**
   * Usable with a DirectoriesManager obtained outside injection.
   */
  public static StatesPreviewManager provideChecked(DirectoriesManager directoriesManager) {
    StatesPreviewManager instance =
        AppModule.provideStatesPreviewManager(directoriesManager);
    // Stops a null preview manager here, with a message naming the cause.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
