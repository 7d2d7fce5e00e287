/*
 * Builds a GameLoader for injection: get() passes the eight stored providers to provide(), which
 * resolves each one with get() and hands the instances to provideChecked(). provideChecked() calls
 * AppModule.provideGameLoader and turns a null result into a NullPointerException with a fixed
 * message. The static create(), provide() and provideChecked() let callers reach the same steps
 * without holding a factory instance.
 */
package app.di.factories;

import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.library.GameLibrary;
import org.retro.emulator.lib.game.GameLoader;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;
import org.retro.emulator.ext.impl.cores.CoreUpdater;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds nothing but final providers and caches no result, so every get() runs the whole chain
 * again and asks each provider anew.
 */
public final class AppModule_ProvideGameLoaderFactory implements Factory<GameLoader> {
  /**
   * Each provider is stored as given and resolved only when get() runs, never in the constructor,
   * so no dependency is built until a GameLoader is requested.
   */
  public final Provider<CoreUpdater> coreUpdaterProvider;

  public final Provider<GameLibrary> gameLibraryProvider;

  public final Provider<StatesManager> statesManagerProvider;

  public final Provider<SavesManager> savesManagerProvider;

  public final Provider<CoreVariablesManager> coreVariablesManagerProvider;

  public final Provider<RetrogradeDatabase> databaseProvider;

  public final Provider<ControllerConfigsManager> controllerConfigsManagerProvider;

  public final Provider<SavesCoherencyEngine> savesCoherencyEngineProvider;

  /**
   * The providers are not checked here; a null one only fails later, with a NullPointerException
   * when get() dereferences it.
   */
  public AppModule_ProvideGameLoaderFactory(
      Provider<CoreUpdater> coreUpdaterProvider,
      Provider<GameLibrary> gameLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> controllerConfigsManagerProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider) {
    this.coreUpdaterProvider = coreUpdaterProvider;
    this.gameLibraryProvider = gameLibraryProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.savesManagerProvider = savesManagerProvider;
    this.coreVariablesManagerProvider = coreVariablesManagerProvider;
    this.databaseProvider = databaseProvider;
    this.controllerConfigsManagerProvider = controllerConfigsManagerProvider;
    this.savesCoherencyEngineProvider = savesCoherencyEngineProvider;
  }

  /**
   * Whether repeated calls return the same GameLoader depends on AppModule.provideGameLoader and
   * on the providers' own bindings, not on this class.
   */
  @Override
  public GameLoader get() {
    return provide(
        coreUpdaterProvider,
        gameLibraryProvider,
        statesManagerProvider,
        savesManagerProvider,
        coreVariablesManagerProvider,
        databaseProvider,
        controllerConfigsManagerProvider,
        savesCoherencyEngineProvider);
  }

  /**
   * Same as calling the constructor: each call returns a new factory, unlike the shared instance
   * handed out by the remote client factory.
   */
  public static AppModule_ProvideGameLoaderFactory create(
      Provider<CoreUpdater> coreUpdaterProvider,
      Provider<GameLibrary> gameLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> controllerConfigsManagerProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider) {
    return new AppModule_ProvideGameLoaderFactory(
        coreUpdaterProvider,
        gameLibraryProvider,
        statesManagerProvider,
        savesManagerProvider,
        coreVariablesManagerProvider,
        databaseProvider,
        controllerConfigsManagerProvider,
        savesCoherencyEngineProvider);
  }

  public static GameLoader provide(
      Provider<CoreUpdater> coreUpdaterProvider,
      Provider<GameLibrary> gameLibraryProvider,
      Provider<StatesManager> statesManagerProvider,
      Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> controllerConfigsManagerProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order; if one
    // throws, the later ones are never asked and no GameLoader is built.
    return provideChecked(
        coreUpdaterProvider.get(),
        gameLibraryProvider.get(),
        statesManagerProvider.get(),
        savesManagerProvider.get(),
        coreVariablesManagerProvider.get(),
        databaseProvider.get(),
        controllerConfigsManagerProvider.get(),
        savesCoherencyEngineProvider.get());
  }

  public static GameLoader provideChecked(
      CoreUpdater coreUpdater,
      GameLibrary gameLibrary,
      StatesManager statesManager,
      SavesManager savesManager,
      CoreVariablesManager coreVariablesManager,
      RetrogradeDatabase database,
      ControllerConfigsManager controllerConfigsManager,
      SavesCoherencyEngine savesCoherencyEngine) {
    // All construction logic lives in the module method; this class adds only the null check
    // around it.
    GameLoader manager =
        AppModule.provideGameLoader(
            coreUpdater,
            gameLibrary,
            statesManager,
            savesManager,
            coreVariablesManager,
            database,
            controllerConfigsManager,
            savesCoherencyEngine);
    // Stops a null GameLoader here rather than letting it reach the classes that receive it.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
