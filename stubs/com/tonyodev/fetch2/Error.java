// Stand-in for Fetch2's Error (com.tonyodev.fetch2), not served here: why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    NONE,
    UNKNOWN_HOST,
    CONNECTION_TIMED_OUT,
    HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL,
    UNKNOWN_IO_ERROR,
    FILE_NOT_FOUND
}
