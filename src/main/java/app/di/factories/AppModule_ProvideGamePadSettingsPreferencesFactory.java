/*
 * Builds GamePadSettingsPreferences from a GamePadManager: get() resolves the manager provider,
 * provideFromProviders passes the result to AppModule.provideGamePadSettingsPreferences, and a
 * null return throws NullPointerException. Building the preferences therefore always obtains a
 * GamePadManager first.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGamePadSettingsPreferencesFactory implements Factory<GamePadSettingsPreferences> {
    /**
     * Resolved once per get() call; the resolved manager is passed on and not kept by this class.
     */
    public final Provider<GamePadManager> gamePadManagerProvider;

    public AppModule_ProvideGamePadSettingsPreferencesFactory(Provider<GamePadManager> gamePadManagerProvider) {
        this.gamePadManagerProvider = gamePadManagerProvider;
    }

    @Override
    public GamePadSettingsPreferences get() {
        return provideFromProviders(gamePadManagerProvider);
    }

    public static AppModule_ProvideGamePadSettingsPreferencesFactory create(
            Provider<GamePadManager> gamePadManagerProvider) {
        return new AppModule_ProvideGamePadSettingsPreferencesFactory(gamePadManagerProvider);
    }

    public static GamePadSettingsPreferences provideFromProviders(
            Provider<GamePadManager> gamePadManagerProvider) {
        return provideGamePadSettingsPreferences(gamePadManagerProvider.get());
    }

    /**
     * Entry point for a caller that already holds a GamePadManager and wants the same construction
     * and null check.
     */
    public static GamePadSettingsPreferences provideGamePadSettingsPreferences(
            GamePadManager gamePadManager) {
        GamePadSettingsPreferences instance = AppModule.provideGamePadSettingsPreferences(gamePadManager);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
