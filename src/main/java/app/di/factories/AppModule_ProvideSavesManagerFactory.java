/*
 * Provides a SavesManager built by AppModule.provideSavesManager from a DirectoriesManager, going
 * from get() to provide() to provideChecked(), with a null result rejected by
 * NullPointerException.
 */
package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.saves.SavesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSavesManagerFactory implements Factory<SavesManager> {
  /**
   * Despite the generic name, it supplies only the DirectoriesManager, resolved anew on each
   * get().
   */
  public final Provider<DirectoriesManager> provider;

  public AppModule_ProvideSavesManagerFactory(Provider<DirectoriesManager> provider) {
    this.provider = provider;
  }

  @Override
  public SavesManager get() {
    return provide(provider);
  }

  public static AppModule_ProvideSavesManagerFactory create(Provider<DirectoriesManager> provider) {
    return new AppModule_ProvideSavesManagerFactory(provider);
  }

  public static SavesManager provide(Provider<DirectoriesManager> provider) {
    return provideChecked(provider.get());
  }

  /**
   * Only the module's result is checked for null; the incoming manager is passed on unchecked.
   */
  public static SavesManager provideChecked(DirectoriesManager directoriesManager) {
    SavesManager instance =
        AppModule.provideSavesManager(directoriesManager);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
