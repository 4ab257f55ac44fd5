/*
 * Supplies the taxi-specific pieces of the payment flow on top of BaseTransaction: the history row
 * for a past ride, the header shown before paying, and the handling of the payment response. Taxi
 * rides never produce a ticket, so the ticket layout is null and shouldCreateTicket is false, but
 * promo codes are accepted. The activity given to the constructor is used for string resources and
 * dialogs.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.taxi;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Taxi extends BaseTransaction implements TransactionType {
        public Taxi(BaseActivity activity) {
            super(activity);
        }

        @Override
        public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
            // The status column comes from the inherited getTransactionStatus mapping of the raw
            // status code, the recipient is shown unchanged, and CurrencyHelper formats the value
            // to two decimals.
            return new TransactionRow(
                    R.drawable.transaction_taxi,
                    String.format("ID: %s", transaction.getId()),
                    transaction.getDate(),
                    CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                    transaction.getCreditCard(),
                    transaction.getRecipient(),
                    getTransactionStatus(transaction.getStatus())
            );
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
            return true;
        }

        @Override
        public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
            // The value under the ride_id label is the intent's subNum.
            return new PaymentDetailsHeader(
                    activity.getString(R.string.module_taxi),
                    activity.getString(R.string.ride_id),
                    transactionIntent.getSubNum(),
                    CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount())
            );
        }

        @Override
        public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String requestData) throws JSONException {
            // Only the response code "000" counts as success. Any other code is passed to the
            // inherited decodeStatus and the result is shown in an error dialog. The dialog
            // appears before the result object is built.
            if(responseData.getString("Response").equals("000")) showSuccessMessage(responseData);
            else SweetDialog.errorDialog(activity, decodeStatus(responseData.getString("Response")));

            // Response and TranID must be present, or getString throws JSONException to the caller
            // after the dialog has already appeared. A missing TicketID becomes an empty string.
            return new TransactionResponseData(responseData.getString("TranID"),
                    responseData.getString("Response"),
                    requestData,
                    responseData.has("TicketID") ? responseData.getString("TicketID") : ""
            );
        }
    }
