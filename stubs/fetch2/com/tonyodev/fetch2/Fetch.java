// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: downloads each enqueued
// request over HTTP(S) into its file on background threads (as many as the configuration's
// concurrent limit), sending the request's headers, and calls the listeners on the main thread.
// Each file comes in one stream (no parallel parts, no progress or pause/resume events); the URL
// goes out encoded as a phone would send it.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fetch {

    private final Downloader httpDownloader;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    private Fetch(FetchConfiguration configuration) {
        httpDownloader = configuration.getHttpDownloader() != null ? configuration.getHttpDownloader() : Fetch::openConnection;
        executor = Executors.newFixedThreadPool(configuration.getDownloadConcurrentLimit(), runnable -> {
            Thread thread = new Thread(runnable, "fetch-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static class Impl {

        /** A new Fetch for each configuration; close() ends it. */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    /**
     * Queues the download. func gets the request once it is queued, and error gets the reason when
     * it cannot be: both on the main thread.
     */
    public void enqueue(Request request, Func<Request> func, Func<Error> error) {
        File folder = new File(request.getFile()).getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            mainHandler.post(() -> error.call(Error.FILE_NOT_CREATED));
            return;
        }
        Download download = new Download(request);
        mainHandler.post(() -> {
            func.call(request);
            for (FetchListener listener : listeners) {
                listener.onAdded(download);
                listener.onQueued(download, false);
            }
        });
        executor.execute(() -> download(download));
    }

    /** Drops the listeners and lets the download threads end. */
    public void close() {
        listeners.clear();
        executor.shutdown();
    }

    private void download(Download download) {
        Request request = download.request;
        File file = new File(request.getFile());
        HttpURLConnection connection = null;
        try {
            connection = httpDownloader.execute(encoded(request.getUrl()), request.getHeaders());
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onError(download, Error.REQUEST_NOT_SUCCESSFUL, null);
                    }
                });
                return;
            }
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    // One stream, so no blocks: the whole file counts as one.
                    listener.onStarted(download, Collections.emptyList(), 1);
                }
            });
            // FileOutputStream truncates an existing file: REPLACE_EXISTING.
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    listener.onCompleted(download);
                }
            });
        } catch (Exception exception) {
            // A partial file would later pass for a finished one.
            file.delete();
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    listener.onError(download, Error.UNKNOWN_IO_ERROR, exception);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The URL as a phone's HTTP stack sends it: spaces, quotes and non-ASCII characters
     * percent-encoded (as UTF-8), escapes already there kept. The JVM's would send them raw.
     */
    private static String encoded(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if (c <= 0x20 || c >= 0x7F || "\"<>\\^`{|}".indexOf(c) >= 0) {
                out.append(String.format("%%%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    /** The downloader used when the configuration sets none. */
    private static HttpURLConnection openConnection(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
