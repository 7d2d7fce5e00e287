package app.di.factories;

import android.content.Context;

import app.frontend.core.factories.feature.shared.context.GlobalContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<GlobalContext> {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalContext get() {
    return provide(contextProvider);
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static GlobalContext provide(Provider<Context> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static GlobalContext provideChecked(Context context) {
    GlobalContext globalContext =
        ApplicationModule.provideGlobalContext(context);
    Preconditions.checkNotNull(globalContext, "Cannot return null from a non-@Nullable @Provides method");
    return globalContext;
  }
}
