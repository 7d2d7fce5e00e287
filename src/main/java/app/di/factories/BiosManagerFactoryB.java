package app.di.factories;

import app.lib.common.di.support.options.BiosOptions;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiosManagerFactoryB implements Factory<BiosOptions> {
  public final Provider<BiosManager> biosManagerProvider;

  public BiosManagerFactoryB(Provider<BiosManager> biosManagerProvider) {
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public BiosOptions get() {
    return provideFromBiosManagerProvider(biosManagerProvider);
  }

  public static BiosManagerFactoryB create(Provider<BiosManager> biosManagerProvider) {
    return new BiosManagerFactoryB(biosManagerProvider);
  }

  public static BiosOptions provideFromBiosManagerProvider(Provider<BiosManager> biosManagerProvider) {
    return provideChecked(biosManagerProvider.get());
  }

  public static BiosOptions provideChecked(BiosManager biosManager) {
    return Preconditions.checkNotNull(
        CommonModule.provideBiosOptions(biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
