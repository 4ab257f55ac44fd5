package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-module behaviour for payment headers, completion handling, history rows and tickets.
 * Assist's completion handler also shows the result dialog itself before returning the response
 * data.
 */
public interface TransactionType {

    /**
     * @return the header details shown for a payment of this type
     */
    PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent mTransaction);

    /**
     * @param response JSON response
     * @param meta     data passed on into the result
     * @return the response data of the completed payment transaction
     */
    TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String meta) throws JSONException;

    /**
     * @return represents the details of their type for Transaction in an abstracted format
     */
    TransactionRow getTransactionLayoutDetails(Transaction mTransaction);

    /**
     * @return represents the details of their type for Ticket in an abstracted format
     */
    TicketRow getTicketLayoutDetails(Transaction mTransaction);

    /**
     * Flags whether this transaction type can be paid with promo codes
     */
    boolean canBePayedWithPromoCodes();

    /**
     * Flags whether this transaction type can be shown as a ticket
     * (some transaction types may not have associated ticket details)
     */
    boolean shouldCreateTicket();
}
