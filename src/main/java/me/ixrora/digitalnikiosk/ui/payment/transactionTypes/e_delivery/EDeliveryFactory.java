/*
 * Supplies the e-delivery transaction type: every call builds a fresh EDelivery bound to the given
 * activity, and the module identifier has no effect on the result.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.e_delivery;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class EDeliveryFactory extends AbstractFactory {

    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier moduleIdentifier) {
        return new EDelivery(activity);
    }

}
