/*
 * Provides a MainActivityDelegate built from the RetrogradeDatabase: get() resolves the database
 * provider, AppModule.provideMainActivityDelegate builds the delegate, and a null delegate is
 * rejected with NullPointerException. The database is looked up again on every get(), since
 * nothing is cached here.
 */
package app.di.factories;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import org.retro.emulator.app.shared.main.MainActivityDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainActivityDelegateFactory implements Factory<MainActivityDelegate> {
    /**
     * The sole input: the delegate is built from the database alone.
     */
    public final Provider<RetrogradeDatabase> databaseProvider;

    public AppModule_ProvideMainActivityDelegateFactory(Provider<RetrogradeDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MainActivityDelegate get() {
        return provideFromProviders(databaseProvider);
    }

    public static AppModule_ProvideMainActivityDelegateFactory create(Provider<RetrogradeDatabase> databaseProvider) {
        return new AppModule_ProvideMainActivityDelegateFactory(databaseProvider);
    }

    public static MainActivityDelegate provideFromProviders(Provider<RetrogradeDatabase> databaseProvider) {
        return provideMainActivityDelegate(databaseProvider.get());
    }

    /**
     * Callable with a database obtained elsewhere, bypassing the provider.
     */
    public static MainActivityDelegate provideMainActivityDelegate(RetrogradeDatabase retrogradeDatabase) {
        MainActivityDelegate instance = AppModule.provideMainActivityDelegate(retrogradeDatabase);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
