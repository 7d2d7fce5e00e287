package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

public final class ChunkTaskHandlerFactory implements Provider {
    public final Provider<AssetPackStorage> callbackProvider;
    public final Provider<ExtractionRequest> extractionRequestProvider;
    public final Provider<ListenerRegistryBroadcastReceiver> receiverProvider;
    public final Provider<ProgressTracker> progressTrackerProvider;

    public ChunkTaskHandlerFactory(Provider<AssetPackStorage> callback,
            Provider<ExtractionRequest> extractionRequest, Provider<ListenerRegistryBroadcastReceiver> receiver,
            Provider<ProgressTracker> progressTracker) {
        this.callbackProvider = callback;
        this.extractionRequestProvider = extractionRequest;
        this.receiverProvider = receiver;
        this.progressTrackerProvider = progressTracker;
    }

    @Override
    public final Object get() {
        return new ChunkTaskHandler(
                (AssetPackStorage) this.callbackProvider.get(),
                ProviderUtils.asSupplier(this.extractionRequestProvider),
                ProviderUtils.asSupplier(this.receiverProvider),
                (ProgressTracker) this.progressTrackerProvider.get());
    }
}
