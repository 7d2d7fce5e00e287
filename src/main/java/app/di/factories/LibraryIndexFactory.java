package app.di.factories;

import com.swordfish.lemuroid.lib.bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import app.core.main.resources.library.LibraryIndex;
import app.core.main.resources.model.SettingsStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryIndexFactory implements Factory<LibraryIndex> {
    public final Provider<RetrogradeDatabase> databaseProvider;

    public final Provider<SettingsStore> settingsProvider;

    public final Provider<BiosManager> biosManagerProvider;

    public LibraryIndexFactory(Provider<RetrogradeDatabase> databaseProvider,
            Provider<SettingsStore> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.biosManagerProvider = biosManagerProvider;
    }

    @Override
    public LibraryIndex get() {
        return provideFromProviders(databaseProvider, settingsProvider, biosManagerProvider);
    }

    public static LibraryIndexFactory create(Provider<RetrogradeDatabase> databaseProvider,
            Provider<SettingsStore> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        return new LibraryIndexFactory(databaseProvider, settingsProvider, biosManagerProvider);
    }

    public static LibraryIndex provideFromProviders(Provider<RetrogradeDatabase> databaseProvider,
            Provider<SettingsStore> settingsProvider, Provider<BiosManager> biosManagerProvider) {
        return provideLibraryIndex(databaseProvider.get(), settingsProvider.get(), biosManagerProvider.get());
    }

    public static LibraryIndex provideLibraryIndex(RetrogradeDatabase database,
            SettingsStore settings, BiosManager biosManager) {
        LibraryIndex instance = AppModule.provideLibraryIndex(database, settings, biosManager);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
