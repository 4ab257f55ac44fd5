// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: the download of one
// request, as handed to FetchListener.
package com.tonyodev.fetch2;

public class Download {

    final Request request;

    Download(Request request) {
        this.request = request;
    }
}
