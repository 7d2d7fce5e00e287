/*
 * Completes the pending task with the String list that AssetPackService.toPackNames builds from
 * the received bundles, after the base class has handled the list.
 */
package app.apk.util;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class ListCallback extends BaseCallback<List<String>> {
    public final AssetPackService service;

    public ListCallback(AssetPackService assetPackService, TaskCompletionSource callbacks) {
        super(assetPackService, callbacks);
        this.service = assetPackService;
    }

    @Override
    public final void onListReceived(List<Bundle> list) {
        super.onListReceived(list);
        // If the task was already completed, trySetResult leaves it unchanged instead of throwing.
        this.completionSource.trySetResult(AssetPackService.toPackNames(this.service, list));
    }
}
