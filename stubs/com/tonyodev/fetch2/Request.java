// Stand-in for Fetch2's Request (com.tonyodev.fetch2), not served here: a URL to download to a file.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.FetchCoreUtils;

public class Request {
    private final String url;
    private final String file;
    private final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = FetchCoreUtils.getUniqueId(url, file);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
