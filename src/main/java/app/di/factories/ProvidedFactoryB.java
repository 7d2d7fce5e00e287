package app.di.factories;

import app.lib.common.data.files.Directories;
import app.lib.common.feature.content.repository.ContentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedFactoryB
    implements Factory<ContentRepository> {
  public final Provider<Directories> appProvider;

  public final Provider<OooOOOo.o00Oo0>
      currentGameControllerInfoMapProvider;

  public ProvidedFactoryB(
      Provider<Directories> appProvider,
      Provider<OooOOOo.o00Oo0> currentGameControllerInfoMapProvider) {
    this.appProvider = appProvider;
    this.currentGameControllerInfoMapProvider = currentGameControllerInfoMapProvider;
  }

  @Override
  public ContentRepository get() {
    return provide(appProvider, currentGameControllerInfoMapProvider);
  }

  public static ProvidedFactoryB create(
      Provider<Directories> appProvider,
      Provider<OooOOOo.o00Oo0>
          currentGameControllerInfoMapProvider) {
    return new ProvidedFactoryB(
        appProvider, currentGameControllerInfoMapProvider);
  }

  public static ContentRepository provide(
      Provider<Directories> appProvider,
      Provider<OooOOOo.o00Oo0>
          currentGameControllerInfoMapProvider) {
    return provideChecked(appProvider.get(), currentGameControllerInfoMapProvider.get());
  }

  public static ContentRepository provideChecked(
      Directories app,
      OooOOOo.o00Oo0 currentGameControllerInfoMap) {
    return Preconditions.checkNotNull(
        CommonModule.provideContentRepository(app, currentGameControllerInfoMap),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
