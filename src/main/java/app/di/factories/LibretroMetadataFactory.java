package app.di.factories;

import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import app.core.main.runtime.concurrent.executor.ApplicationExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibretroMetadataFactory implements Factory<LibretroDBMetadataProvider> {
    public final Provider<ApplicationExecutor> applicationProvider;

    public LibretroMetadataFactory(Provider<ApplicationExecutor> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LibretroDBMetadataProvider get() {
        return provideFromProviders(applicationProvider);
    }

    public static LibretroMetadataFactory create(Provider<ApplicationExecutor> applicationProvider) {
        return new LibretroMetadataFactory(applicationProvider);
    }

    public static LibretroDBMetadataProvider provideFromProviders(
            Provider<ApplicationExecutor> applicationProvider) {
        return provideLibretroDBMetadataProvider(applicationProvider.get());
    }

    public static LibretroDBMetadataProvider provideLibretroDBMetadataProvider(
            ApplicationExecutor applicationExecutor) {
        LibretroDBMetadataProvider instance = AppModule.provideLibretroDBMetadataProvider(applicationExecutor);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
