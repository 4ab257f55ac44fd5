// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: how many downloads run at
// once and which downloader opens the connections.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {

    private final int downloadConcurrentLimit;
    private final Downloader httpDownloader;

    private FetchConfiguration(int downloadConcurrentLimit, Downloader httpDownloader) {
        this.downloadConcurrentLimit = downloadConcurrentLimit;
        this.httpDownloader = httpDownloader;
    }

    public int getDownloadConcurrentLimit() {
        return downloadConcurrentLimit;
    }

    /** Null when none was set: Fetch then opens plain HttpURLConnections. */
    public Downloader getHttpDownloader() {
        return httpDownloader;
    }

    public static class Builder {

        private int downloadConcurrentLimit = 1;
        private Downloader httpDownloader;

        /** Nothing is kept of the context: each request carries its own file path. */
        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int downloadConcurrentLimit) {
            this.downloadConcurrentLimit = downloadConcurrentLimit;
            return this;
        }

        public Builder setHttpDownloader(Downloader httpDownloader) {
            this.httpDownloader = httpDownloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(downloadConcurrentLimit, httpDownloader);
        }
    }
}
