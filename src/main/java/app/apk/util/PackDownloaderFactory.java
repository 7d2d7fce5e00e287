/*
 * Assembles a new PackDownloader on each get() call, resolving the name, listener registry,
 * progress tracker, Context and version cache right away. Its storage directory comes from the
 * app's external files directory, optionally narrowed by the provided name.
 */
package app.apk.util;

import android.content.Context;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;
import app.oblanex.internal.tasks.Supplier;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackDownloaderFactory implements Provider {

  public final Provider<String> nameProvider;
  public final Provider<ListenerRegistryBroadcastReceiver> listenerRegistryProvider;
  public final Provider<ProgressTracker> progressTrackerProvider;
  public final Provider<Context> contextProvider;
  public final Provider<AppVersionCache> appVersionCacheProvider;
  public final Provider<Executor> executorProvider;

  public PackDownloaderFactory(
      Provider<String> nameProvider,
      Provider<ListenerRegistryBroadcastReceiver> listenerRegistryProvider,
      Provider<ProgressTracker> progressTrackerProvider,
      Provider<Context> contextProvider,
      Provider<AppVersionCache> appVersionCacheProvider,
      Provider<Executor> executorProvider) {
    this.nameProvider = nameProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.contextProvider = contextProvider;
    this.appVersionCacheProvider = appVersionCacheProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    String name = nameProvider.get();
    ListenerRegistryBroadcastReceiver listenerRegistry = listenerRegistryProvider.get();
    ProgressTracker progressTracker = progressTrackerProvider.get();
    Context context = contextProvider.get();
    AppVersionCache appVersionCache = appVersionCacheProvider.get();
    // The executor provider is passed on wrapped as a Supplier instead of being called here.
    Supplier<Executor> executorSupplier = ProviderUtils.asSupplier(executorProvider);
    return new PackDownloader(
        name != null
            ? new File(context.getExternalFilesDir(null), name)
            : context.getExternalFilesDir(null),
        listenerRegistry,
        progressTracker,
        context,
        appVersionCache,
        executorSupplier);
  }
}
