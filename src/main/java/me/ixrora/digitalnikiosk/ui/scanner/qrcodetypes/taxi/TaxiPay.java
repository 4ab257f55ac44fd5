package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi;

import java.util.HashMap;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class TaxiPay extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        ScanResult scanResult = null;
        int points = -1;
        int equals = -1;
        int separators = 0;
        do {
            equals = code.indexOf("=", equals + 1);
            if (equals > 0) {
                separators++;
            }
        } while (equals > 0);
        do {
            points = code.indexOf("|", points + 1);
            if (points > 0) {
                separators++;
            }
        } while (points > 0);

        // Needs exactly seven separators in total, for example four KEY=VALUE pairs joined by
        // three '|' (4 + 3 = 7).
        if (separators == 7) {
            String[] array = code.split("\\|");
            HashMap<String, String> map = new HashMap<>();

            for (String array1 : array) {
                String[] array2 = array1.split("=");
                map.put(array2[0], fieldValue(array1, "="));
            }
            // ST, SID and AMT are required, and other keys are ignored. A repeated key keeps its
            // last value.
            if (map.get("ST") != null && map.get("SID") != null && map.get("AMT") != null) {
                scanResult = new ScanResult(map.get("AMT"), map.get("ST"), map.get("SID"));
            }
        }
        return scanResult;
    }
}
