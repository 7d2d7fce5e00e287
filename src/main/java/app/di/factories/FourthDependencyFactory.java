package app.di.factories;

import app.frontend.core.library.source.DataSource;
import app.frontend.core.library.storage.RomFilesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FourthDependencyFactory implements Factory<RomFilesDao> {
  public final Provider<DataSource> provider;

  public FourthDependencyFactory(Provider<DataSource> provider) {
    this.provider = provider;
  }

  @Override
  public RomFilesDao get() {
    return provide(provider);
  }

  public static FourthDependencyFactory create(Provider<DataSource> provider) {
    return new FourthDependencyFactory(provider);
  }

  public static RomFilesDao provide(Provider<DataSource> provider) {
    return provideChecked(provider.get());
  }

  public static RomFilesDao provideChecked(DataSource dataSource) {
    RomFilesDao singleDependency =
        ApplicationModule.provideRomFilesDao(dataSource);
    Preconditions.checkNotNull(singleDependency, "Cannot return null from a non-@Nullable @Provides method");
    return singleDependency;
  }
}
