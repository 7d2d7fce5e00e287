// Stand-in for Fetch2's FetchObserver (com.tonyodev.fetch2core), not served here: told of each change of one download.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
