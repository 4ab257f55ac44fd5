/*
 * Formats amounts held as cents into euro strings and turns typed euro text into a cents string.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import java.text.DecimalFormat;
import java.util.Locale;

public class CurrencyHelper {

    /**
     * Casts to int first, dropping any fraction, then divides by 100 with integer division: 1999.7
     * becomes 1999 and then "19€".
     */
    public static String formatValue(double value) {
        int cents = (int) value;
        int euros = cents / 100;
        return String.format("%s€", euros);
    }

    /**
     * The value is already in euros; DecimalFormat uses the default locale's decimal separator, so
     * 5 becomes "5.00€" or "5,00€".
     */
    public static String convertToTwoDecimals(double value) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        return String.format("%s€", formatter.format(value));
    }

    /**
     * "1250" parses to 1250 cents, becomes 12.5 and prints as "12.50€"; text that is not a number
     * throws NumberFormatException.
     */
    public static String formatValueWithTwoDecimals(String value) {
        double cents = Double.parseDouble(value);
        double euro = cents / 100;
        DecimalFormat formatter = new DecimalFormat("0.00");
        return String.format("%s€", formatter.format(euro));
    }

    public static String formatValueWithNoDecimals(double value) {
        int euros = (int) (value / 100);
        return String.format(Locale.ENGLISH, "%d€", euros);
    }

    /**
     * Commas become dots, then the dot's position decides the padding: "12" gives "1200", "12."
     * gives "1200", "12,5" gives "1250" and "12.34" gives "1234"; with three or more decimals the
     * dot is kept.
     */
    public static String convertEurosToCents(String value) {
        if (value.contains(","))
            value = value.replace(",", ".");

        if (!value.contains(".")) {
            value += "00";
        } else if (value.indexOf(".") == value.length() - 1) {
            value = value.replace(".", "") + "00";
        } else if (value.indexOf(".") == value.length() - 2) {
            value = value.replace(".", "") + "0";
        } else if (value.indexOf(".") == value.length() - 3) {
            value = value.replace(".", "");

        }
        return value;
    }

}
