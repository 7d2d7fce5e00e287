/*
 * Stateless factory with one shared INSTANCE returned by create(). Every get() still goes through
 * AppModule.provideExecutorService, so each call starts a new single-thread executor, which is
 * returned after the null check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

public final class AppModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  public static final AppModule_ProvideExecutorServiceFactory INSTANCE = new AppModule_ProvideExecutorServiceFactory();

  public static AppModule_ProvideExecutorServiceFactory create() {
    return INSTANCE;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService();
  }

  public static ExecutorService provideExecutorService() {
    return provideExecutorServiceChecked();
  }

  public static ExecutorService provideExecutorServiceChecked() {
    ExecutorService executorService = AppModule.provideExecutorService();
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return executorService;
  }
}
