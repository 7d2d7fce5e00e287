/*
 * Creates a new VerifySliceTaskHandler on each get(). It resolves the pack storage immediately and
 * passes the extraction request provider on as a supplier instead of an instance.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

/** Implementation of VerifySliceTaskHandler factory. */
public final class VerifySliceTaskHandlerFactory implements Provider {
  public final Provider<AssetPackStorage> packStorageProvider;
  public final Provider<ExtractionRequest> extractionStateProvider;

  public VerifySliceTaskHandlerFactory(final Provider<AssetPackStorage> packStorageProvider, final Provider<ExtractionRequest> extractionStateProvider) {
    this.packStorageProvider = packStorageProvider;
    this.extractionStateProvider = extractionStateProvider;
  }

  /**
   * Returns Object because Provider is implemented raw.
   */
  @Override
  public final Object get() {
    return new VerifySliceTaskHandler(
        packStorageProvider.get(),
        ProviderUtils.asSupplier(extractionStateProvider));
  }
}
