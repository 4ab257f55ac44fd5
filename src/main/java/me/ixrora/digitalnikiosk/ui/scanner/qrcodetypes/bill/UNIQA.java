/*
 * Reads a caret-separated code by position: field 1 is a product code, field 2 the amount and
 * field 3 the third ScanResult argument. BillFactory picks it for exactly four caret fields.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill;

import java.util.Arrays;

import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.BaseQrCode;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;

public class UNIQA extends BaseQrCode implements QrCodeType {

    @Override
    public ScanResult parseCodeContent(String code) {
        String[] array = code.split("\\^");
        String productCode = array[1];
        // Product codes in this list are tagged "UNIQALIFE" and every other code gets
        // "UNIQANLIFE". For example, "X^146^12.50^R" yields UNIQALIFE, while "X^100^12.50^R"
        // yields UNIQANLIFE.
        String[] lifeCodes = {"146", "169", "171", "174", "176", "178", "185", "188", "305", "307"};
        if (array[3] != null && array[2] != null) {
            if (Arrays.asList(lifeCodes).contains(productCode)) {//ziv
                return new ScanResult(formatAmount(array[2]), "UNIQALIFE", array[3]);
            } else {//nezivotno
                return new ScanResult(formatAmount(array[2]), "UNIQANLIFE", array[3]);
            }
        }
        return null;
    }
}
