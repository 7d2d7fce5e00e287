package app.di.factories;

import app.lib.common.data.files.Directories;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiosManagerFactory implements Factory<BiosManager> {
  public final Provider<Directories> appProvider;

  public BiosManagerFactory(Provider<Directories> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BiosManager get() {
    return provideBiosManager(appProvider);
  }

  public static BiosManagerFactory create(Provider<Directories> appProvider) {
    return new BiosManagerFactory(appProvider);
  }

  public static BiosManager provideBiosManager(Provider<Directories> appProvider) {
    return provideBiosManagerChecked(appProvider.get());
  }

  public static BiosManager provideBiosManagerChecked(Directories app) {
    return Preconditions.checkNotNull(
        CommonModule.provideBiosManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
