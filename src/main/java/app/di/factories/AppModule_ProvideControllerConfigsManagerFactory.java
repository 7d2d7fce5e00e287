/*
 * Dagger factory for ControllerConfigsManager. get() takes the application object from its
 * provider, uses it as the Context for AppModule.provideControllerConfigsManager, and returns the
 * result once the null check passes. Each call builds a new manager, and the static methods let a
 * caller start from a provider or from a Context directly.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.lib.cores.ControllerConfigsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideControllerConfigsManagerFactory implements Factory<ControllerConfigsManager> {
  /**
   * Typed as a provider of the application class, yet its value is passed where a Context is
   * expected. This compiles because the application class is a Context subtype.
   */
  public final Provider<LemuroidApplication> contextProvider;

  public AppModule_ProvideControllerConfigsManagerFactory(Provider<LemuroidApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ControllerConfigsManager get() {
    return provide(contextProvider);
  }

  public static AppModule_ProvideControllerConfigsManagerFactory create(Provider<LemuroidApplication> contextProvider) {
    return new AppModule_ProvideControllerConfigsManagerFactory(contextProvider);
  }

  public static ControllerConfigsManager provide(Provider<LemuroidApplication> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static ControllerConfigsManager provideChecked(Context context) {
    ControllerConfigsManager instance =
        AppModule.provideControllerConfigsManager(context);
    // A null result throws a NullPointerException with this message instead of handing null to the
    // caller.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
