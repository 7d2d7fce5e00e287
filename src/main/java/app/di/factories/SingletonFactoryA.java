package app.di.factories;

import app.lib.common.di.support.options.CoreOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonFactoryA
    implements Factory<CoreOptions> {
  public static final SingletonFactoryA INSTANCE =
      new SingletonFactoryA();

  @Override
  public CoreOptions get() {
    return createProvided();
  }

  public static SingletonFactoryA create() {
    return INSTANCE;
  }

  public static CoreOptions createProvided() {
    return createProvidedChecked();
  }

  public static CoreOptions createProvidedChecked() {
    return Preconditions.checkNotNull(
        CommonModule.provideCoreOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
