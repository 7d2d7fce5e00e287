/*
 * Builds a StatesManager from a DirectoriesManager through AppModule.provideStatesManager: get()
 * resolves the directories provider via provide(), and provideChecked() throws
 * NullPointerException if the module returns null.
 */
package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.saves.StatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideStatesManagerFactory implements Factory<StatesManager> {
  /**
   * Supplies the DirectoriesManager, asked for it on every get() since nothing is cached.
   */
  public final Provider<DirectoriesManager> provider;

  public AppModule_ProvideStatesManagerFactory(Provider<DirectoriesManager> provider) {
    this.provider = provider;
  }

  @Override
  public StatesManager get() {
    return provide(provider);
  }

  public static AppModule_ProvideStatesManagerFactory create(Provider<DirectoriesManager> provider) {
    return new AppModule_ProvideStatesManagerFactory(provider);
  }

  public static StatesManager provide(Provider<DirectoriesManager> provider) {
    return provideChecked(provider.get());
  }

  /**
   * Same shape as the saves manager factory, differing only in the module method called.
   */
  public static StatesManager provideChecked(DirectoriesManager directoriesManager) {
    StatesManager instance =
        AppModule.provideStatesManager(directoriesManager);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
