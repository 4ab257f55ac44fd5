/*
 * Displays a PDF one page at a time with Android's PdfRenderer and lets the user share it. A VIEW
 * intent of type application/pdf with a content or file URI is first copied into a scans folder
 * under the app's external Downloads directory and rendered from that copy. Any other intent
 * supplies a file path in the DOCUMENT_URI_ARGUMENT extra. The renderer and its single open page
 * are opened in onCreate or onStart and closed in onStop, and the page index survives recreation
 * through the saved state bundle. ZXing helpers write a QR code image to a file and read codes
 * from a bitmap or a raw YUV frame.
 */
package me.ixrora.digitalnikiosk.pdfreader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.ActivityPdfBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

import net.glxn.qrgen.android.MatrixToImageWriter;

public class PdfViewerActivityQRCODESCAN extends BaseActivity {
    private ActivityPdfBinding binding = null;
    /**
     * Null whenever no document is open; onStop clears it so onStart knows to reopen.
     */
    private PdfRenderer pdfRenderer;
    /**
     * The single open page; showPage closes it before opening another, since PdfRenderer allows
     * one open page at a time.
     */
    private PdfRenderer.Page currentPage;
    /**
     * The local PDF being shown, either the copy in scans or the path from the extra; it is used
     * for the title, sharing and reopening in onStart.
     */
    private File file;

    /**
     * Key string for saving the state of current page index.
     */
    private static final String CURRENT_PAGE_INDEX_KEY = "CURRENT_PAGE_INDEX_KEY";
    /**
     * Zero-based index of the shown page, restored from saved state and used whenever the renderer
     * is reopened.
     */
    private int currentPageNumber = 0;

