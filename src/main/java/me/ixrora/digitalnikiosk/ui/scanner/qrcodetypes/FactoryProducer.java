package me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes;

import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.bill.factory.BillFactory;
import me.ixrora.digitalnikiosk.ui.scanner.qrcodetypes.taxi.factory.TaxiFactory;

public class FactoryProducer {
    /**
     * 123 gives TaxiFactory(true) and 124 gives TaxiFactory(false). Every other id, including the
     * 0 default, gives BillFactory.
     */
    public static AbstractFactory getFactory(int id) {
        switch (id) {
            case 123:
                return new TaxiFactory(true);
            case 124:
                return new TaxiFactory(false);
            default:
                return new BillFactory();
        }
    }
}
