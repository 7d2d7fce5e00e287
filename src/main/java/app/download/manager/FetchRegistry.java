/*
 * Holds one process-wide Fetch download client and pass-through methods for it.
 * setDefaultSettings() must run before Companion.getInstance(), which builds the shared registry
 * lazily under the class lock and throws IllegalStateException if no settings exist. Changing the
 * settings drops the cached instance, so the next getInstance() builds a new Fetch, while holders
 * of the earlier registry keep the old one. The instance methods forward observers, listeners,
 * status queries and pause, resume and retry calls by download id.
 */
package app.download.manager;

import app.download.callback.DownloadObserver;
import app.download.callback.ResultCallback;
import app.download.callback.ResultConsumer;
import app.download.status.FetchSettings;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.util.List;

/**
 * The app's download client: the one shared Fetch, built from the default settings.
 */
public class FetchRegistry {
    public static FetchSettings defaultSettings;
    public static FetchRegistry instance;

    public final Fetch fetch;

    public FetchRegistry(FetchSettings settings) {
        this.fetch = new Fetch(settings.context, "LibGlobalFetchLib", settings.concurrentLimit,
                settings.retryLimit, settings.enabled, settings.downloader);
    }

    public static synchronized void setDefaultSettings(FetchSettings settings) {
        defaultSettings = settings;
        // Clearing the instance makes the next getInstance() rebuild from the new settings.
        instance = null;
    }

    public static final class Companion {
        public static FetchRegistry getInstance() {
            // Locks the same monitor as the static synchronized setter, so a build cannot
            // interleave with a settings change.
            synchronized (FetchRegistry.class) {
                if (instance == null) {
                    if (defaultSettings == null) {
                        throw new IllegalStateException("FetchRegistry: default settings not set");
                    }
                    instance = new FetchRegistry(defaultSettings);
                }
                return instance;
            }
        }
    }

    public Fetch getFetch() {
        return fetch;
    }

    /**
     * Observers are attached per download id, so they hear only about that download's changes.
     */
    public void addObserver(int id, DownloadObserver<Download> observer) {
        fetch.attachFetchObserversForDownload(id, observer);
    }

    public void removeObserver(int id, DownloadObserver<Download> observer) {
        fetch.removeFetchObserversForDownload(id, observer);
    }

    public void getDownload(int id, ResultCallback<Download> callback) {
        fetch.getDownload(id, callback);
    }

    public void enqueue(Request request, ResultConsumer<Request> onRequest, ResultConsumer<Error> onError) {
        fetch.enqueue(request, onRequest, onError);
    }

    public void pause(int id) {
        fetch.pause(id);
    }

    public void resume(int id) {
        fetch.resume(id);
    }

    public void retry(int id) {
        fetch.retry(id);
    }

    public void addListener(FetchListener listener) {
        fetch.addListener(listener);
    }

    public void removeListener(FetchListener listener) {
        fetch.removeListener(listener);
    }

    public void getDownloadsWithStatus(List<Status> statuses, ResultConsumer<List<Download>> callback) {
        fetch.getDownloadsWithStatus(statuses, callback);
    }
}
