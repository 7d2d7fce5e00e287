/*
 * Supplies a GamePadManager built by AppModule.provideGamePadManager: get() resolves the
 * application provider, passes the application on as a Context, and rejects a null result with
 * NullPointerException.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import com.swordfish.lemuroid.app.shared.settings.GamePadManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGamePadManagerFactory implements Factory<GamePadManager> {
    /**
     * Typed as the application class, but the application is used only as a plain Context when
     * building the manager.
     */
    public final Provider<LemuroidApplication> contextProvider;

    public AppModule_ProvideGamePadManagerFactory(Provider<LemuroidApplication> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GamePadManager get() {
        return provideFromProviders(contextProvider);
    }

    public static AppModule_ProvideGamePadManagerFactory create(Provider<LemuroidApplication> contextProvider) {
        return new AppModule_ProvideGamePadManagerFactory(contextProvider);
    }

    public static GamePadManager provideFromProviders(Provider<LemuroidApplication> contextProvider) {
        return provideGamePadManager(contextProvider.get());
    }

    /**
     * Accepts any Context, so a caller outside injection can pass one other than the application;
     * the same null check applies.
     */
    public static GamePadManager provideGamePadManager(Context context) {
        GamePadManager instance = AppModule.provideGamePadManager(context);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
