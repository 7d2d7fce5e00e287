package app.di.factories;

import com.swordfish.lemuroid.app.LemuroidApplication;

import app.core.main.runtime.concurrent.executor.ApplicationExecutor;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationExecutorFactory implements Factory<ApplicationExecutor> {
    public final Provider<LemuroidApplication> applicationProvider;

    public final Provider<ExecutorService> executorProvider;

    public ApplicationExecutorFactory(Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ApplicationExecutor get() {
        return provideFromProviders(applicationProvider, executorProvider);
    }

    public static ApplicationExecutorFactory create(Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        return new ApplicationExecutorFactory(applicationProvider, executorProvider);
    }

    public static ApplicationExecutor provideFromProviders(
            Provider<LemuroidApplication> applicationProvider,
            Provider<ExecutorService> executorProvider) {
        return provideApplicationExecutor(applicationProvider.get(), executorProvider.get());
    }

    public static ApplicationExecutor provideApplicationExecutor(LemuroidApplication application,
            ExecutorService executor) {
        ApplicationExecutor instance = AppModule.provideApplicationExecutor(application, executor);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
