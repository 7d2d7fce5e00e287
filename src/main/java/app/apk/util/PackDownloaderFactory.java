package app.apk.util;

import android.content.Context;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;
import app.oblanex.internal.tasks.Supplier;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackDownloaderFactory implements Provider {

  public final Provider<String> nameProvider;
  public final Provider<ListenerRegistryBroadcastReceiver> optionsProvider;
  public final Provider<ProgressTracker> settingsProvider;
  public final Provider<Context> contextProvider;
  public final Provider<AppVersionCache> listenerProvider;
  public final Provider<Executor> executorProvider;

  public PackDownloaderFactory(
      Provider<String> nameProvider,
      Provider<ListenerRegistryBroadcastReceiver> optionsProvider,
      Provider<ProgressTracker> settingsProvider,
      Provider<Context> contextProvider,
      Provider<AppVersionCache> listenerProvider,
      Provider<Executor> executorProvider) {
    this.nameProvider = nameProvider;
    this.optionsProvider = optionsProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    String name = nameProvider.get();
    ListenerRegistryBroadcastReceiver options = optionsProvider.get();
    ProgressTracker settings = settingsProvider.get();
    Context context = contextProvider.get();
    AppVersionCache listener = listenerProvider.get();
    Supplier<Executor> executorSupplier = ProviderUtils.asSupplier(executorProvider);
    Object sessionChecker = PackDownloader.sessionChecker;
    return new PackDownloader(
        name != null
            ? new File(context.getExternalFilesDir(null), name)
            : context.getExternalFilesDir(null),
        options,
        settings,
        context,
        listener,
        executorSupplier);
  }
}
