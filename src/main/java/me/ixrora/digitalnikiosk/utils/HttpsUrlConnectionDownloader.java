package me.ixrora.digitalnikiosk.utils;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Fetch downloader that opens every request with HttpsURLConnection, so it fetches https URLs
 * only. PdfHelper uses it for the insurer's files.
 */
public class HttpsUrlConnectionDownloader implements Downloader {

    /**
     * Fetch here fetches every file in one stream, so the type asked for (PARALLEL in PdfHelper)
     * changes nothing and is not kept.
     */
    public HttpsUrlConnectionDownloader(FileDownloaderType fileDownloaderType) {
    }

    @Override
    public HttpURLConnection execute(String url, Map<String, String> headers) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        // The request's headers go with it, as with Fetch's own downloader.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
