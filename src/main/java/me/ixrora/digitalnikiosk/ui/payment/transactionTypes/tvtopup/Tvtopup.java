/*
 * Transaction type for TV top-ups. It builds the history row for a stored transaction and the
 * header shown before paying. It also handles the server's reply after payment. The reply's status
 * code picks a success message or an error dialog, and the same reply fills the
 * TransactionResponseData handed back to the caller.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.tvtopup;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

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

public class Tvtopup extends BaseTransaction implements TransactionType {

    public Tvtopup(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(final Transaction transaction) {
        // The TV icon is the same for every status, while the status icon and background change
        // per branch.
        int transImg = R.drawable.transaction_tv;
        int status;
        int background;
        boolean isNew = false;

        // Status "000" marks success, "999" a reversal, and any other code a failure.
        if (transaction.getStatus().equals("000")) {

            Calendar cal = Calendar.getInstance();
            // The cutoff is five minutes before now, taken from the device clock.
            cal.add(Calendar.MINUTE, -5);
            Date before5Min = cal.getTime();

            try {
                // A success row is flagged new unless its date is before the cutoff. For example,
                // a row stamped 12:02 checked at 12:06 gives a cutoff of 12:01, which is not after
                // 12:02, so the row is new. A date equal to the cutoff also counts as new.
                if (!before5Min.after(inputDateTime.parse(transaction.getDate())))
                    isNew = true;
            } catch (ParseException e) {
                // If the date cannot be parsed, isNew stays false and the row is still built.
                e.printStackTrace();
            }

            status = R.drawable.ic_success;
            background = R.drawable.shape_transaction;
        } else if (transaction.getStatus().equals("999")) {
            status = R.drawable.ic_reversal;
            background = R.drawable.shape_transaction_reversal;
        } else {
            status = R.drawable.ic_failed;
            background = R.drawable.shape_transaction;
        }

        return new TransactionRow(transImg
                , String.format("ID: %s", transaction.getId())
                , transaction.getDate()
                , CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue())
                , transaction.getCreditCard()
                , transaction.getRecipient()
                , status
                , background
                , isNew);
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        // The subscriber number is shown under the phone hint label, and the amount is formatted
        // with two decimals.
        return new PaymentDetailsHeader(activity.getString(R.string.module_tv)
                , String.format("%s:", activity.getString(R.string.hint_phone))
                , transactionIntent.getSubNum()
                , CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount()));
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject rMessage, String requestID) throws JSONException {

        // getString throws JSONException when "Response" is missing, so the dialogs and the result
        // object are then skipped.
        if (rMessage.getString("Response").equals("000")) {
            showSuccessMessage(rMessage);
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(rMessage.getString("Response")));
        }

        // "TranID" and "Response" are required. "TicketID" is optional and becomes an empty string
        // when absent.
        return new TransactionResponseData(rMessage.getString("TranID")
                , rMessage.getString("Response")
                , requestID
                , rMessage.has("TicketID")
                ? rMessage.getString("TicketID")
                : "");
    }

    @Override
    public boolean canBePayedWithPromoCodes(){
        // Promo codes are not accepted for TV top-ups.
        return false;
    }

    @Override
    public TicketRow getTicketLayoutDetails(final Transaction transaction) {
        return null;
    }

    @Override
    public boolean shouldCreateTicket() {
        // No ticket is created, consistent with getTicketLayoutDetails returning null.
        return false;
    }
}
