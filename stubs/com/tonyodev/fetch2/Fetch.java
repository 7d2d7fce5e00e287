// Stand-in for Fetch2's Fetch (com.tonyodev.fetch2), not served here: downloads each request over HTTP(S) to
// the file it names on background threads (the Downloader opens the connection), with progress, pause,
// resume, retry and delete; keeps its downloads in SharedPreferences as Fetch2 keeps them in its database;
// listeners, observers and callbacks are called on the main thread.
package com.tonyodev.fetch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.download.status.mapping.StatusSwitchMap;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Fetch {
    private final SharedPreferences store;
    private final Downloader downloader;
    private final int autoRetryMaxAttempts;
    private final boolean autoStart;
    private final ThreadPoolExecutor executor;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private final Map<Integer, List<FetchObserver<Download>>> observers = new HashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Fetch2's Fetch is an interface built from a FetchConfiguration; this stub is a class that
     * takes its settings as constructor arguments.
     */
    public Fetch(Context context, String namespace, int concurrentLimit, int autoRetryMaxAttempts,
                 boolean autoStart, Downloader downloader) {
        this.store = context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
        this.downloader = downloader;
        this.autoRetryMaxAttempts = autoRetryMaxAttempts;
        this.autoStart = autoStart;
        this.executor = new ThreadPoolExecutor(concurrentLimit, concurrentLimit, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        this.executor.allowCoreThreadTimeOut(true);
        for (Object value : store.getAll().values()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(value));
                Download d = new Download();
                d.id = json.getInt("id");
                d.url = json.getString("url");
                d.file = json.getString("file");
                d.status = Status.valueOf(json.getString("status"));
                d.error = Error.valueOf(json.getString("error"));
                d.downloaded = json.getLong("downloaded");
                d.total = json.getLong("total");
                downloads.put(d.id, d);
                // Downloads cut off by the end of the process go on again
                if (d.status == Status.DOWNLOADING || d.status == Status.QUEUED) queue(d);
            } catch (JSONException | IllegalArgumentException ignored) {
            }
        }
    }

    public Fetch enqueue(final Request request, final Func<Request> func, final Func<Error> func2) {
        synchronized (this) {
            Download d = downloads.get(request.getId());
            if (d == null) {
                File file = new File(request.getFile());
                try {
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (IOException | SecurityException e) {
                    if (func2 != null) post(() -> func2.call(Error.FILE_NOT_FOUND));
                    return this;
                }
                d = new Download();
                d.id = request.getId();
                d.url = request.getUrl();
                d.file = request.getFile();
                d.status = Status.ADDED;
                downloads.put(d.id, d);
                notify(d, Reason.DOWNLOAD_ADDED, null);
                queue(d);
            } else if (StatusSwitchMap.RETRYABLE_STATUS_CASES[d.status.ordinal()] != 0) {
                d.error = Error.NONE;
                queue(d);
            }
        }
        if (func != null) post(() -> func.call(request));
        return this;
    }

    public synchronized Fetch pause(int id) {
        Download d = downloads.get(id);
        if (d != null && StatusSwitchMap.ACTIVE_STATUS_CASES[d.status.ordinal()] != 0) {
            d.status = Status.PAUSED;
            d.run++;
            save(d);
            notify(d, Reason.DOWNLOAD_PAUSED, null);
        }
        return this;
    }

    public synchronized Fetch resume(int id) {
        Download d = downloads.get(id);
        if (d != null && StatusSwitchMap.RESUMABLE_STATUS_CASES[d.status.ordinal()] != 0) {
            notify(d, Reason.DOWNLOAD_RESUMED, null);
            queue(d);
        }
        return this;
    }

    public synchronized Fetch retry(int id) {
        Download d = downloads.get(id);
        if (d != null && StatusSwitchMap.RETRYABLE_STATUS_CASES[d.status.ordinal()] != 0) {
            d.error = Error.NONE;
            queue(d);
        }
        return this;
    }

    // Stops the download, forgets it and deletes its file
    public synchronized Fetch delete(int id) {
        Download d = downloads.remove(id);
        if (d != null) {
            d.status = Status.DELETED;
            d.run++;
            store.edit().remove(String.valueOf(id)).apply();
            new File(d.file).delete();
            notify(d, Reason.DOWNLOAD_DELETED, null);
        }
        return this;
    }

    public Fetch getDownload(int id, final Func<Download> func) {
        final Download d;
        synchronized (this) {
            d = downloads.containsKey(id) ? downloads.get(id).copy() : null;
        }
        post(() -> func.call(d));
        return this;
    }

    public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
        return getDownloadsWithStatus(Collections.singletonList(status), func);
    }

    public Fetch getDownloadsWithStatus(List<Status> statuses, final Func<List<Download>> func) {
        final List<Download> result = new ArrayList<>();
        synchronized (this) {
            for (Download d : downloads.values()) {
                if (statuses.contains(d.status)) result.add(d.copy());
            }
        }
        post(() -> func.call(result));
        return this;
    }

    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    public synchronized Fetch attachFetchObserversForDownload(int id, FetchObserver<Download> observer) {
        List<FetchObserver<Download>> list = observers.get(id);
        if (list == null) observers.put(id, list = new ArrayList<>());
        if (!list.contains(observer)) list.add(observer);
        final Download d = downloads.get(id);
        if (d != null) {
            final Download copy = d.copy();
            post(() -> observer.onChanged(copy, Reason.OBSERVER_ATTACHED));
        }
        return this;
    }

    public synchronized Fetch removeFetchObserversForDownload(int id, FetchObserver<Download> observer) {
        List<FetchObserver<Download>> list = observers.get(id);
        if (list != null) list.remove(observer);
        return this;
    }

    private void queue(final Download d) {
        d.status = Status.QUEUED;
        final int run = ++d.run;
        save(d);
        notify(d, Reason.DOWNLOAD_QUEUED, null);
        if (autoStart) executor.execute(() -> download(d, run));
    }

    private void download(Download d, int run) {
        synchronized (this) {
            if (d.run != run || d.status != Status.QUEUED) return;
            d.status = Status.DOWNLOADING;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                transfer(d, run);
                return;
            } catch (IOException e) {
                synchronized (this) {
                    if (d.run != run) return;
                    if (e instanceof FailedException || attempt >= autoRetryMaxAttempts) {
                        d.status = Status.FAILED;
                        d.error = e instanceof FailedException ? ((FailedException) e).error
                                : e instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT
                                : e instanceof UnknownHostException ? Error.UNKNOWN_HOST : Error.UNKNOWN_IO_ERROR;
                        save(d);
                        notify(d, Reason.DOWNLOAD_ERROR, e);
                        return;
                    }
                }
            }
        }
    }

    private void transfer(Download d, int run) throws IOException {
        File file = new File(d.file);
        long from = d.downloaded > 0 && file.exists() ? file.length() : 0;
        HttpURLConnection connection = downloader.execute(d.url, from);
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) throw new FailedException(Error.HTTP_NOT_FOUND, "HTTP " + code);
            if (code < 200 || code > 299) throw new FailedException(Error.REQUEST_NOT_SUCCESSFUL, "HTTP " + code);
            if (code != HttpURLConnection.HTTP_PARTIAL) from = 0;
            long length = connection.getContentLength();
            OutputStream out;
            synchronized (this) {
                // Paused or deleted meanwhile: the file is not opened again
                if (d.run != run) return;
                d.downloaded = from;
                d.total = length < 0 ? -1 : from + length;
                try {
                    out = new FileOutputStream(file, from > 0);
                } catch (FileNotFoundException e) {
                    throw new FailedException(Error.FILE_NOT_FOUND, e.getMessage());
                }
            }
            try (InputStream in = connection.getInputStream(); OutputStream o = out) {
                byte[] buffer = new byte[8192];
                long start = System.nanoTime();
                long last = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (this) {
                        // Paused or deleted meanwhile: nothing more is written
                        if (d.run != run) return;
                        o.write(buffer, 0, n);
                        d.downloaded += n;
                        long now = System.nanoTime();
                        // Progress is reported on the first read and then at most once per 300 ms,
                        // a fixed interval, whereas Fetch2 takes the reporting interval from its
                        // configuration.
                        if (last == 0 || now - last > 300_000_000L) {
                            last = now;
                            d.downloadedBytesPerSecond = (d.downloaded - from) * 1_000_000_000L / Math.max(1, now - start);
                            d.etaInMilliSeconds = d.total < 0 || d.downloadedBytesPerSecond == 0 ? -1
                                    : (d.total - d.downloaded) * 1000 / d.downloadedBytesPerSecond;
                            notify(d, Reason.DOWNLOAD_PROGRESS_CHANGED, null);
                        }
                    }
                }
            }
            synchronized (this) {
                if (d.run != run) return;
                if (d.total > 0 && d.downloaded < d.total) throw new IOException("Connection closed early");
                d.total = d.downloaded;
                d.status = Status.COMPLETED;
                save(d);
                notify(d, Reason.DOWNLOAD_COMPLETED, null);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void save(Download d) {
        try {
            JSONObject json = new JSONObject().put("id", d.id).put("url", d.url).put("file", d.file)
                    .put("status", d.status.name()).put("error", d.error.name())
                    .put("downloaded", d.downloaded).put("total", d.total);
            store.edit().putString(String.valueOf(d.id), json.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    private void post(Runnable runnable) {
        uiHandler.post(runnable);
    }

    private synchronized List<FetchObserver<Download>> observersOf(int id) {
        List<FetchObserver<Download>> list = observers.get(id);
        return list == null ? Collections.<FetchObserver<Download>>emptyList() : new ArrayList<>(list);
    }

    private void notify(Download d, final Reason reason, final Throwable throwable) {
        final Download download = d.copy();
        post(() -> {
            for (FetchListener l : listeners) {
                // This stub has no cancel or remove, which Fetch2 offers, so onCancelled and
                // onRemoved are never called here.
                switch (reason) {
                    case DOWNLOAD_ADDED: l.onAdded(download); break;
                    // waitingOnNetwork is always false because this stub does no network checks,
                    // unlike Fetch2, which can hold a queued download until a network is
                    // available.
                    case DOWNLOAD_QUEUED: l.onQueued(download, false); break;
                    case DOWNLOAD_PAUSED: l.onPaused(download); break;
                    case DOWNLOAD_RESUMED: l.onResumed(download); break;
                    case DOWNLOAD_PROGRESS_CHANGED:
                        l.onProgress(download, download.etaInMilliSeconds, download.downloadedBytesPerSecond);
                        break;
                    case DOWNLOAD_COMPLETED: l.onCompleted(download); break;
                    case DOWNLOAD_DELETED: l.onDeleted(download); break;
                    case DOWNLOAD_ERROR: l.onError(download, download.error, throwable); break;
                    default:
                }
            }
            for (FetchObserver<Download> o : observersOf(download.id)) o.onChanged(download, reason);
        });
    }

    private static class FailedException extends IOException {
        final Error error;

        FailedException(Error error, String message) {
            super(message);
            this.error = error;
        }
    }
}
