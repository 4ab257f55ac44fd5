/*
 * Holds four public string constants, ED5 to ED20, whose values end in the same number as their
 * names.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.e_delivery;

public class EDeliveryValues {
    public static final String ED5 = "DOPUNA5";
    public static final String ED10 = "DOPUNA10";
    public static final String ED15 = "DOPUNA15";
    public static final String ED20 = "DOPUNA20";
}
