package app.di.factories;

import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSavesCoherencyEngineFactory implements Factory<SavesCoherencyEngine> {
  public final Provider<SavesManager> firstProvider;

  public final Provider<StatesManager> secondProvider;

  public AppModule_ProvideSavesCoherencyEngineFactory(
      Provider<SavesManager> firstProvider,
      Provider<StatesManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SavesCoherencyEngine get() {
    return provide(firstProvider, secondProvider);
  }

  public static AppModule_ProvideSavesCoherencyEngineFactory create(
      Provider<SavesManager> firstProvider,
      Provider<StatesManager> secondProvider) {
    return new AppModule_ProvideSavesCoherencyEngineFactory(firstProvider, secondProvider);
  }

  public static SavesCoherencyEngine provide(
      Provider<SavesManager> firstProvider,
      Provider<StatesManager> secondProvider) {
    return provideChecked(firstProvider.get(), secondProvider.get());
  }

  public static SavesCoherencyEngine provideChecked(
      SavesManager singleDependency,
      StatesManager singleDependency2) {
    SavesCoherencyEngine dualDependency =
        AppModule.provideSavesCoherencyEngine(singleDependency, singleDependency2);
    Preconditions.checkNotNull(dualDependency, "Cannot return null from a non-@Nullable @Provides method");
    return dualDependency;
  }
}
