package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  public static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();

  public static ExecutorServiceFactory getInstance() {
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
    ExecutorService executorService = ApplicationModule.provideExecutorService();
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return executorService;
  }
}
