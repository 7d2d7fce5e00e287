package app.download.callback;

import com.tonyodev.fetch2core.FetchObserver;

// Told of each change of one download (Fetch2's FetchObserver)
public interface DownloadObserver<T> extends FetchObserver<T> {
}
