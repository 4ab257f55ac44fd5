/*
 * Chooses the TV top-up transaction type from the service named in the ModuleIdentifier.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.tvtopup;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.AbstractFactory;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

public class TvtopupFactory extends AbstractFactory {

    @Override
    public TransactionType getTransactionType(BaseActivity activity, ModuleIdentifier moduleIdentifier) {
        // Only "rtvtopup" selects Rtvtopup. Every other service string falls to Tvtopup, but a
        // null service throws NullPointerException in the string switch.
        switch (moduleIdentifier.getService()) {
            case "rtvtopup":
                return new Rtvtopup(activity);
            default:
                return new Tvtopup(activity);
        }
    }

}
