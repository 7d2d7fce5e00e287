/*
 * Dagger factory for GameLauncher. Each get() obtains the application object and a Retrofit from
 * the stored providers, builds the launcher through AppModule.provideGameLauncher, and checks the
 * result against null. Because AppModule constructs a new GameLauncher and, through its own
 * method, a new Retrofit per call, sharing the client between services depends on the provider
 * this factory is given.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideGameLauncherFactory implements Factory<GameLauncher> {
  public final Provider<LemuroidApplication> contextProvider;

  public final Provider<retrofit2.Retrofit> retrofitProvider;

  public AppModule_ProvideGameLauncherFactory(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameLauncher get() {
    return provide(contextProvider, retrofitProvider);
  }

  public static AppModule_ProvideGameLauncherFactory create(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AppModule_ProvideGameLauncherFactory(contextProvider, retrofitProvider);
  }

  public static GameLauncher provide(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    // The application object is obtained first and then the Retrofit. An exception from either
    // provider ends the build before AppModule is called.
    return provideChecked(contextProvider.get(), retrofitProvider.get());
  }

  public static GameLauncher provideChecked(
      Context context, retrofit2.Retrofit retrofit) {
    GameLauncher instance =
        AppModule.provideGameLauncher(context, retrofit);
    // A null result becomes a NullPointerException with this message, so a GameLauncher returned
    // from here is never null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
