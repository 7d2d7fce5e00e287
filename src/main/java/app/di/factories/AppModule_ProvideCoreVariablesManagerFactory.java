/*
 * Dagger factory for CoreVariablesManager. get() reads the application object from the stored
 * provider, uses it as the Context for AppModule.provideCoreVariablesManager, and throws a
 * NullPointerException if that returns null. No instance is cached here: each get() builds a new
 * manager.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideCoreVariablesManagerFactory implements Factory<CoreVariablesManager> {
  public final Provider<LemuroidApplication> contextProvider;

  public AppModule_ProvideCoreVariablesManagerFactory(Provider<LemuroidApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreVariablesManager get() {
    return provideFromContextProvider(contextProvider);
  }

  public static AppModule_ProvideCoreVariablesManagerFactory create(Provider<LemuroidApplication> contextProvider) {
    return new AppModule_ProvideCoreVariablesManagerFactory(contextProvider);
  }

  /**
   * Looks the application up again on every call, so the provider decides whether successive
   * managers get the same Context.
   */
  public static CoreVariablesManager provideFromContextProvider(Provider<LemuroidApplication> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static CoreVariablesManager provideChecked(Context context) {
    return Preconditions.checkNotNull(
        AppModule.provideCoreVariablesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
