/*
 * Base handler for the service's replies to one request, holding the service and the task source
 * that the request completes through.
 */
package app.apk.util;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * Answers of the asset pack service to one request; the request's task completes from them.
 */
public class BaseCallback<T> {
    public final AssetPackService assetPackService;
    public final TaskCompletionSource<T> completionSource;

    public BaseCallback(AssetPackService assetPackService, TaskCompletionSource<T> completionSource) {
        this.assetPackService = assetPackService;
        this.completionSource = completionSource;
    }

    /**
     * Only logs the keep_alive flag; requester is unused and completionSource is left pending by
     * both base methods.
     */
    public void onBundleReceived(Bundle result, Bundle requester) {
        AssetPackService.getLogger().log("onKeepAlive(%b)", result.getBoolean("keep_alive"));
    }

    public void onListReceived(List<Bundle> list) {
        AssetPackService.getLogger().log("onGetSessionStates");
    }
}
