/*
 * Defines three language code strings as constants for comparing or passing on unchanged.
 */
package me.ixrora.digitalnikiosk.data;

public class Language {
    public static final String ME = "me";
    public static final String EN = "en";
    public static final String SERBIAN_LATIN = "sh";
}
