package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes;

import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.factory.BillFactory;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi.factory.TaxiFactory;
import me.ixrora.digitalnikiosk.utils.Constants;

public class FactoryProducer {
    /**
     * SCAN_TO_PAY_TAXI gives TaxiFactory(true) and SCAN_TO_TOPUP_TAXI gives TaxiFactory(false).
     * Every other id, including the 0 default, gives BillFactory.
     */
    public static AbstractFactory getFactory(int id) {
        switch (id) {
            case Constants.SCAN_TO_PAY_TAXI:
                return new TaxiFactory(true);
            case Constants.SCAN_TO_TOPUP_TAXI:
                return new TaxiFactory(false);
            default:
                return new BillFactory();
        }
    }
}
