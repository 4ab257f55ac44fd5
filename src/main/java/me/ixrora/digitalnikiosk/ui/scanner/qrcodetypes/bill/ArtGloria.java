/*
 * Reads a star-separated code of KEY:value segments and builds a ScanResult from the amount,
 * receipt number, X-RFC3 value, account and X-RFC1 value. BillFactory selects it for eight star
 * fields containing "RN:ARTGLORIA".
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class ArtGloria extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        String[] array = code.split("\\*");
        String amount = null;
        String rfc3 = null;
        String account = null;
        String rfc1 = null;
        String receiptNumber = null;
        // Matching is by prefix only: unknown segments are ignored, and a duplicate key leaves the
        // last value found.
        for (String s : array) {
            if (s.startsWith("RN")) {
                receiptNumber = fieldValue(s, ":");
            } else if (s.startsWith("AM")) {
                amount = fieldValue(s, ":");
            } else if (s.startsWith("X-RFC3")) {
                rfc3 = fieldValue(s, ":");
            } else if (s.startsWith("ACC")) {
                account = fieldValue(s, ":");
            } else if (s.startsWith("X-RFC1")) {
                rfc1 = fieldValue(s, ":");
            }
        }
        // The result needs all five values; otherwise null. The amount is kept exactly as read.
        if (receiptNumber != null && rfc3 != null && amount != null && account != null && rfc1 != null) {
            return new ScanResult(amount, receiptNumber, rfc3, account, rfc1);
        }
        return null;
    }
}
