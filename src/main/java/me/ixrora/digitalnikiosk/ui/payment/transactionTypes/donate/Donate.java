/*
 * Handles donation payments, such as the follow-up intent that Bill queues when a donation amount
 * is picked. It builds the history row and a header labelled with the recipient. A "000" response
 * shows a thank-you dialog whose button returns to the main screen's review page; any other
 * response shows the decoded error. Of the three types here, it is the only one that allows promo
 * codes.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.donate;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Donate extends BaseTransaction implements TransactionType {
    public Donate(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        return new TransactionRow(
                R.drawable.transaction_donation,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                transaction.getDescription(),
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        // Donations produce no ticket row, consistent with shouldCreateTicket returning false.
        return null;
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        String title = activity.getString(R.string.donations);
        String id = activity.getString(R.string.recipient);
        // The intent's description is shown as the recipient, under the recipient label.
        String number = transactionIntent.getDesc();
        String value = CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount());

        return new PaymentDetailsHeader(title, id, number, value);
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject object, String receipt) throws JSONException {
        // Read before the response check, so a missing TranID throws JSONException whether or not
        // the payment succeeded.
        String tranId = object.getString("TranID");

        if (object.getString("Response").equals("000")) {
            // Dismissing before navigating closes the dialog and then opens the main screen on the
            // review page.
            SweetDialog.successDialog(activity, activity.getString(R.string.donation_success), activity.getString(R.string.thank_you), sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
            });
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(object.getString("Response")));
        }

        // TicketID is optional for donations and becomes an empty string when absent.
        return new TransactionResponseData(tranId, object.getString("Response"), receipt, object.has("TicketID") ? object.getString("TicketID") : "");
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        // The only type here returning true, so donations are the one payment that promo codes can
        // cover.
        return true;
    }

    @Override
    public boolean shouldCreateTicket() {
        return false;
    }
}
