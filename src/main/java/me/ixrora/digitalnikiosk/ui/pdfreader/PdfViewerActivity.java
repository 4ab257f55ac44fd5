package me.ixrora.digitalnikiosk.ui.pdfreader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.ActivityPdfBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

/**
 * Shows a PDF file one page at a time, with previous and next buttons and a share action.
 */
public class PdfViewerActivity extends BaseActivity {

    private final String pdfTag = "PDF VIEWER";
    private ActivityPdfBinding binding;

    /**
     * {@link PdfRenderer} to render the content.
     */
    private PdfRenderer pdfRenderer;
    /**
     *  file to contain pdf content.
     */
    private File file;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page currentPage;

    /**
     * Page to open first. It is restored from the saved state, otherwise it is 0, and follows the
     * page shown.
     */
    private int currentPageNumber = 0;

    private final String CURRENT_PAGE_INDEX_KEY = "CURRENT_PAGE_INDEX_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle("");

        if (savedInstanceState != null) {
            currentPageNumber = savedInstanceState.getInt(CURRENT_PAGE_INDEX_KEY, 0);
        }

        // Both buttons step from the page that is open. showPage ignores indexes outside the
        // document, so taps past either end do nothing.
        binding.previous.setOnClickListener(v -> {
           showPage(currentPage.getIndex() - 1);
        });

        binding.next.setOnClickListener(v -> {
            showPage(currentPage.getIndex() + 1);
        });

        // The extra holds a file path, which is wrapped with Uri.fromFile before opening.
        file = new File(getIntent().getStringExtra("DOCUMENT_URI_ARGUMENT"));

        binding.shareFab.setOnClickListener(v -> share(file));

        openRenderer(this, Uri.fromFile(file));
    }

    private void share(File pdf) {
        // The authority must match a FileProvider declared as "<package>.fileprovider". The file
        // must lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri URI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pdf);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, URI);
        startActivity(Intent.createChooser(intent, getString(R.string.share_pdf)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saves the open page index so onCreate can reopen the same page.
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPage.getIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shown page index so onCreate can reopen the same page.
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPageNumber);
    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private void showPage(int index) {
        // Out-of-range indexes return before the open page is touched, so the current page stays
        // shown.
        if (index >= pdfRenderer.getPageCount() || index < 0) {
            return;
        }

        int pagesCount = pdfRenderer.getPageCount();
        // A single-page document hides the whole button bar. Otherwise the counter is 1-based, so
        // index 0 of 5 reads "1/5".
        if (pagesCount == 1) {
            binding.buttons.setVisibility(View.GONE);
        } else {
            binding.page.setText(String.format(Locale.ENGLISH, "%d/%d", index + 1, pdfRenderer.getPageCount()));
        }

        // Close the current page before opening another one.
        currentPage.close();

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index);
        currentPageNumber = index;

        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth() * 2, currentPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
        // The bitmap is twice the page size in each dimension, so a 612x792 page renders into
        // 1224x1584 pixels.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        binding.pdfPageView.setImageBitmap(bitmap);

        // Disables previous on the first page and next on the last one.
        binding.previous.setEnabled(index != 0);
        binding.next.setEnabled(index + 1 < pdfRenderer.getPageCount());
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the open page and the renderer's file descriptor. closeRenderer only logs any
        // failure.
        closeRenderer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        openRenderer(this, Uri.fromFile(file));
    }

    private void openRenderer(Context context, Uri filePath) {
        if (context == null) {
            return;
        }

        try {
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(filePath, "r");
            // With no descriptor the renderer stays unset and nothing is shown.
            if (fileDescriptor == null) {
                return;
            }

            try {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            } catch (Exception e) {
                fileDescriptor.close();
                throw e;
            }

            // A page must already be open because showPage closes currentPage before opening the
            // requested index.
            currentPage = pdfRenderer.openPage(currentPageNumber);

            getSupportActionBar().setTitle(file.getName());
            showPage(currentPageNumber);

        } catch (Exception e) {
            // Any failure while opening or rendering is logged, the buttons are hidden and the
            // screen stays empty.
            Log.d(pdfTag, "Exception opening document or pdfRenderer", e);
            binding.buttons.setVisibility(View.GONE);
        }
    }

    private void closeRenderer() {
        try {
            currentPage.close();
            pdfRenderer.close();
        } catch (Exception e) {
            Log.d(pdfTag, "Exception closing document or pdfRenderer", e);
        }
    }
}
