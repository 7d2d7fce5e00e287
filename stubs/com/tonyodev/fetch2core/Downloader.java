// Stand-in for Fetch2's Downloader (com.tonyodev.fetch2core), not served here: opens the HTTP(S)
// connection a download reads from, starting at a byte offset.
package com.tonyodev.fetch2core;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface Downloader {

    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    /**
     * Fetch2's own execute takes a ServerRequest and returns a Response.
     */
    HttpURLConnection execute(String url, long from) throws IOException;
}
