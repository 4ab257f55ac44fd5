/*
 * Chooses the taxi QR code type from a flag fixed at construction: TaxiPay when it is true,
 * TaxiTopUp otherwise, without looking at the scanned data string.
 */
package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi.factory;

import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes._base.QrCodeType;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi.TaxiPay;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi.TaxiTopUp;

public class TaxiFactory extends AbstractFactory {

    private boolean isTaxiPay;

    public TaxiFactory(boolean isTaxiPay){
        this.isTaxiPay = isTaxiPay;
    }

    @Override
    public QrCodeType getQrCodeType(String data) {
        if(isTaxiPay) return new TaxiPay();
        else return new TaxiTopUp();
    }
}
