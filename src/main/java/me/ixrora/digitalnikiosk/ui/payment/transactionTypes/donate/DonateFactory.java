/*
 * Supplies a new Donate transaction type bound to the given activity on every call; the module
 * argument is ignored.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.donate;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class DonateFactory extends AbstractFactory {
    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier module) {
        return new Donate(activity);
    }
}
