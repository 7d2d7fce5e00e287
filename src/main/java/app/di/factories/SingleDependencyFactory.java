package app.di.factories;

import app.frontend.core.library.source.DataSource;
import app.frontend.core.library.storage.DirectoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SingleDependencyFactory implements Factory<DirectoriesDao> {
  public final Provider<DataSource> provider;

  public SingleDependencyFactory(Provider<DataSource> provider) {
    this.provider = provider;
  }

  @Override
  public DirectoriesDao get() {
    return provide(provider);
  }

  public static SingleDependencyFactory create(Provider<DataSource> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static DirectoriesDao provide(Provider<DataSource> provider) {
    return provideChecked(provider.get());
  }

  public static DirectoriesDao provideChecked(DataSource dataSource) {
    DirectoriesDao singleDependency =
        ApplicationModule.provideDirectoriesDao(dataSource);
    Preconditions.checkNotNull(singleDependency, "Cannot return null from a non-@Nullable @Provides method");
    return singleDependency;
  }
}
