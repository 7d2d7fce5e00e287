/*
 * Produces the StorageProvider from AppModule.provideInternalStorageProvider, built from the
 * application context, a DirectoriesManager and a LibretroDBMetadataProvider. get() resolves the
 * three providers in that order through provideFromProviders, then provideInternalStorageProvider
 * calls the module and throws NullPointerException on a null result. Nothing is cached, so each
 * get() returns whatever the module yields for freshly resolved inputs.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.storage.StorageProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInternalStorageProviderFactory implements Factory<StorageProvider> {
    public final Provider<LemuroidApplication> contextProvider;

    public final Provider<DirectoriesManager> directoriesManagerProvider;

    /**
     * Supplies the LibretroDBMetadataProvider that becomes the third argument of the module
     * method.
     */
    public final Provider<LibretroDBMetadataProvider> metadataProvider;

    public AppModule_ProvideInternalStorageProviderFactory(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        this.contextProvider = contextProvider;
        this.directoriesManagerProvider = directoriesManagerProvider;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public StorageProvider get() {
        return provideFromProviders(contextProvider, directoriesManagerProvider, metadataProvider);
    }

    public static AppModule_ProvideInternalStorageProviderFactory create(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return new AppModule_ProvideInternalStorageProviderFactory(contextProvider, directoriesManagerProvider, metadataProvider);
    }

    public static StorageProvider provideFromProviders(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        // Arguments resolve left to right: context, directories manager, then metadata provider;
        // an exception from one means the rest are never requested.
        return provideInternalStorageProvider(contextProvider.get(), directoriesManagerProvider.get(), metadataProvider.get());
    }

    /**
     * Usable directly when all three inputs are already at hand, skipping the Provider wrappers.
     */
    public static StorageProvider provideInternalStorageProvider(Context context, DirectoriesManager directoriesManager,
            LibretroDBMetadataProvider libretroDBMetadataProvider) {
        StorageProvider instance = AppModule.provideInternalStorageProvider(context, directoriesManager, libretroDBMetadataProvider);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
