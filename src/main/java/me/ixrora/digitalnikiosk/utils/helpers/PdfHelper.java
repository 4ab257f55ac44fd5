/*
 * Shows PDF documents in the app's viewer, downloading them first when no local copy exists. Files
 * live under the app's external Downloads directory as type/transactionID.pdf;
 * fileNeedsToBeDownloaded opens an existing file directly, otherwise the caller starts a download.
 * Plain PDFs come straight from a given URL, while receipts first ask the server for transaction
 * details through RestApi and send them as Base64 headers. fetchFile runs the download on a Fetch
 * instance limited to one download, shows a progress bar meanwhile and opens the viewer on
 * completion or a snackbar on failure, closing Fetch either way.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Downloader;

import java.io.File;
import java.util.List;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionPDF;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.HttpsUrlConnectionDownloader;
import me.ixrora.digitalnikiosk.utils.Setup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PdfHelper {

    /**
     * When storage permission is missing this method only requests it and returns without
     * downloading.
     */
    public static void openPDF(BaseActivity activity, String url, String type, String transactionID) {
        // type names the subfolder, so documents of different kinds with the same transaction id
        // land in separate files.
        String path = String.format("%s/%s/%s.pdf", activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), type, transactionID);
        if (fileNeedsToBeDownloaded(activity, path)) {
            if (PermissionsHelper.havePermissions(activity, PermissionsHelper.STORAGE_PERMISSIONS)) {
                createFetchRequest(activity, url, path, null);
            } else
                PermissionsHelper.requestStoragePermission(activity);
        }
    }

    /**
     * Permission is checked before the local file, so even a receipt already on disk needs storage
     * permission to open.
     */
    public static void openReceipt(BaseActivity activity, String transactionID) {
        if (PermissionsHelper.havePermissions(activity, PermissionsHelper.STORAGE_PERMISSIONS)) {
            getTransactionPDF(activity, transactionID);
        } else PermissionsHelper.requestStoragePermission(activity);
    }

    /**
     * Has a side effect: when the file exists it opens the viewer right away and returns false, so
     * callers only handle the download case.
     */
    private static boolean fileNeedsToBeDownloaded(Activity activity, String path) {
        if (new File(path).exists()) {
            GoTo.pdfViewer(activity, Uri.parse(path).toString());
            return false;
        }
        return true;
    }

    private static void getTransactionPDF(Activity activity, String transactionID) {

        // Receipts always use the "bill" subfolder.
        String path = String.format("%s/%s/%s.pdf", activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "bill", transactionID);
        if (fileNeedsToBeDownloaded(activity, path)) {
            // The server reply must carry a "JSON" object; its fields become a TransactionPDF
            // whose values are sent as headers to the apipdf.php endpoint under the base URL,
            // which returns the file. A null "JSON" shows the error snackbar instead.
            RestApi.POST(activity, PostParams.getTransactionPDF(transactionID), object -> {
                if (!object.isNull("JSON")) {
                    createFetchRequest(activity, String.format(Locale.ENGLISH, "%sapi/apipdf.php", Setup.getBaseUrl()), path, new Gson().fromJson(object.getJSONObject("JSON").toString(), TransactionPDF.class));
                } else {
                    ((BaseActivity) activity).showSnackBar(R.string.error);
                }
            });
        }
    }

    /**
     * pdf is null for plain URL downloads, and then no headers are added. The listener callbacks
     * cast the activity to BaseActivity, so it must be one or a ClassCastException follows.
     */
    public static void createFetchRequest(Activity activity, String url, String path, TransactionPDF pdf) {

        Request request = new Request(url, path);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // REPLACE_EXISTING lets a new request for the same file replace an earlier download entry
        // for it.
        request.setEnqueueAction(EnqueueAction.REPLACE_EXISTING);

        // Each header value is Base64 text so arbitrary characters fit in an HTTP header; the
        // fiscal group is sent only when getNumber() is non-null, and Url uses the URL-safe
        // variant without padding.
        if (pdf != null) {
            request.addHeader("TransactionID", EncodeHelper.toBase64(pdf.getTransactionID()));
            request.addHeader("Timestamp", EncodeHelper.toBase64(pdf.getTimestamp()));
            request.addHeader("Service", EncodeHelper.toBase64(pdf.getService()));
            request.addHeader("ServiceTag", EncodeHelper.toBase64(pdf.getServiceTag()));
            request.addHeader("SubscriberID", EncodeHelper.toBase64(pdf.getSubscriberID()));
            request.addHeader("Amount", EncodeHelper.toBase64(String.valueOf(pdf.getAmount())));
            request.addHeader("Card", EncodeHelper.toBase64(pdf.getCard()));
            request.addHeader("Name", EncodeHelper.toBase64(pdf.getName()));
            if (pdf.getNumber() != null) {
                request.addHeader("Number", EncodeHelper.toBase64(pdf.getNumber()));
                request.addHeader("Ikof", EncodeHelper.toBase64(pdf.getIkof()));
                request.addHeader("Jikr", EncodeHelper.toBase64(pdf.getJikr()));
                request.addHeader("BusinessUnit", EncodeHelper.toBase64(pdf.getBusinessUnit()));
                request.addHeader("Enu", EncodeHelper.toBase64(pdf.getEnu()));
                request.addHeader("OperatorCode", EncodeHelper.toBase64(pdf.getOperatorCode()));
                request.addHeader("Url", EncodeHelper.toBase64URL(pdf.getUrl()));
                request.addHeader("TimestampJson", EncodeHelper.toBase64(pdf.getTimestampJson()));
            }
        }

        fetchFile(activity, request);
    }

    private static void fetchFile(Activity activity, Request request) {
        // A fresh configuration is built on every call; a concurrent limit of 1 makes Fetch run
        // one download at a time.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(activity)
                .setDownloadConcurrentLimit(1)
                .build();

        // Travel insurance files, and downloads from one specific web shop host, use
        // HttpsUrlConnectionDownloader in parallel mode instead of Fetch's default downloader.
        if (request.getFile().contains("insuretravel") || request.getUrl().contains("webshop.insurer.example")) {
            fetchConfiguration = new FetchConfiguration.Builder(activity)
                    .setDownloadConcurrentLimit(1)
                    .setHttpDownloader(new HttpsUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                    .build();
        }

        Fetch fetch = Fetch.Impl.getInstance(fetchConfiguration);

        // Only onAdded, onCompleted and onError act; the other callbacks are required by the
        // FetchListener interface and are left empty.
        fetch.addListener(new FetchListener() {

            @Override
            public void onAdded(@NotNull Download download) {
                ((BaseActivity) activity).showProgressBar(true);
            }

            @Override
            public void onQueued(@NotNull Download download, boolean b) {

            }

            @Override
            public void onWaitingNetwork(@NotNull Download download) {

            }

            @Override
            public void onCompleted(@NotNull Download download) {
                ((BaseActivity) activity).showProgressBar(false);
                // The viewer gets the saved file path from the request, the same path openPDF or
                // getTransactionPDF checked before downloading.
                GoTo.pdfViewer(activity, Uri.parse(request.getFile()).toString());
                // Closing after the download ends releases this instance; the next call builds its
                // configuration and instance again.
                fetch.close();
            }

            @Override
            public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                ((BaseActivity) activity).showProgressBar(false);
                ((BaseActivity) activity).showSnackBar(R.string.error);
                fetch.close();
            }

            @Override
            public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            }

            @Override
            public void onPaused(@NotNull Download download) {

            }

            @Override
            public void onResumed(@NotNull Download download) {

            }

            @Override
            public void onCancelled(@NotNull Download download) {

            }

            @Override
            public void onRemoved(@NotNull Download download) {

            }

            @Override
            public void onDeleted(@NotNull Download download) {

            }

            @Override
            public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

            }

            @Override
            public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> list, int i) {

            }
        });

        // The enqueue error path mirrors onError, so a request rejected before it starts still
        // hides the progress bar, shows the error and closes Fetch.
        fetch.enqueue(request,
                updatedRequest -> {
                    //Request was successfully enqueued for download.
                },
                error -> {
                    ((BaseActivity) activity).showProgressBar(false);
                    ((BaseActivity) activity).showSnackBar(R.string.error);
                    fetch.close();
                });
    }
}
