// Stand-in for Fetch2's Reason (com.tonyodev.fetch2core), not served here: why a FetchObserver is called.
package com.tonyodev.fetch2core;

public enum Reason {
    NOT_SPECIFIED,
    DOWNLOAD_ADDED,
    DOWNLOAD_QUEUED,
    DOWNLOAD_PAUSED,
    DOWNLOAD_RESUMED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_DELETED,
    DOWNLOAD_ERROR,
    OBSERVER_ATTACHED
}
