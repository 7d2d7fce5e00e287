package app.di.factories;

import android.content.Context;
import app.lib.common.data.settings.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactoryC implements Factory<SettingsStore> {
  public final Provider<Context> contextProvider;

  public ContextFactoryC(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideFromContextProvider(contextProvider);
  }

  public static ContextFactoryC create(Provider<Context> contextProvider) {
    return new ContextFactoryC(contextProvider);
  }

  public static SettingsStore provideFromContextProvider(Provider<Context> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static SettingsStore provideChecked(Context context) {
    return Preconditions.checkNotNull(
        CommonModule.provideSettingsStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
