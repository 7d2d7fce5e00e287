/*
 * Builds a new ChunkTaskHandler on each get call from four injected providers. The storage and
 * progress tracker providers are resolved at get time. The extraction request and receiver
 * providers are not resolved here; they are passed on through ProviderUtils.asSupplier.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * ChunkTaskHandler.
 */
public final class ChunkTaskHandlerFactory implements Provider {
    public final Provider<AssetPackStorage> storageProvider;
    public final Provider<ExtractionRequest> extractionRequestProvider;
    public final Provider<ListenerRegistryBroadcastReceiver> receiverProvider;
    public final Provider<ProgressTracker> progressTrackerProvider;

    public ChunkTaskHandlerFactory(Provider<AssetPackStorage> storage,
            Provider<ExtractionRequest> extractionRequest, Provider<ListenerRegistryBroadcastReceiver> receiver,
            Provider<ProgressTracker> progressTracker) {
        this.storageProvider = storage;
        this.extractionRequestProvider = extractionRequest;
        this.receiverProvider = receiver;
        this.progressTrackerProvider = progressTracker;
    }

    @Override
    public final Object get() {
        // Nothing is cached: two get calls produce two handlers and query the storage and tracker
        // providers twice.
        return new ChunkTaskHandler(
                this.storageProvider.get(),
                ProviderUtils.asSupplier(this.extractionRequestProvider),
                ProviderUtils.asSupplier(this.receiverProvider),
                this.progressTrackerProvider.get());
    }
}
