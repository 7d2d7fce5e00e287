package app.download.http;

import com.tonyodev.fetch2core.Downloader;

import network.NetworkClient;

import java.io.IOException;
import java.net.HttpURLConnection;

// The downloads' HTTP downloader over the NetworkClient: asks for the rest of a file from a byte offset
public class FetchManager implements Downloader {
    public final NetworkClient client;
    public final FileDownloaderType fileDownloaderType;

    public FetchManager(NetworkClient client, FileDownloaderType fileDownloaderType) {
        this.client = client;
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public HttpURLConnection execute(String url, long from) throws IOException {
        HttpURLConnection connection = client.open(url);
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        return connection;
    }
}
