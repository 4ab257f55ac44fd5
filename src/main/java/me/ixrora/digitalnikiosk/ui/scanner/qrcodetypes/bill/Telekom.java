/*
 * Extracts the AM and X-RFC3 values from a star-separated code of KEY:value segments. It returns
 * them tagged "TCOM", with the amount passed through formatAmount. BillFactory picks it for
 * exactly ten star fields.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class Telekom extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        String[] array = code.split("\\*");
        String amount = null;
        String rfc3 = null;
        for (String s : array) {
            if (s.startsWith("AM")) {
                amount = fieldValue(s, ":");
            } else if (s.startsWith("X-RFC3")) {
                rfc3 = fieldValue(s, ":");
            }
        }
        // Both values are required. Every other segment in the code is ignored.
        if (rfc3 != null && amount != null) {
            return new ScanResult(formatAmount(amount), "TCOM", rfc3);
        }
        return null;
    }
}
