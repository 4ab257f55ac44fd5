/*
 * Groups three fixed string codes as constants, so callers use the exact literals.
 */
package me.ixrora.digitalnikiosk.data;

public class Internet {
    public static final String TELENOR_5 = "TLNRINT5";
    public static final String TELENOR_10 = "TLNRINT10";
    public static final String TELENOR_25 = "TLNRINT25";
}
