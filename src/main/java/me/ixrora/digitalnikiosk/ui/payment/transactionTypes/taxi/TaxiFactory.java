/*
 * Ignores the module identifier and always builds a Taxi transaction type bound to the given
 * activity.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.taxi;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class TaxiFactory extends AbstractFactory {
    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier ident) {
        return new Taxi(activity);
    }
}
