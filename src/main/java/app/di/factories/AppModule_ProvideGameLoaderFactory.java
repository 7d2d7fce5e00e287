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

public final class AppModule_ProvideGameLoaderFactory implements Factory<GameLoader> {
  public final Provider<CoreUpdater> firstProvider;

  public final Provider<GameLibrary> secondProvider;

  public final Provider<StatesManager> thirdProvider;

  public final Provider<SavesManager> fourthProvider;

  public final Provider<CoreVariablesManager> fifthProvider;

  public final Provider<RetrogradeDatabase> databaseProvider;

  public final Provider<ControllerConfigsManager> sixthProvider;

  public final Provider<SavesCoherencyEngine> seventhProvider;

  public AppModule_ProvideGameLoaderFactory(
      Provider<CoreUpdater> firstProvider,
      Provider<GameLibrary> secondProvider,
      Provider<StatesManager> thirdProvider,
      Provider<SavesManager> fourthProvider,
      Provider<CoreVariablesManager> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> sixthProvider,
      Provider<SavesCoherencyEngine> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.databaseProvider = databaseProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public GameLoader get() {
    return provide(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        databaseProvider,
        sixthProvider,
        seventhProvider);
  }

  public static AppModule_ProvideGameLoaderFactory create(
      Provider<CoreUpdater> firstProvider,
      Provider<GameLibrary> secondProvider,
      Provider<StatesManager> thirdProvider,
      Provider<SavesManager> fourthProvider,
      Provider<CoreVariablesManager> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> sixthProvider,
      Provider<SavesCoherencyEngine> seventhProvider) {
    return new AppModule_ProvideGameLoaderFactory(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        databaseProvider,
        sixthProvider,
        seventhProvider);
  }

  public static GameLoader provide(
      Provider<CoreUpdater> firstProvider,
      Provider<GameLibrary> secondProvider,
      Provider<StatesManager> thirdProvider,
      Provider<SavesManager> fourthProvider,
      Provider<CoreVariablesManager> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<ControllerConfigsManager> sixthProvider,
      Provider<SavesCoherencyEngine> seventhProvider) {
    return provideChecked(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get(),
        databaseProvider.get(),
        sixthProvider.get(),
        seventhProvider.get());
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
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
