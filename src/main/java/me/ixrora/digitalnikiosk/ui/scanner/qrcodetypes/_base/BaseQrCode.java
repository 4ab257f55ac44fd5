package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base;

public class BaseQrCode {

    /**
     * Truncates to at most two decimals without rounding: "12.345" becomes "12.34", "12.5" stays
     * "12.5", "12" stays "12". Parts after a second dot are dropped.
     */
    protected String formatAmount(String amount) {
        String[] amounts = amount.split("\\.");
        StringBuilder decimal = new StringBuilder();

        if (amounts.length > 1) {
            decimal.append(".");
            if (amounts[1].length() > 2) {
                decimal.append(amounts[1].substring(0, 2));
            } else decimal.append(amounts[1]);
        }
        return String.format("%s%s", amounts[0], decimal.toString());
    }

    /**
     * The value of a tagged field: the text after the first separator up to any next one, or null
     * when there is none. "AM:12.50" gives "12.50"; "AM" and "AM:" give null.
     */
    protected static String fieldValue(String field, String separator) {
        String[] parts = field.split(separator);
        return parts.length > 1 ? parts[1] : null;
    }

}
