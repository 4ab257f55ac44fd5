/*
 * Factory that ignores the module identifier and returns a new Rentacar bound to the given
 * activity on every call.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.rentacar;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class RentacarFactory extends AbstractFactory {

    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier name) {
        return new Rentacar(activity);
    }
}
