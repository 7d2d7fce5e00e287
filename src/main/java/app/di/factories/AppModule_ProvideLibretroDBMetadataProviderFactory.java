/*
 * Wraps a LibretroDBManager into a LibretroDBMetadataProvider: get() resolves the manager provider
 * and hands the manager to AppModule.provideLibretroDBMetadataProvider, failing with
 * NullPointerException if that returns null. Requesting a metadata provider therefore always
 * resolves a LibretroDBManager first.
 */
package app.di.factories;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLibretroDBMetadataProviderFactory implements Factory<LibretroDBMetadataProvider> {
    /**
     * Not resolved at construction, so creating the factory does not touch the database manager.
     */
    public final Provider<LibretroDBManager> libretroDBManagerProvider;

    public AppModule_ProvideLibretroDBMetadataProviderFactory(Provider<LibretroDBManager> libretroDBManagerProvider) {
        this.libretroDBManagerProvider = libretroDBManagerProvider;
    }

    @Override
    public LibretroDBMetadataProvider get() {
        return provideFromProviders(libretroDBManagerProvider);
    }

    public static AppModule_ProvideLibretroDBMetadataProviderFactory create(Provider<LibretroDBManager> libretroDBManagerProvider) {
        return new AppModule_ProvideLibretroDBMetadataProviderFactory(libretroDBManagerProvider);
    }

    public static LibretroDBMetadataProvider provideFromProviders(
            Provider<LibretroDBManager> libretroDBManagerProvider) {
        return provideLibretroDBMetadataProvider(libretroDBManagerProvider.get());
    }

    /**
     * Static path for callers that already have a manager; the same null check applies.
     */
    public static LibretroDBMetadataProvider provideLibretroDBMetadataProvider(
            LibretroDBManager libretroDBManager) {
        LibretroDBMetadataProvider instance = AppModule.provideLibretroDBMetadataProvider(libretroDBManager);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
