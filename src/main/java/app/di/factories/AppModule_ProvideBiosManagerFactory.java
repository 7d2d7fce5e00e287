package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBiosManagerFactory implements Factory<BiosManager> {
  public final Provider<DirectoriesManager> appProvider;

  public AppModule_ProvideBiosManagerFactory(Provider<DirectoriesManager> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BiosManager get() {
    return provideBiosManager(appProvider);
  }

  public static AppModule_ProvideBiosManagerFactory create(Provider<DirectoriesManager> appProvider) {
    return new AppModule_ProvideBiosManagerFactory(appProvider);
  }

  public static BiosManager provideBiosManager(Provider<DirectoriesManager> appProvider) {
    return provideBiosManagerChecked(appProvider.get());
  }

  public static BiosManager provideBiosManagerChecked(DirectoriesManager app) {
    return Preconditions.checkNotNull(
        AppModule.provideBiosManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
