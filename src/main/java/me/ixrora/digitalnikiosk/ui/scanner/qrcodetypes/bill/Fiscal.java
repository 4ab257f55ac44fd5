package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class Fiscal implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        // Pairs are separated by '&'. Keys match by prefix, and each value is the text after the
        // first '='. The ord value is kept as date.
        String[] array = code.split("&");
        String tin = null;
        String prc = null;
        String date = null;
        for (String s : array) {
            if (s.startsWith("tin")) {
                tin = s.split("=")[1];
            } else if (s.startsWith("prc")) {
                prc = s.split("=")[1];
            } else if (s.startsWith("ord")) {
                date = s.split("=")[1];
            }
        }
        // Any one of the three keys is enough here, unlike the bill parsers that need every field.
        if (tin != null || prc != null || date != null) {
            return new ScanResult(true, tin, prc, date);
        }
        return null;
    }
}
