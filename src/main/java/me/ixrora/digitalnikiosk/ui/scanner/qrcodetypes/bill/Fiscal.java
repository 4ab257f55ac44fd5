/*
 * Parses an ampersand-separated list of key=value pairs, taking the tin, prc and ord values into a
 * ScanResult whose first argument is true. BillFactory picks it for exactly seven ampersand
 * fields.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class Fiscal extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        String[] array = code.split("&");
        String tin = null;
        String prc = null;
        String date = null;
        // Keys are matched by prefix, so the ord value is stored as the date. Pairs with other
        // prefixes are ignored.
        for (String s : array) {
            if (s.startsWith("tin")) {
                tin = fieldValue(s, "=");
            } else if (s.startsWith("prc")) {
                prc = fieldValue(s, "=");
            } else if (s.startsWith("ord")) {
                date = fieldValue(s, "=");
            }
        }
        // One found value is enough to build a result, with the others left null. Null is returned
        // only when none of the three appears.
        if (tin != null || prc != null || date != null) {
            return new ScanResult(true, tin, prc, date);
        }
        return null;
    }
}
