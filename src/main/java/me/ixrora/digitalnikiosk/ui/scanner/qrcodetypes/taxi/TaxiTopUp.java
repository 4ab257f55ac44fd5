/*
 * Implements QrCodeType directly and returns null for every code, so it yields no ScanResult.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class TaxiTopUp implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        return null;
    }
}
