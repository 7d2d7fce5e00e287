/*
 * Creates a LibretroDBManager from the application and an ExecutorService via
 * AppModule.provideLibretroDBManager. get() resolves both providers, application first, and passes
 * them to provideLibretroDBManager, which turns a null result into a NullPointerException.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.LemuroidApplication;

import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLibretroDBManagerFactory implements Factory<LibretroDBManager> {
    public final Provider<LemuroidApplication> applicationProvider;

    /**
     * The executor comes from its own binding and is passed through unchanged; this factory
     * neither creates nor shuts it down.
     */
    public final Provider<ExecutorService> executorProvider;

    public AppModule_ProvideLibretroDBManagerFactory(Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public LibretroDBManager get() {
        return provideFromProviders(applicationProvider, executorProvider);
    }

    public static AppModule_ProvideLibretroDBManagerFactory create(Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        return new AppModule_ProvideLibretroDBManagerFactory(applicationProvider, executorProvider);
    }

    public static LibretroDBManager provideFromProviders(
            Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        return provideLibretroDBManager(applicationProvider.get(), executorProvider.get());
    }

    /**
     * Takes the concrete application type rather than a plain Context, so no other Context can be
     * passed here.
     */
    public static LibretroDBManager provideLibretroDBManager(LemuroidApplication application,
            ExecutorService executor) {
        LibretroDBManager instance = AppModule.provideLibretroDBManager(application, executor);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
