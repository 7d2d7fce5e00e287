// Stand-in for Fetch2's FetchCoreUtils (com.tonyodev.fetch2core), not served here: the id of a request.
package com.tonyodev.fetch2core;

public final class FetchCoreUtils {

    public static int getUniqueId(String url, String file) {
        return (url.hashCode() * 31) + file.hashCode();
    }
}
