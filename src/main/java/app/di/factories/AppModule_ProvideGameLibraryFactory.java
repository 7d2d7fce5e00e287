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

    public final Provider<StorageProviderRegistry> settingsProvider;

    public final Provider<BiosManager> biosManagerProvider;

    public AppModule_ProvideGameLibraryFactory(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.biosManagerProvider = biosManagerProvider;
    }

    @Override
    public GameLibrary get() {
        return provideFromProviders(databaseProvider, settingsProvider, biosManagerProvider);
    }

    public static AppModule_ProvideGameLibraryFactory create(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        return new AppModule_ProvideGameLibraryFactory(databaseProvider, settingsProvider, biosManagerProvider);
    }

    public static GameLibrary provideFromProviders(Provider<RetrogradeDatabase> databaseProvider,
            Provider<StorageProviderRegistry> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        return provideLibraryIndex(databaseProvider.get(), settingsProvider.get(), biosManagerProvider.get());
    }

    public static GameLibrary provideLibraryIndex(RetrogradeDatabase database,
            StorageProviderRegistry settings, BiosManager biosManager) {
        GameLibrary instance = AppModule.provideGameLibrary(database, settings, biosManager);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
