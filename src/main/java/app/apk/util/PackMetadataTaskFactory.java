package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

/** Implementation of PackMetadataTask factory. */
public final class PackMetadataTaskFactory implements Provider {
  public final Provider<ListResultCallback> packStorageProvider;
  public final Provider<ExtractionRequest> extractionStateProvider;

  public PackMetadataTaskFactory(final Provider<ListResultCallback> packStorageProvider, final Provider<ExtractionRequest> extractionStateProvider) {
    this.packStorageProvider = packStorageProvider;
    this.extractionStateProvider = extractionStateProvider;
  }

  @Override
  public final Object get() {
    return new PackMetadataTask(
        packStorageProvider.get(),
        ProviderUtils.asSupplier(extractionStateProvider));
  }
}
