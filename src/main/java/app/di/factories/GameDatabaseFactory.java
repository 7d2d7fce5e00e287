package app.di.factories;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import app.core.main.di.data.database.GameDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDatabaseFactory implements Factory<GameDatabase> {
    public final Provider<RetrogradeDatabase> databaseProvider;

    public GameDatabaseFactory(Provider<RetrogradeDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GameDatabase get() {
        return provideFromProviders(databaseProvider);
    }

    public static GameDatabaseFactory create(Provider<RetrogradeDatabase> databaseProvider) {
        return new GameDatabaseFactory(databaseProvider);
    }

    public static GameDatabase provideFromProviders(Provider<RetrogradeDatabase> databaseProvider) {
        return provideGameDatabase(databaseProvider.get());
    }

    public static GameDatabase provideGameDatabase(RetrogradeDatabase retrogradeDatabase) {
        GameDatabase instance = AppModule.provideGameDatabase(retrogradeDatabase);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
