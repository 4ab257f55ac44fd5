/*
 * Transaction type that TvtopupFactory returns for the "rtvtopup" service. Every method returns
 * null or false, so it supplies no transaction row, payment header, response data or ticket row,
 * and it allows neither promo codes nor ticket creation.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.tvtopup;

import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;

import org.json.JSONException;
import org.json.JSONObject;

public class Rtvtopup extends BaseTransaction implements TransactionType {

    public Rtvtopup(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(final Transaction transaction) {
        return null;
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        return null;
    }

    /**
     * Neither the response JSON nor the request ID is read, so no dialog is shown for the result.
     */
    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject rMessage, String requestID) throws JSONException {
        return null;
    }

    /**
     * Promo codes are not accepted for this type.
     */
    @Override
    public boolean canBePayedWithPromoCodes(){
        return false;
    }

    @Override
    public TicketRow getTicketLayoutDetails(final Transaction transaction) {
        return null;
    }

    /**
     * Callers get false, so no ticket is produced.
     */
    @Override
    public boolean shouldCreateTicket() {
        return false;
    }
}