    /**
     * Rendered at twice the page's size in points.
     */
    private Bitmap currentPageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState != null) {
            // Restored before the renderer opens, so openRenderer starts at the saved page.
            currentPageNumber = savedInstanceState.getInt(CURRENT_PAGE_INDEX_KEY, 0);
        }
        // The buttons step from the page currently open; showPage ignores an index outside the
        // document, so presses past either end do nothing.
        binding.previous.setOnClickListener(view -> showPage(currentPage.getIndex() - 1));
        binding.next.setOnClickListener(view -> showPage(currentPage.getIndex() + 1));

        Intent intent = getIntent();
        String type = intent.getType();
        // Only a VIEW intent with a type is treated as external; one whose type is not
        // application/pdf loads nothing.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && (type != null)) {
            String filename = null;
            if ("application/pdf".equals(type)) {
                String scheme = intent.getScheme();
                ContentResolver resolver = getContentResolver();
                Uri uri = intent.getData();

                // A content URI takes its name from the provider's DISPLAY_NAME column and a file
                // URI from its last path segment; other schemes close the screen.
                if (scheme.compareTo(ContentResolver.SCHEME_CONTENT) == 0) {
                    filename = getContentName(resolver, uri);
                    Log.v(activityName, "Content intent detected: " + intent.getAction() +
                            " : " + intent.getDataString() + " : " + intent.getType() + " : " + filename);
                } else if (scheme.compareTo(ContentResolver.SCHEME_FILE) == 0) {
                    filename = uri.getLastPathSegment();
                    Log.v(activityName, "File intent detected: " + intent.getAction() +
                            " : " + intent.getDataString() + " : " + intent.getType() + " : " + filename);
                } else
                {

                    showSnackBar("nesto nije ok");
                    finish();
                    return;

                }

                setToolbarTitle(filename);

                // mkdir creates only the scans level beneath the Downloads directory.
                File scansFolder = new File(String.format("%s/%s", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "scans"));
                if (!scansFolder.exists()) {
                    scansFolder.mkdir();
                }
                String filePath = String.format("%s/%s/%s", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "scans", filename);
                try {
                    File pdfFile = new File(filePath);
                    // Rejects names that resolve outside scans: a name of ../x.pdf canonicalises
                    // to Downloads/x.pdf, fails this test and closes the screen.
                    if (!isInsideFolder(pdfFile, scansFolder)) {
                        throw new FileNotFoundException(filePath);
                    }
                    InputStream is = resolver.openInputStream(uri);
                    // Set before copying, so the title and share button refer to the copy.
                    file = pdfFile;
                    inputStreamToFile(is, pdfFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showSnackBar("DOSLO JE DO GRESKE");
                    finish();
                }
            }
        } else {
            // Otherwise the extra must hold a file path; the renderer opens here, so onStart skips
            // reopening.
            file = new File(intent.getStringExtra("DOCUMENT_URI_ARGUMENT"));
            openRenderer(this, Uri.fromFile(file));
        }
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // provider's configured paths.
        binding.shareFab.setOnClickListener(view -> share(file));
    }


    /**
     * The trailing separator keeps a sibling such as scansOld from passing as inside scans.
     * Canonical paths resolve .. and symbolic links, and any IOException counts as outside.
     */
    private static boolean isInsideFolder(File child, File folder) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private String getContentName(ContentResolver resolver, Uri uri) {
        // Reads the first row's DISPLAY_NAME, returning null when the provider has no such column;
        // the cursor is closed in finally whatever happens.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex >= 0) {
                return cursor.getString(nameIndex);
            } else {
                return null;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1. It closes the output so the copy is
     * complete before rendering it, and any failure shows an error and finishes the activity.
     */
    private void inputStreamToFile(InputStream in, File file) {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            openRenderer(this, Uri.fromFile(file));
        } catch (Exception e) {
            Log.e(activityName, "InputStreamToFile exception: " + e.getMessage());
            showSnackBar("DOSLO JE DO GRESKE");
            finish();
        }
    }

    private void share(File file) {
        // Passes a content URI from the FileProvider registered under the authority
        // packageName.fileprovider to a chooser, so other apps can read the private file.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider", file);

        Intent share = new Intent(Intent.ACTION_SEND);

        // Assign MIME type to Intent
        share.setType("application/pdf");

        // Add file to Share Intent
        share.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(share, getString(R.string.share_pdf)));
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPageNumber);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Writes the open page's index under the same key, then also calls the base
        // single-argument save.
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPage.getIndex());

        super.onSaveInstanceState(outState);
    }

    private void showPage(int index) {
        // Indexes outside the document are ignored.
        if (index >= 0 && index < pdfRenderer.getPageCount()) {
            // A one-page document hides the navigation bar; otherwise the label shows the
            // one-based position, e.g. index 2 of 5 pages reads 3/5.
            if (pdfRenderer.getPageCount() == 1) {
                binding.buttons.setVisibility(View.GONE);
            } else {
                binding.page.setText(String.format(Locale.ENGLISH, "%d/%d", index + 1, pdfRenderer.getPageCount()));
            }
            // Close currently open page.
            currentPage.close();

            // Open page and render the content.
            currentPage = pdfRenderer.openPage(index);
            currentPageNumber = index;
            // Twice the page size: a 612 by 792 point page gives a 1224 by 1584 ARGB_8888 bitmap,
            // about 7.8 MB.
            currentPageBitmap = Bitmap.createBitmap(currentPage.getWidth() * 2, currentPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // With no clip or transform, the page is scaled to fill the whole bitmap.
            currentPage.render(currentPageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            binding.pdfPageView.setImageBitmap(currentPageBitmap);

            // Disables Previous on the first page and Next on the last.
            binding.previous.setEnabled(index != 0);
            binding.next.setEnabled(index + 1 < pdfRenderer.getPageCount());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reopens after onStop at the remembered page; skipped while a renderer is open or before
        // any file is known.
        if (pdfRenderer == null && file != null) {
            openRenderer(this, Uri.fromFile(file));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the page and document, then drops the renderer so onStart rebuilds it.
        closeRenderer();
        pdfRenderer = null;
    }

    /**
     * Opens a read-only descriptor, builds the renderer and opens the remembered page first,
     * because showPage closes the current page before opening the requested one. A saved index
     * past the end makes openPage throw; like any other failure, this shows an error and finishes.
     */
    private void openRenderer(final Context context, Uri uri) {

        if (context == null) return;

        try {

            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");

            if (parcelFileDescriptor == null) return;

            pdfRenderer = new PdfRenderer(parcelFileDescriptor);

            currentPage = pdfRenderer.openPage(currentPageNumber);
            setToolbarTitle(file.getName());
            showPage(currentPageNumber);

        } catch (Exception e) {
            Log.e(activityName, "openRenderer exception", e);
            showSnackBar("DOSLO JE DO GRESKE");
            finish();
        }
    }

    private void closeRenderer() {
        try {
            // Any exception, for example a page or renderer still being null, is only logged.
            currentPage.close();
            pdfRenderer.close();
        } catch (Exception e) {
            Log.d(activityName, "Exception closing document or pdfRenderer", e);
        }
    }


    /**
     * Encodes qrCodeData as a QR matrix of qrCodewidth by qrCodeheight and writes it as an image.
     * The format is taken from the text after the last dot, so out/code.png gives png.
     */
    public static void createQRCode(String qrCodeData, String filePath, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) throws WriterException, IOException {
        BitMatrix matrix = new MultiFormatWriter().encode(
                new String(qrCodeData.getBytes(charset), charset),
                BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight);
        MatrixToImageWriter.writeToFile(matrix, filePath.substring(filePath.lastIndexOf('.') + 1), new File(filePath));


    }


    /**
     * Copies the bitmap's ARGB pixels into an array, converts them to luminance and binarises with
     * HybridBinarizer before reading a QR code. It returns the text, or null if no code is found
     * or decoding fails.
     */
    private String decodeQRImage(Bitmap bMap) {

        int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
        bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new QRCodeReader();

        String result = null;

        try {
            result = reader.decode(bitmap).getText();
            Log.d(activityName, result);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(activityName, e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return result;
    }

    /**
     * Reads a code in any format MultiFormatReader supports from a raw YUV frame and logs its
     * text. A ReaderException means nothing was found, and the method returns quietly. reset in
     * finally clears the reader's state after every attempt.
     */
    private void decode(byte[] rawResult, int width, int height) {

        final long start = System.currentTimeMillis();
        Result result = null;
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        boolean inverse = false;


        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rawResult, width, height, 0, 0, 0, 0, inverse);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            result = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            multiFormatReader.reset();
        }

        if (result == null) {
            return;
        }
        final String dataForUi = result.getText();
        Log.d(activityName, dataForUi);

    }

    private void initCropper() {
    }

}
