/*
 * Dagger factory that builds a BiosManager on every get(). It pulls a DirectoriesManager from the
 * stored provider, passes it to AppModule.provideBiosManager and rejects a null result. The static
 * methods expose the same steps on their own, starting either from a provider or from a ready
 * DirectoriesManager, so callers can skip creating a factory object.
 */
package app.di.factories;

import org.retro.emulator.lib.storage.DirectoriesManager;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBiosManagerFactory implements Factory<BiosManager> {
  public final Provider<DirectoriesManager> directoriesManagerProvider;

  public AppModule_ProvideBiosManagerFactory(Provider<DirectoriesManager> directoriesManagerProvider) {
    this.directoriesManagerProvider = directoriesManagerProvider;
  }

  @Override
  public BiosManager get() {
    return provideBiosManager(directoriesManagerProvider);
  }

  public static AppModule_ProvideBiosManagerFactory create(Provider<DirectoriesManager> directoriesManagerProvider) {
    return new AppModule_ProvideBiosManagerFactory(directoriesManagerProvider);
  }

  public static BiosManager provideBiosManager(Provider<DirectoriesManager> directoriesManagerProvider) {
    // The provider is asked once per build, so two BiosManagers share a DirectoriesManager only if
    // this provider returns the same one both times.
    return provideBiosManagerChecked(directoriesManagerProvider.get());
  }

  public static BiosManager provideBiosManagerChecked(DirectoriesManager directoriesManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method ever returns null.
    return Preconditions.checkNotNull(
        AppModule.provideBiosManager(directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
