/*
 * Holds the package codes that TVActivity's buttons pass as the first TransactionIntent argument.
 */
package me.ixrora.digitalnikiosk.ui.tv;

public class TvPackage {

    public static final String TV_7 = "700";
    public static final String TV_10 = "1000";
    public static final String TV_21 = "2100";
    public static final String TV_30 = "3000";
}
