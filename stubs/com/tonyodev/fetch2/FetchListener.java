// Stand-in for Fetch2's FetchListener (com.tonyodev.fetch2), not served here: told of every download's changes,
// on the main thread.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
