// Stand-in for QRGen for Android (package net.glxn.qrgen.android), not served by the registry: turns a
// zxing BitMatrix into an android.graphics.Bitmap and writes it to an image file.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MatrixToImageWriter {

    /** Set bits black, the rest white. */
    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** format is the image type by file extension: png or jpg/jpeg. */
    public static void writeToFile(BitMatrix matrix, String format, File file) throws IOException {
        Bitmap.CompressFormat compressFormat;
        switch (format.toLowerCase()) {
            case "png":
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case "jpg":
            case "jpeg":
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            default:
                throw new IOException("Could not write an image of format " + format + " to " + file);
        }
        try (OutputStream output = new FileOutputStream(file)) {
            if (!toBitmap(matrix).compress(compressFormat, 100, output)) {
                throw new IOException("Could not write " + file);
            }
        }
    }
}
