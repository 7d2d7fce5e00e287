// Stand-in for Fetch2's Download (com.tonyodev.fetch2), not served here: the state of one download.
package com.tonyodev.fetch2;

public class Download {
    int id;
    String url;
    String file;
    Status status = Status.NONE;
    Error error = Error.NONE;
    long downloaded;
    long total = -1L;
    /**
     * This stub keeps only a few of Fetch2's Download members; unlike Fetch2, it has no getters
     * for the ETA and byte rate, which reach callers only as onProgress arguments.
     */
    long etaInMilliSeconds = -1L;
    long downloadedBytesPerSecond = -1L;
    int run;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    // Percent done, -1 while the size is unknown
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public Download copy() {
        Download d = new Download();
        d.id = id;
        d.url = url;
        d.file = file;
        d.status = status;
        d.error = error;
        d.downloaded = downloaded;
        d.total = total;
        d.etaInMilliSeconds = etaInMilliSeconds;
        d.downloadedBytesPerSecond = downloadedBytesPerSecond;
        return d;
    }
}
