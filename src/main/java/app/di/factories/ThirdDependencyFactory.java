package app.di.factories;

import app.frontend.core.library.source.DataSource;
import app.frontend.core.library.storage.StorageSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdDependencyFactory implements Factory<StorageSource> {
  public final Provider<DataSource> provider;

  public ThirdDependencyFactory(Provider<DataSource> provider) {
    this.provider = provider;
  }

  @Override
  public StorageSource get() {
    return provide(provider);
  }

  public static ThirdDependencyFactory create(Provider<DataSource> provider) {
    return new ThirdDependencyFactory(provider);
  }

  public static StorageSource provide(Provider<DataSource> provider) {
    return provideChecked(provider.get());
  }

  public static StorageSource provideChecked(DataSource dataSource) {
    StorageSource singleDependency =
        ApplicationModule.provideStorageSource(dataSource);
    Preconditions.checkNotNull(singleDependency, "Cannot return null from a non-@Nullable @Provides method");
    return singleDependency;
  }
}
