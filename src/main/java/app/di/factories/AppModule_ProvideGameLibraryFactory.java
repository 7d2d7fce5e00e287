/*
 * Dagger factory for GameLibrary. It keeps three providers, one each for the database, the storage
 * provider registry and the BIOS manager, and asks all three for values on every get(). Those
 * values go to AppModule.provideGameLibrary, and a null result is rejected. create builds the
 * factory from the providers. The two static methods let a caller build a library from providers
 * or from ready objects without a factory instance.
 */
package app.di.factories;

import com.swordfish.lemuroid.lib.bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import org.retro.emulator.lib.library.GameLibrary;
import org.retro.emulator.lib.storage.StorageProviderRegistry;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGameLibraryFactory implements Factory<GameLibrary> {
    public final Provider<RetrogradeDatabase> databaseProvider;

    /**
     * Supplies the registry built from the set of storage providers. Each library build asks it
     * again, so the library sees whichever registry this provider currently returns.
     */
    public final Provider<StorageProviderRegistry> registryProvider;

    public final Provider<BiosManager> biosManagerProvider;

    public AppModule_ProvideGameLibraryFactory(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> registryProvider, Provider<BiosManager> biosManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.registryProvider = registryProvider;
        this.biosManagerProvider = biosManagerProvider;
    }

    @Override
    public GameLibrary get() {
        return provideFromProviders(databaseProvider, registryProvider, biosManagerProvider);
    }

    public static AppModule_ProvideGameLibraryFactory create(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> registryProvider, Provider<BiosManager> biosManagerProvider) {
        return new AppModule_ProvideGameLibraryFactory(databaseProvider, registryProvider, biosManagerProvider);
    }

    public static GameLibrary provideFromProviders(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> registryProvider, Provider<BiosManager> biosManagerProvider) {
        // Providers are queried in argument order: database, registry, then BIOS manager. If one
        // throws, the later ones are not asked, and nothing is built.
        return provideGameLibrary(databaseProvider.get(), registryProvider.get(), biosManagerProvider.get());
    }

    public static GameLibrary provideGameLibrary(RetrogradeDatabase database,
            StorageProviderRegistry registry, BiosManager biosManager) {
        // AppModule constructs a new GameLibrary on each call. Two builds therefore give two
        // separate libraries even when they share the same database, registry and BIOS manager.
        GameLibrary instance = AppModule.provideGameLibrary(database, registry, biosManager);
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null, so callers never receive a null library.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
