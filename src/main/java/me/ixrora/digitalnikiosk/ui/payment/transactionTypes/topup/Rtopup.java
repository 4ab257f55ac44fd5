/*
 * Transaction type for the rtopup service, chosen by TopupFactory, that adds nothing to the
 * payment flow. Every layout, header and response method returns null, and it neither creates
 * tickets nor accepts promo codes.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.topup;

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

public class Rtopup extends BaseTransaction implements TransactionType{
        public Rtopup(BaseActivity activity) {
            super(activity);
        }

        @Override
        public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
            // The history list gets null here instead of a TransactionRow for an rtopup
            // transaction.
            return null;
        }

        @Override
        public TicketRow getTicketLayoutDetails(Transaction transaction) {
            return null;
        }

        @Override
        public boolean shouldCreateTicket() {
            return false;
        }

        @Override
        public boolean canBePayedWithPromoCodes() {
            return false;
        }

        @Override
        public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
            return null;
        }

        @Override
        public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String requestData) throws JSONException {
            return null;
        }
    }
