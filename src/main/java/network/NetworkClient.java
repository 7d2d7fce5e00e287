package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// HTTP(S) client of the downloads: opens connections with its timeouts
public class NetworkClient {
    public final int connectTimeout;
    public final int readTimeout;

    public NetworkClient(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }

    public static class Builder {
        public int connectTimeout = 20000;
        public int readTimeout = 20000;

        public NetworkClient build() {
            return new NetworkClient(this);
        }
    }
}
