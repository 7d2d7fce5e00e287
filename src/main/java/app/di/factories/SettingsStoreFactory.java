package app.di.factories;

import android.content.Context;

import app.core.main.resources.model.GameMetadata;
import app.core.main.resources.model.SettingsStore;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
    public final Provider<Context> contextProvider;

    public final Provider<Set<GameMetadata>> setProvider;

    public SettingsStoreFactory(
            Provider<Context> contextProvider,
            Provider<Set<GameMetadata>> setProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }

    @Override
    public SettingsStore get() {
        return provideFromProviders(contextProvider, setProvider);
    }

    public static SettingsStoreFactory create(
            Provider<Context> contextProvider,
            Provider<Set<GameMetadata>> setProvider) {
        return new SettingsStoreFactory(contextProvider, setProvider);
    }

    public static SettingsStore provideFromProviders(
            Provider<Context> contextProvider,
            Provider<Set<GameMetadata>> setProvider) {
        return provideSettingsStore(contextProvider.get(), setProvider.get());
    }

    public static SettingsStore provideSettingsStore(Context context,
            Set<GameMetadata> setOfGameSettings) {
        SettingsStore instance = AppModule.provideSettingsStore(context, setOfGameSettings);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
