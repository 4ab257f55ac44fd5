/*
 * Chooses a parser for a scanned string by how many fields it splits into under four separators.
 * The first matching rule wins, so the order of the checks decides between layouts that fit
 * several rules. It returns null when no field count matches.
 */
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
        // String.split drops trailing empty strings, so "a*b*" counts as two fields, not three,
        // and an empty segment at the end does not change the count.
        String[] starFields = input.split("\\*");
        String[] semicolonFields = input.split(";");
        String[] caretFields = input.split("\\^");
        String[] ampersandFields = input.split("&");
        // Six semicolon fields are checked first, so such a code goes to EPCG even if it also has
        // eight star fields.
        if (semicolonFields.length == 6) {
            return new EPCG();
        } else if (starFields.length == 8) {
            if (input.contains("RN:ALLEGRA")) {
                return new Allegra();
            } else if (input.contains("RN:ARTGLORIA")) {
                return new ArtGloria();
            } else if (input.contains("RN:ANNI")) {
                return new Anni();
            } else {
                return new UlaziPG();
            }
        } else if (starFields.length == 10) {
            return new Telekom();
        } else if (caretFields.length == 4) {
            return new UNIQA();
        } else if (ampersandFields.length == 7) {
            return new Fiscal();
        }
        return null;
    }
}
