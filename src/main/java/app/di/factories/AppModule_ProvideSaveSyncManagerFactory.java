package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.ext.impl.savesync.SaveSyncManagerImpl;
import org.retro.emulator.lib.storage.DirectoriesManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSaveSyncManagerFactory implements Factory<SaveSyncManagerImpl> {
    public final Provider<LemuroidApplication> contextProvider;

    public final Provider<DirectoriesManager> controllerProvider;

    public AppModule_ProvideSaveSyncManagerFactory(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> controllerProvider) {
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public SaveSyncManagerImpl get() {
        return provideFromProviders(contextProvider, controllerProvider);
    }

    public static AppModule_ProvideSaveSyncManagerFactory create(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> controllerProvider) {
        return new AppModule_ProvideSaveSyncManagerFactory(contextProvider, controllerProvider);
    }

    public static SaveSyncManagerImpl provideFromProviders(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> controllerProvider) {
        return provideControllerMapper(contextProvider.get(), controllerProvider.get());
    }

    public static SaveSyncManagerImpl provideControllerMapper(Context context, DirectoriesManager controller) {
        SaveSyncManagerImpl instance = AppModule.provideSaveSyncManager(context, controller);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
