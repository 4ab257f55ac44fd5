// Stand-in for android.graphics.pdf.PdfRenderer, whose native part (pdfium) does not run under
// Robolectric, and which Robolectric has no shadow for: a Robolectric shadow that reads the page
// objects and their MediaBox from the PDF file and renders blank white pages of that size. Plain
// PDFs only (no compressed object streams). The host part installs it
// (src/test/resources/robolectric.properties).
package kioskhost;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]");

    /** Width and height in points of each page, in file order. */
    private final List<int[]> pageSizes = new ArrayList<>();
    private ParcelFileDescriptor input;
    @RealObject
    private PdfRenderer renderer;
    private boolean pageOpen;
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // Not closed here: the renderer owns the descriptor until close().
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher inherited = MEDIA_BOX.matcher(pdf);
        int[] documentSize = inherited.find() ? size(inherited.group(1)) : new int[] {612, 792};
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            if (PAGE.matcher(object.group(1)).find()) {
                Matcher own = MEDIA_BOX.matcher(object.group(1));
                pageSizes.add(own.find() ? size(own.group(1)) : documentSize);
            }
        }
    }

    private static int[] size(String box) {
        String[] numbers = box.trim().split("\\s+");
        return new int[] {
                Math.round(Float.parseFloat(numbers[2]) - Float.parseFloat(numbers[0])),
                Math.round(Float.parseFloat(numbers[3]) - Float.parseFloat(numbers[1]))};
    }

    /** As the real renderer, a closed one, or a closed page, refuses further use. */
    private static void throwIfClosed(boolean closed) {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed(closed);
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed(closed);
        if (pageOpen) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        pageOpen = true;
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        throwIfClosed(closed);
        closed = true;
        try {
            input.close();
        } catch (IOException ignored) {
            // as the real renderer, which closes it quietly
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private ShadowPdfRenderer document;
        private int index;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return document.pageSizes.get(index)[0];
        }

        @Implementation
        protected int getHeight() {
            return document.pageSizes.get(index)[1];
        }

        /** A blank page: the bitmap is filled white. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            throwIfClosed(closed);
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
            throwIfClosed(closed);
            closed = true;
            document.pageOpen = false;
        }
    }
}
