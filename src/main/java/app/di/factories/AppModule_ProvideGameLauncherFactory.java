package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideGameLauncherFactory implements Factory<GameLauncher> {
  public final Provider<LemuroidApplication> contextProvider;

  public final Provider<retrofit2.Retrofit> settingsProvider;

  public AppModule_ProvideGameLauncherFactory(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GameLauncher get() {
    return provide(contextProvider, settingsProvider);
  }

  public static AppModule_ProvideGameLauncherFactory create(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> settingsProvider) {
    return new AppModule_ProvideGameLauncherFactory(contextProvider, settingsProvider);
  }

  public static GameLauncher provide(
      Provider<LemuroidApplication> contextProvider,
      Provider<retrofit2.Retrofit> settingsProvider) {
    return provideChecked(contextProvider.get(), settingsProvider.get());
  }

  public static GameLauncher provideChecked(
      Context context, retrofit2.Retrofit settings) {
    GameLauncher contextSettings =
        AppModule.provideGameLauncher(context, settings);
    Preconditions.checkNotNull(contextSettings, "Cannot return null from a non-@Nullable @Provides method");
    return contextSettings;
  }
}
