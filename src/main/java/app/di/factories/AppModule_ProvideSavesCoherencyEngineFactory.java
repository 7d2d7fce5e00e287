/*
 * Creates a SavesCoherencyEngine from a SavesManager and a StatesManager: get() calls provide(),
 * which resolves the saves provider and then the states provider and passes both to
 * provideChecked(). There AppModule.provideSavesCoherencyEngine builds the engine, and a null
 * result throws NullPointerException. The game loader factory takes this engine type as one of its
 * inputs.
 */
package app.di.factories;

import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSavesCoherencyEngineFactory implements Factory<SavesCoherencyEngine> {
  public final Provider<SavesManager> savesManagerProvider;

  public final Provider<StatesManager> statesManagerProvider;

  public AppModule_ProvideSavesCoherencyEngineFactory(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    this.savesManagerProvider = savesManagerProvider;
    this.statesManagerProvider = statesManagerProvider;
  }

  @Override
  public SavesCoherencyEngine get() {
    return provide(savesManagerProvider, statesManagerProvider);
  }

  public static AppModule_ProvideSavesCoherencyEngineFactory create(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    return new AppModule_ProvideSavesCoherencyEngineFactory(savesManagerProvider, statesManagerProvider);
  }

  public static SavesCoherencyEngine provide(
      Provider<SavesManager> savesManagerProvider,
      Provider<StatesManager> statesManagerProvider) {
    // The saves manager is resolved before the states manager, matching the module method's
    // parameter order.
    return provideChecked(savesManagerProvider.get(), statesManagerProvider.get());
  }

  /**
   * Lets a caller build and check the engine from instances it already holds.
   */
  public static SavesCoherencyEngine provideChecked(
      SavesManager savesManager,
      StatesManager statesManager) {
    SavesCoherencyEngine instance =
        AppModule.provideSavesCoherencyEngine(savesManager, statesManager);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
