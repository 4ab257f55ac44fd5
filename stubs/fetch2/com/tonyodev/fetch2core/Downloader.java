// Stand-in for Fetch2 (com.tonyodev:fetch2core), not served by the registry: the downloader that
// Fetch asks for the open connection of each request (FetchConfiguration.Builder.setHttpDownloader).
package com.tonyodev.fetch2core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public interface Downloader {

    /** How a file is fetched: in one stream, or in parts at once. */
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    /**
     * Opens a connection to url carrying the request's headers. Fetch reads the response from it
     * and disconnects it.
     */
    HttpURLConnection execute(String url, Map<String, String> headers) throws IOException;
}
