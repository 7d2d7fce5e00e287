package app.di.factories;

import android.content.Context;

import com.swordfish.lemuroid.app.shared.settings.GamePadManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GamePadManagerFactory implements Factory<GamePadManager> {
    public final Provider<Context> contextProvider;

    public GamePadManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GamePadManager get() {
        return provideFromProviders(contextProvider);
    }

    public static GamePadManagerFactory create(Provider<Context> contextProvider) {
        return new GamePadManagerFactory(contextProvider);
    }

    public static GamePadManager provideFromProviders(Provider<Context> contextProvider) {
        return provideGamePadManager(contextProvider.get());
    }

    public static GamePadManager provideGamePadManager(Context context) {
        GamePadManager instance = AppModule.provideGamePadManager(context);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
