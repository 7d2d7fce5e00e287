package app.di.factories;

import app.frontend.core.library.storage.DirectoriesDao;
import app.frontend.core.library.storage.RomFilesDao;
import app.frontend.core.library.storage.StorageRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PairDependencyFactory implements Factory<StorageRegistry> {
  public final Provider<DirectoriesDao> firstProvider;

  public final Provider<RomFilesDao> secondProvider;

  public PairDependencyFactory(
      Provider<DirectoriesDao> firstProvider,
      Provider<RomFilesDao> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public StorageRegistry get() {
    return provide(firstProvider, secondProvider);
  }

  public static PairDependencyFactory create(
      Provider<DirectoriesDao> firstProvider,
      Provider<RomFilesDao> secondProvider) {
    return new PairDependencyFactory(firstProvider, secondProvider);
  }

  public static StorageRegistry provide(
      Provider<DirectoriesDao> firstProvider,
      Provider<RomFilesDao> secondProvider) {
    return provideChecked(firstProvider.get(), secondProvider.get());
  }

  public static StorageRegistry provideChecked(
      DirectoriesDao singleDependency,
      RomFilesDao singleDependency2) {
    StorageRegistry dualDependency =
        ApplicationModule.provideStorageRegistry(singleDependency, singleDependency2);
    Preconditions.checkNotNull(dualDependency, "Cannot return null from a non-@Nullable @Provides method");
    return dualDependency;
  }
}
