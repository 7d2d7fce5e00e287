package app.di.factories;

import android.content.Context;
import app.lib.common.data.files.Directories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactoryB implements Factory<Directories> {
  public final Provider<Context> contextProvider;

  public ContextFactoryB(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Directories get() {
    return provideFromContextProvider(contextProvider);
  }

  public static ContextFactoryB create(Provider<Context> contextProvider) {
    return new ContextFactoryB(contextProvider);
  }

  public static Directories provideFromContextProvider(Provider<Context> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static Directories provideChecked(Context context) {
    return Preconditions.checkNotNull(
        CommonModule.provideDirectories(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
