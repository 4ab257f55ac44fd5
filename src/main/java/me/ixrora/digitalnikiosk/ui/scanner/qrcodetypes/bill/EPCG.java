/*
 * Reads a semicolon-separated code by position. Field 3 becomes the formatted amount and field 5
 * the third ScanResult argument, and the result is tagged "EPCG". BillFactory picks it for exactly
 * six semicolon fields.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class EPCG extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        String[] array = code.split(";");
        if (array[3] != null && array[5] != null) {
            return new ScanResult(formatAmount(array[3]), "EPCG", array[5]);
        }
        return null;
    }
}
