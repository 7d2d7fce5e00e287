package app.di.factories;

import android.content.Context;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import app.core.main.resources.model.Controller;
import app.core.main.resources.model.GameMetadata;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameSettingsFactory implements Factory<GameMetadata> {
    public final Provider<Context> contextProvider;

    public final Provider<Controller> controllerProvider;

    public final Provider<LibretroDBMetadataProvider> metadataProvider;

    public GameSettingsFactory(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public GameMetadata get() {
        return provideFromProviders(contextProvider, controllerProvider, metadataProvider);
    }

    public static GameSettingsFactory create(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return new GameSettingsFactory(contextProvider, controllerProvider, metadataProvider);
    }

    public static GameMetadata provideFromProviders(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return provideGameSettings(contextProvider.get(), controllerProvider.get(), metadataProvider.get());
    }

    public static GameMetadata provideGameSettings(Context context, Controller controller,
            LibretroDBMetadataProvider libretroDBMetadataProvider) {
        GameMetadata instance = AppModule.provideGameSettings(context, controller, libretroDBMetadataProvider);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
