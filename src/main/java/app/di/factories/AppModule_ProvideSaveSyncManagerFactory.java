/*
 * Builds the SaveSyncManagerImpl from the application context and a DirectoriesManager. get() goes
 * through provideFromProviders, which resolves the context and then the directories manager, and
 * provideSaveSyncManager calls AppModule.provideSaveSyncManager and throws NullPointerException if
 * it returns null. The bound type is the implementation class itself, so receivers get
 * SaveSyncManagerImpl directly.
 */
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

    /**
     * The same DirectoriesManager binding type also feeds the saves, states and states preview
     * factories in this package.
     */
    public final Provider<DirectoriesManager> directoriesManagerProvider;

    public AppModule_ProvideSaveSyncManagerFactory(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider) {
        this.contextProvider = contextProvider;
        this.directoriesManagerProvider = directoriesManagerProvider;
    }

    @Override
    public SaveSyncManagerImpl get() {
        return provideFromProviders(contextProvider, directoriesManagerProvider);
    }

    public static AppModule_ProvideSaveSyncManagerFactory create(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider) {
        return new AppModule_ProvideSaveSyncManagerFactory(contextProvider, directoriesManagerProvider);
    }

    public static SaveSyncManagerImpl provideFromProviders(Provider<LemuroidApplication> contextProvider,
            Provider<DirectoriesManager> directoriesManagerProvider) {
        // The context is resolved before the directories manager; if resolving the context throws,
        // the directories manager is never requested.
        return provideSaveSyncManager(contextProvider.get(), directoriesManagerProvider.get());
    }

    /**
     * Lets a caller holding both inputs build and null-check the manager without Provider
     * wrappers.
     */
    public static SaveSyncManagerImpl provideSaveSyncManager(Context context, DirectoriesManager directoriesManager) {
        SaveSyncManagerImpl instance = AppModule.provideSaveSyncManager(context, directoriesManager);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
