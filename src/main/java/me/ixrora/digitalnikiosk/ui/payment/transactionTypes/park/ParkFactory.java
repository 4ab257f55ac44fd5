/*
 * Factory that ignores the module identifier and returns a new Park for the given activity, so
 * each payment gets its own plates state.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.park;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class ParkFactory extends AbstractFactory {

    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier name) {
        return new Park(activity);
    }
}
