/*
 * Supplies the SettingsManager by resolving the application provider, passing the application as a
 * Context to AppModule.provideSettingsManager, and failing with NullPointerException on a null
 * result.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;
import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSettingsManagerFactory
    implements Factory<SettingsManager> {
  /**
   * Held unresolved until get(), so building the factory creates no settings.
   */
  public final Provider<LemuroidApplication> contextProvider;

  public AppModule_ProvideSettingsManagerFactory(Provider<LemuroidApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {
    return provideFromContextProvider(contextProvider);
  }

  public static AppModule_ProvideSettingsManagerFactory create(Provider<LemuroidApplication> contextProvider) {
    return new AppModule_ProvideSettingsManagerFactory(contextProvider);
  }

  /**
   * The only place the provider is resolved; get() always routes through here.
   */
  public static SettingsManager provideFromContextProvider(Provider<LemuroidApplication> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  /**
   * checkNotNull returns the value it checks, so it doubles as the return.
   */
  public static SettingsManager provideChecked(Context context) {
    return Preconditions.checkNotNull(
        AppModule.provideSettingsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
