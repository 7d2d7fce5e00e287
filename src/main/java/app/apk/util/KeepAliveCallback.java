/*
 * Handles the bundle returned for an AssetPackService keep-alive request. After the base handling,
 * it clears the service's keepingAlive flag and, if the result sets "keep_alive", calls the
 * service's keepAlive again.
 */
package app.apk.util;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveCallback extends BaseCallback<Void> {
    public final AssetPackService service;

    public KeepAliveCallback(AssetPackService assetPackService, TaskCompletionSource callbacks) {
        super(assetPackService, callbacks);
        this.service = assetPackService;
    }

    @Override
    public final void onBundleReceived(Bundle keepAliveResult, Bundle requester) {
        super.onBundleReceived(keepAliveResult, requester);

        // compareAndSet checks the flag and clears it in one atomic step. If the flag was already
        // false, only a warning is logged and processing continues.
        if (!AssetPackService.keepingAlive(this.service).compareAndSet(true, false)) {
            AssetPackService.getLogger().warn("Expected keepingAlive to be true, but was false.");
        }
        // Bundle.getBoolean returns false for a missing key, so a result without the key triggers
        // no further keepAlive.
        if (keepAliveResult.getBoolean("keep_alive")) {
            this.service.keepAlive();
        }
    }
}
