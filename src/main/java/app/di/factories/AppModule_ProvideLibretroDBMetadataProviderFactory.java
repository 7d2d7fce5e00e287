package app.di.factories;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLibretroDBMetadataProviderFactory implements Factory<LibretroDBMetadataProvider> {
    public final Provider<LibretroDBManager> applicationProvider;

    public AppModule_ProvideLibretroDBMetadataProviderFactory(Provider<LibretroDBManager> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LibretroDBMetadataProvider get() {
        return provideFromProviders(applicationProvider);
    }

    public static AppModule_ProvideLibretroDBMetadataProviderFactory create(Provider<LibretroDBManager> applicationProvider) {
        return new AppModule_ProvideLibretroDBMetadataProviderFactory(applicationProvider);
    }

    public static LibretroDBMetadataProvider provideFromProviders(
            Provider<LibretroDBManager> applicationProvider) {
        return provideLibretroDBMetadataProvider(applicationProvider.get());
    }

    public static LibretroDBMetadataProvider provideLibretroDBMetadataProvider(
            LibretroDBManager applicationExecutor) {
        LibretroDBMetadataProvider instance = AppModule.provideLibretroDBMetadataProvider(applicationExecutor);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
