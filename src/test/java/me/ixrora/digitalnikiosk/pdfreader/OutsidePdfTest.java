/*
 * Checks that a PDF handed over by another app through a content URI is resolved to the PDF viewer
 * activity, copied into the app's downloads "scans" folder byte for byte, and paged with the
 * previous and next buttons. A nested fake provider serves one temporary file through a static
 * field. A helper writes a minimal PDF with a chosen page count. The test then checks that the
 * current page survives recreation and a leave-and-return.
 */
package me.ixrora.digitalnikiosk.pdfreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;

@RunWith(RobolectricTestRunner.class)
public class OutsidePdfTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /** Another app (a file manager) handing over one of its files, as its FileProvider does. */
    public static class FilesApp extends ContentProvider {
        /**
         * Must be set before the provider is queried or opened, because query and openFile both
         * dereference it.
         */
        static File shared;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row with only the name and size columns, whatever the URI or projection,
            // so every URI maps to the same file.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {shared.getName(), shared.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened read-only whatever mode is requested.
            return ParcelFileDescriptor.open(shared, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A plain PDF of blank A4 pages. */
    private static byte[] pdf(int pages) {
        // List index i becomes object number i+1, so the catalog is object 1 and refers to the
        // page tree as object 2.
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // Page k (from 0) ends up as object 3+k; for 3 pages the kids read "3 0 R 4 0 R 5 0 R
            // ".
            kids.append(3 + i).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R >>");
        }
        // Inserted only after the loop, once the kids list is complete; inserting at index 1
        // shifts the pages to numbers 3 and up.
        objects.add(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " /MediaBox [0 0 595 842] >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The count includes the free entry 0, so 3 pages give 5 objects and "0 6".
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before the object is appended, so each entry points at its "n 0
            // obj" line. ISO-8859-1 encodes each char as one byte, so char counts equal byte
            // offsets.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        // Byte offset of the "xref" keyword, which the trailer repeats after startxref.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void pdfFromAnotherAppIsCopiedAndShown() throws Exception {
        KioskHost host = KioskHost.phone();
        FilesApp.shared = File.createTempFile("uputstvo", ".pdf");
        Files.write(FilesApp.shared.toPath(), pdf(3));
        // Registered under the same authority as the URI below, so resolving it reaches FilesApp.
        Robolectric.setupContentProvider(FilesApp.class, "com.example.files");
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://com.example.files/Download/uputstvo.pdf"), "application/pdf");
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(PdfViewerActivityQRCODESCAN.class.getName(), handler.activityInfo.name);

        PdfViewerActivityQRCODESCAN viewer = host.launch(PdfViewerActivityQRCODESCAN.class, view);
        // The temporary file's name differs from the URI's last segment, so this expects the copy
        // to be named from the provider's DISPLAY_NAME rather than from the URI path.
        File copy = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "scans/" + FilesApp.shared.getName());
        assertArrayEquals(Files.readAllBytes(FilesApp.shared.toPath()), Files.readAllBytes(copy.toPath()));
        TextView page = viewer.findViewById(R.id.page);
        // The label is the 1-based page over the total. Previous is disabled on the first page and
        // next on the last.
        assertEquals("1/3", page.getText().toString());
        assertFalse(viewer.findViewById(R.id.previous).isEnabled());
        viewer.findViewById(R.id.next).performClick();
        viewer.findViewById(R.id.next).performClick();
        assertEquals("3/3", page.getText().toString());
        assertFalse(viewer.findViewById(R.id.next).isEnabled());
        viewer.findViewById(R.id.previous).performClick();
        assertEquals("2/3", page.getText().toString());
        assertTrue(viewer.findViewById(R.id.next).isEnabled());

        // Turned with the phone, it stays on that page; after the user leaves the app and comes
        // back, the buttons still turn pages.
        viewer = (PdfViewerActivityQRCODESCAN) host.recreate();
        // The view is looked up again because recreate returns a new activity instance.
        page = viewer.findViewById(R.id.page);
        assertEquals("2/3", page.getText().toString());
        host.leaveAndReturn();
        // The same viewer and page references from after recreation are reused here.
        viewer.findViewById(R.id.next).performClick();
        assertEquals("3/3", page.getText().toString());
    }
}
