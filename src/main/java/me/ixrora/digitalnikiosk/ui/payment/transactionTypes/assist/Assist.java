/*
 * Assist transaction type. It builds the payment header, reacts to the payment response with a
 * success or error dialog, and maps a stored Transaction to a transaction row and a ticket row
 * whose expiry is one year after the transaction date. Assist can create tickets but cannot be
 * paid with promo codes. Status handling and dialogs come from BaseTransaction.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.assist;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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

public class Assist extends BaseTransaction implements TransactionType {

    public Assist(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent mTransaction) {
        // The service title comes from the module_assists string, the label slot gets the
        // transaction id, the details slot the sub-number, and the amount is formatted with two
        // decimals.
        return new PaymentDetailsHeader(activity.getString(R.string.module_assists),
                mTransaction.getId(),
                mTransaction.getSubNum(),
                CurrencyHelper.formatValueWithTwoDecimals(mTransaction.getAmount()));
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String meta) throws JSONException {
        // getString throws JSONException when Response is missing, and the declared throws passes
        // that to the caller before any dialog is shown.
        if (response.getString("Response").equals("000")) {
            // show the success message
            showSuccessMessage(response);
        } else {
            // detail the request error
            SweetDialog.errorDialog(activity, decodeStatus(response.getString("Response")));
        }

        // Built after the dialog, so a missing TranID still throws once the user has seen the
        // result; a missing TicketID becomes an empty string.
        return new TransactionResponseData(response.getString("TranID"),
                response.getString("Response"),
                meta,
                response.has("TicketID") ? response.getString("TicketID") : "");
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction mTransaction) {

        // The recipient column puts the code on one line and the recipient in parentheses on the
        // next.
        return new TransactionRow(R.drawable.transaction_assistance,
                String.format("ID: %s", mTransaction.getId()),
                mTransaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(mTransaction.getValue()),
                mTransaction.getCreditCard(),
                String.format("%s\n(%s)", mTransaction.getCode(), mTransaction.getRecipient()),
                getTransactionStatus(mTransaction.getStatus()));
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction mTransaction) {
        String endsAt = "";
        try {
            // The input pattern expects seconds, so a date without them throws ParseException and
            // leaves endsAt empty.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);

            Date d = dateFormat.parse(mTransaction.getDate());
            Calendar c = Calendar.getInstance();
            c.setTime(d);

            // Ticket is active for one year
            c.add(Calendar.YEAR, 1);

            // Adding one calendar year keeps day and month, except that a leap day becomes the
            // last day of February. The result, without a time, is substituted into the ends
            // string.
            endsAt = String.format(activity.getString(R.string.ends), outputFormat.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new TicketRow(R.drawable.ticket_assistance,
                String.format("ID: %s", mTransaction.getTicketId()),
                String.format("%s (%s)", mTransaction.getCode(), mTransaction.getRecipient()),
                endsAt,
                CurrencyHelper.formatValueWithTwoDecimals(mTransaction.getValue())
        );
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        // Assist payments cannot use promo codes.
        return false;
    }

    @Override
    public boolean shouldCreateTicket() {
        // Every Assist transaction gets a ticket row.
        return true;
    }
}
