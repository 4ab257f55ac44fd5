/*
 * Parses pipe-separated key=value pairs into a ScanResult built from the AMT, ST and SID values.
 * It does this only when the code holds exactly seven '=' and '|' characters in total; otherwise
 * it returns null.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi;

import java.util.HashMap;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class TaxiPay extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        ScanResult scanResult = null;
        int pipeIndex = -1;
        int equalsIndex = -1;
        int separators = 0;
        // Each search starts one past the previous hit. A hit at index 0 is not counted and ends
        // that loop, just as a miss (-1) does.
        do {
            equalsIndex = code.indexOf("=", equalsIndex + 1);
            if (equalsIndex > 0) {
                separators++;
            }
        } while (equalsIndex > 0);
        do {
            pipeIndex = code.indexOf("|", pipeIndex + 1);
            if (pipeIndex > 0) {
                separators++;
            }
        } while (pipeIndex > 0);

        // Seven fits four pairs joined by three pipes. For example, "ST=a|SID=b|AMT=c|X=d" has
        // four '=' plus three '|'.
        if (separators == 7) {
            String[] array = code.split("\\|");
            HashMap<String, String> map = new HashMap<>();

            for (String pair : array) {
                String[] keyValue = pair.split("=");
                // The key is the text before the first '=', and a later pair with the same key
                // replaces the earlier one.
                map.put(keyValue[0], fieldValue(pair, "="));
            }
            if (map.get("ST") != null && map.get("SID") != null && map.get("AMT") != null) {
                scanResult = new ScanResult(map.get("AMT"), map.get("ST"), map.get("SID"));
            }
        }
        return scanResult;
    }
}
