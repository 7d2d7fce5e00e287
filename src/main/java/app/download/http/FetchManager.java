/*
 * Turns a URL and a start offset into an HttpURLConnection that is configured but not yet
 * connected; only settings are read from the OkHttpClient, and no request goes through it.
 */
package app.download.http;

import com.tonyodev.fetch2core.Downloader;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// The downloads' HTTP downloader with the OkHttpClient's timeouts and redirects: asks for the rest of a file from a byte offset
public class FetchManager implements Downloader {
    public final OkHttpClient client;
    public final FileDownloaderType fileDownloaderType;

    public FetchManager(OkHttpClient client, FileDownloaderType fileDownloaderType) {
        this.client = client;
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public HttpURLConnection execute(String url, long from) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // OkHttp reports its timeouts as int milliseconds, as HttpURLConnection expects; 0 means
        // no timeout for both.
        connection.setConnectTimeout(client.connectTimeoutMillis());
        connection.setReadTimeout(client.readTimeoutMillis());
        connection.setInstanceFollowRedirects(client.followRedirects());
        // An offset of 0 or less adds no Range header, so the whole file is requested; from = 1024
        // sends "bytes=1024-", everything after the first 1024 bytes.
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        return connection;
    }
}
