/*
 * Declares how a concrete module factory builds the TransactionType for an activity and a module
 * identifier; each subclass decides which implementation to return.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

/**
 * Abstract Factory for instantiating the transaction type classes.
 */
public abstract class AbstractFactory {
    public abstract TransactionType getTransactionType(BaseActivity mActivity, ModuleIdentifier moduleIdentifier);
}
