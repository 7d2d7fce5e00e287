/*
 * Dagger factory for DirectoriesManager. get() pulls the application object from its provider,
 * passes it to AppModule.provideDirectoriesManager as the Context, and lets checkNotNull turn a
 * null result into a NullPointerException. The static methods repeat the same two steps for
 * callers that have only a provider or only a Context.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;
import org.retro.emulator.lib.storage.DirectoriesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDirectoriesManagerFactory implements Factory<DirectoriesManager> {
  public final Provider<LemuroidApplication> contextProvider;

  public AppModule_ProvideDirectoriesManagerFactory(Provider<LemuroidApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectoriesManager get() {
    return provideFromContextProvider(contextProvider);
  }

  public static AppModule_ProvideDirectoriesManagerFactory create(Provider<LemuroidApplication> contextProvider) {
    return new AppModule_ProvideDirectoriesManagerFactory(contextProvider);
  }

  /**
   * Each call makes a new DirectoriesManager. The many services built from it share one only if
   * the provider given to their factories returns a single cached manager.
   */
  public static DirectoriesManager provideFromContextProvider(Provider<LemuroidApplication> contextProvider) {
    return provideChecked(contextProvider.get());
  }

  public static DirectoriesManager provideChecked(Context context) {
    return Preconditions.checkNotNull(
        AppModule.provideDirectoriesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
