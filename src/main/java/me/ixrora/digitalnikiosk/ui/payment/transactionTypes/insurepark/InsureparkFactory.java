/*
 * Supplies the insurance transaction type: each call returns a new Insurepark for the given
 * activity, so the plates it stores are not shared between calls.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insurepark;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class InsureparkFactory extends AbstractFactory {
    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier moduleIdentifier) {
        return new Insurepark(activity);
    }
}
