// Stand-in for QRGen for Android (package net.glxn.qrgen.android), not served by the registry: encodes
// text as a QR code with zxing core and draws it into a Bitmap.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCode {

    /** Size of the image in pixels, each way. */
    private static final int SIZE = 125;

    private final String text;

    private QRCode(String text) {
        this.text = text;
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    /** The code as a black on white image. */
    public Bitmap bitmap() {
        try {
            return MatrixToImageWriter.toBitmap(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE));
        } catch (WriterException e) {
            throw new RuntimeException("Could not encode " + text + " as a QR code", e);
        }
    }
}
