/*
 * Implements QrCodeType directly, without BaseQrCode, and returns null for every code it is given.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class UniqaNeZivotno implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        return null;
    }
}
