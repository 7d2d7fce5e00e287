/*
 * Dagger factory for BiosPreferences. Each get() takes a BiosManager from the stored provider,
 * passes it to AppModule.provideBiosPreferences and checks the result against null. The static
 * methods split these steps, so a caller that already holds a provider or a BiosManager can build
 * without a factory instance.
 */
package app.di.factories;

import org.retro.emulator.app.shared.settings.BiosPreferences;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBiosPreferencesFactory implements Factory<BiosPreferences> {
  public final Provider<BiosManager> biosManagerProvider;

  public AppModule_ProvideBiosPreferencesFactory(Provider<BiosManager> biosManagerProvider) {
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public BiosPreferences get() {
    return provideFromBiosManagerProvider(biosManagerProvider);
  }

  public static AppModule_ProvideBiosPreferencesFactory create(Provider<BiosManager> biosManagerProvider) {
    return new AppModule_ProvideBiosPreferencesFactory(biosManagerProvider);
  }

  public static BiosPreferences provideFromBiosManagerProvider(Provider<BiosManager> biosManagerProvider) {
    // biosManagerProvider.get() runs on every build. The new preferences therefore see the same
    // BiosManager as other services only if that provider hands out one shared instance.
    return provideChecked(biosManagerProvider.get());
  }

  public static BiosPreferences provideChecked(BiosManager biosManager) {
    return Preconditions.checkNotNull(
        AppModule.provideBiosPreferences(biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
