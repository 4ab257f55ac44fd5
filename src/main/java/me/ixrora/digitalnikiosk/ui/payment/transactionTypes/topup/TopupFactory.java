/*
 * Picks the top-up variant for a module by its service name.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.topup;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

    public class TopupFactory extends AbstractFactory {
        @Override
        public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier ident) {
        // Matches the exact strings "topup" and "rtopup", and any other service falls back to
        // Topup. A null service makes the string switch throw NullPointerException.
        switch (ident.getService()) {
            case "topup":
                return new Topup(activity);
            case "rtopup":
                return new Rtopup(activity);
        }
        return new Topup(activity);
    }
}
