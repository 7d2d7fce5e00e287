package app.di.factories;

import android.content.Context;

import app.frontend.core.factories.feature.shared.settings.ContextSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSettingsFactory implements Factory<ContextSettings> {
  public final Provider<Context> contextProvider;

  public final Provider<OooOOOo.o00Oo0> settingsProvider;

  public ContextSettingsFactory(
      Provider<Context> contextProvider,
      Provider<OooOOOo.o00Oo0> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ContextSettings get() {
    return provide(contextProvider, settingsProvider);
  }

  public static ContextSettingsFactory create(
      Provider<Context> contextProvider,
      Provider<OooOOOo.o00Oo0> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  public static ContextSettings provide(
      Provider<Context> contextProvider,
      Provider<OooOOOo.o00Oo0> settingsProvider) {
    return provideChecked(contextProvider.get(), settingsProvider.get());
  }

  public static ContextSettings provideChecked(
      Context context, OooOOOo.o00Oo0 settings) {
    ContextSettings contextSettings =
        ApplicationModule.provideContextSettings(context, settings);
    Preconditions.checkNotNull(contextSettings, "Cannot return null from a non-@Nullable @Provides method");
    return contextSettings;
  }
}
