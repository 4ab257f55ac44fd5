/*
 * Builds a one-page PDF by hand. wrap breaks lines longer than 85 characters, at the last space
 * where there is one. text turns each string into escaped windows-1252 bytes. write numbers the
 * six objects in list order and records their offsets for the xref table. It then encodes the
 * whole file as ISO-8859-1, so each char becomes one byte.
 */
package apistub;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a one-page A4 PDF: a title and lines of text in Helvetica (WinAnsiEncoding). Letters that
 * encoding lacks (č, ć, đ) lose their accent.
 */
final class PdfWriter {

    private static final int LINE_LENGTH = 85;

    private PdfWriter() {
    }

    static byte[] write(String title, List<String> lines) {
        StringBuilder content = new StringBuilder();
        content.append("BT /F2 16 Tf 50 780 Td (").append(text(title)).append(") Tj ET\n");
        content.append("BT /F1 11 Tf 15 TL 50 750 Td\n");
        for (String line : wrap(lines)) {
            content.append('(').append(text(line)).append(") Tj T*\n");
        }
        content.append("ET\n");

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R /F2 6 0 R >> >> >>");
        objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");

        // Every character of the file stands for one byte, so lengths and offsets are in bytes.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static List<String> wrap(List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) {
            while (line.length() > LINE_LENGTH) {
                int cut = line.lastIndexOf(' ', LINE_LENGTH);
                if (cut <= 0) {
                    cut = LINE_LENGTH;
                }
                wrapped.add(line.substring(0, cut));
                line = line.substring(cut).trim();
            }
            wrapped.add(line);
        }
        return wrapped;
    }

    /**
     * The text as a PDF string body: each character replaced by its windows-1252 byte (kept as a
     * char of that value), with ( ) and \ escaped.
     */
    private static String text(String value) {
        CharsetEncoder encoder = Charset.forName("windows-1252").newEncoder();
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            String plain = String.valueOf(c);
            if (!encoder.canEncode(c)) {
                plain = c == 'đ' ? "d" : c == 'Đ' ? "D"
                        : Normalizer.normalize(plain, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                if (plain.isEmpty() || !encoder.canEncode(plain)) {
                    plain = "?";
                }
            }
            for (byte b : plain.getBytes(Charset.forName("windows-1252"))) {
                char encoded = (char) (b & 0xFF);
                if (encoded == '(' || encoded == ')' || encoded == '\\') {
                    out.append('\\');
                }
                out.append(encoded);
            }
        }
        return out.toString();
    }
}
