package app.di.factories;

import android.content.Context;
import app.lib.common.data.settings.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactoryA
    implements Factory<SettingsSource> {
  public final Provider<Context> contextProvider;

  public ContextFactoryA(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsSource get() {
    return provideFromContextProvider(contextProvider);
  }

  public static ContextFactoryA create(Provider<Context> contextProvider) {
    return new ContextFactoryA(contextProvider);
  }

  public static SettingsSource provideFromContextProvider(Provider<Context> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static SettingsSource provideChecked(Context context) {
    return Preconditions.checkNotNull(
        CommonModule.provideSettingsSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
