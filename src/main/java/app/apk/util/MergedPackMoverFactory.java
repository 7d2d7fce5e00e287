/*
 * Builds a new MergedPackMover on each get() from six providers. Storage, the sessions object, the
 * progress tracker and the settings are resolved at build time. The extraction request and
 * executor providers are passed on wrapped as suppliers, which the mover calls only inside
 * moveMergedPack.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;
import app.settings.store.SettingsStore;

import java.util.concurrent.Executor;

public final class MergedPackMoverFactory implements Provider {

  public final Provider<AssetPackStorage> storageProvider;
  public final Provider<ExtractionRequest> stateProvider;
  public final Provider<ExtractionSessions> listenerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<ProgressTracker> cleanerProvider;
  public final Provider<SettingsStore> featureFlagsProvider;

  public MergedPackMoverFactory(
      Provider<AssetPackStorage> storageProvider,
      Provider<ExtractionRequest> stateProvider,
      Provider<ExtractionSessions> listenerProvider,
      Provider<Executor> executorProvider,
      Provider<ProgressTracker> cleanerProvider,
      Provider<SettingsStore> featureFlagsProvider) {
    this.storageProvider = storageProvider;
    this.stateProvider = stateProvider;
    this.listenerProvider = listenerProvider;
    this.executorProvider = executorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.cleanerProvider = cleanerProvider;
  }

  /**
   * Declared as Object because Provider is implemented raw. The returned value is always a new
   * MergedPackMover.
   */
  @Override
  public final Object get() {
    return new MergedPackMover(
        storageProvider.get(),
        ProviderUtils.asSupplier(stateProvider),
        listenerProvider.get(),
        ProviderUtils.asSupplier(executorProvider),
        cleanerProvider.get(),
        featureFlagsProvider.get());
  }
}
