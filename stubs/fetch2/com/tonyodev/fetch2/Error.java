// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: why a request failed.
package com.tonyodev.fetch2;

public enum Error {
    /** The folder of the request's file could not be made. */
    FILE_NOT_CREATED,
    /** The server answered with a status outside 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** Connecting, reading or writing failed; the listener gets the exception. */
    UNKNOWN_IO_ERROR
}
