/*
 * Builds the StorageProviderRegistry from the application context and a set of StorageProvider
 * instances via AppModule.provideStorageProviderRegistry. get() resolves the context provider and
 * then the set provider, and provideStorageProviderRegistry rejects a null registry with
 * NullPointerException. The storage providers the registry receives are exactly those in the set
 * the set provider returns.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.lib.storage.StorageProvider;
import org.retro.emulator.lib.storage.StorageProviderRegistry;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStorageProviderRegistryFactory implements Factory<StorageProviderRegistry> {
    public final Provider<LemuroidApplication> contextProvider;

    /**
     * One provider yields the whole set; this factory neither inspects nor counts its members, and
     * an empty set is passed on as is.
     */
    public final Provider<Set<StorageProvider>> setProvider;

    public AppModule_ProvideStorageProviderRegistryFactory(
            Provider<LemuroidApplication> contextProvider,
            Provider<Set<StorageProvider>> setProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }

    @Override
    public StorageProviderRegistry get() {
        return provideFromProviders(contextProvider, setProvider);
    }

    public static AppModule_ProvideStorageProviderRegistryFactory create(
            Provider<LemuroidApplication> contextProvider,
            Provider<Set<StorageProvider>> setProvider) {
        return new AppModule_ProvideStorageProviderRegistryFactory(contextProvider, setProvider);
    }

    public static StorageProviderRegistry provideFromProviders(
            Provider<LemuroidApplication> contextProvider,
            Provider<Set<StorageProvider>> setProvider) {
        // The context is resolved first; the set is requested only if that succeeds.
        return provideStorageProviderRegistry(contextProvider.get(), setProvider.get());
    }

    /**
     * Takes any Context and an already built set, for callers that assemble the providers
     * themselves.
     */
    public static StorageProviderRegistry provideStorageProviderRegistry(Context context,
            Set<StorageProvider> storageProviders) {
        StorageProviderRegistry instance = AppModule.provideStorageProviderRegistry(context, storageProviders);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
