/*
 * Small string helpers for repairing response text, filtering characters, Base64 encoding and
 * random hex strings.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodeHelper {

    /**
     * Percent-encodes each character as its ISO-8859-1 byte, then decodes those bytes as UTF-8, so
     * UTF-8 text that had been read as Latin-1 comes back as the intended characters before being
     * parsed as JSON again.
     */
    public static JSONObject decodeResponse(JSONObject response) throws JSONException, UnsupportedEncodingException {
        return new JSONObject(URLDecoder.decode(URLEncoder.encode(response.toString(), "iso8859-1"), "UTF-8"));
    }

    /**
     * Keeps only ASCII letters, digits, spaces, dots, commas and hyphens.
     */
    public static String removeSpecialCharacters(String value) {
        return value.replaceAll("[^a-zA-Z0-9 .,-]","");
    }

    public static String replaceDashes(String value) {
        return value.replace("-", ".");
    }

    public static String toBase64(String value) {
        // Base64.DEFAULT inserts line breaks into long output, so they are stripped to keep the
        // value on one line for use as a header.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replace("\n", "");
    }

    public static String toBase64URL(String url) {
        return Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).replace("+", "-").replace("/", "_");
    }

    /**
     * Each nextInt prints as 1 to 8 hex digits because leading zeros are dropped, so chunks are
     * appended until the length is reached and the excess is cut off; numchars 0 gives an empty
     * string.
     */
    public static String getRandomHexString(int numchars){
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        while (sb.length() < numchars){
            sb.append(Integer.toHexString(random.nextInt()));
        }

        return sb.toString().substring(0, numchars);
    }
}
