package app.di.factories;

import android.content.Context;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import app.core.main.resources.model.GameMetadata;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameMetadataFactory implements Factory<GameMetadata> {
    public final Provider<Context> contextProvider;

    public final Provider<LibretroDBMetadataProvider> metadataProvider;

    public GameMetadataFactory(Provider<Context> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        this.contextProvider = contextProvider;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public GameMetadata get() {
        return provideFromProviders(contextProvider, metadataProvider);
    }

    public static GameMetadataFactory create(Provider<Context> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return new GameMetadataFactory(contextProvider, metadataProvider);
    }

    public static GameMetadata provideFromProviders(Provider<Context> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return provideGameMetadata(contextProvider.get(), metadataProvider.get());
    }

    public static GameMetadata provideGameMetadata(Context context,
            LibretroDBMetadataProvider libretroDBMetadataProvider) {
        GameMetadata instance = AppModule.provideGameMetadata(context, libretroDBMetadataProvider);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
