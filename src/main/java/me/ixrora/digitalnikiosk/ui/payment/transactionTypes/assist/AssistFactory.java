package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.assist;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

/**
 * Factory for the Assist module.
 */
public class AssistFactory extends AbstractFactory {

    @Override
    public TransactionType getTransactionType(BaseActivity mActivity, ModuleIdentifier moduleIdentifier) {
        // The module identifier is ignored, and each call creates a new Assist bound to the given
        // activity.
        return new Assist(mActivity);
    }
}
