/*
 * Dagger factory for the external StorageProvider. Each get() asks the context provider and then
 * the metadata provider for a value, passes both to AppModule.provideExternalStorageProvider, and
 * rejects null. The result is declared only as StorageProvider, so callers of this factory see the
 * interface and not the class AppModule chose. The static methods allow building from providers or
 * from ready values without a factory instance.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import org.retro.emulator.lib.storage.StorageProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideExternalStorageProviderFactory implements Factory<StorageProvider> {
    public final Provider<LemuroidApplication> contextProvider;

    /**
     * Holds a Provider, not the metadata provider itself. Its get() is called on every build, so
     * sharing of the metadata provider depends on what this Provider returns.
     */
    public final Provider<LibretroDBMetadataProvider> metadataProvider;

    public AppModule_ProvideExternalStorageProviderFactory(Provider<LemuroidApplication> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        this.contextProvider = contextProvider;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public StorageProvider get() {
        return provideFromProviders(contextProvider, metadataProvider);
    }

    public static AppModule_ProvideExternalStorageProviderFactory create(Provider<LemuroidApplication> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        return new AppModule_ProvideExternalStorageProviderFactory(contextProvider, metadataProvider);
    }

    public static StorageProvider provideFromProviders(Provider<LemuroidApplication> contextProvider,
            Provider<LibretroDBMetadataProvider> metadataProvider) {
        // Evaluates the context first, then the metadata provider. A failure from the first stops
        // the second from being queried.
        return provideExternalStorageProvider(contextProvider.get(), metadataProvider.get());
    }

    public static StorageProvider provideExternalStorageProvider(Context context,
            LibretroDBMetadataProvider libretroDBMetadataProvider) {
        StorageProvider instance = AppModule.provideExternalStorageProvider(context, libretroDBMetadataProvider);
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null. Nothing downstream ever receives a null StorageProvider from here.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
