package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.factory;

import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.Allegra;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.Anni;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.ArtGloria;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.EPCG;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.Fiscal;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.Telekom;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.UNIQA;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.UlaziPG;

public class BillFactory extends AbstractFactory {

    @Override
    public QrCodeType getQrCodeType(String input) {
        String[] array1 = input.split("\\*");
        String[] array2 = input.split(";");
        String[] array3 = input.split("\\^");
        String[] array4 = input.split("&");
        // Checks run in this order, so a code fitting several counts takes the first match. Counts
        // come from String.split, which drops trailing empty fields; for example, "a*b*" gives 2.
        if (array2.length == 6) {
            return new EPCG();
        } else if (array1.length == 8) {
            // The issuer is chosen by a marker found anywhere in the input. An 8-field code
            // without a marker goes to UlaziPG.
            if (input.contains("RN:ALLEGRA")) {
                return new Allegra();
            } else if (input.contains("RN:ARTGLORIA")) {
                return new ArtGloria();
            } else if (input.contains("RN:ANNI")) {
                return new Anni();
            } else {
                return new UlaziPG();
            }
        } else if (array1.length == 10) {
            return new Telekom();
        } else if (array3.length == 4) {
            return new UNIQA();
        } else if (array4.length == 7) {
            return new Fiscal();
        }
        return null;
    }
}
