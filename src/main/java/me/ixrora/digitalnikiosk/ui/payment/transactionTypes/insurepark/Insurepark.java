/*
 * Adapts the insurance payment kind, tied to a plate number, to the shared transaction-type
 * contract. Unlike its sibling types it keeps state: getPaymentDetailsHeader stores the plates
 * from the intent, and onPaymentTransactionCompleted later reads them for the success message. The
 * header must therefore be built on the same instance before the payment completes. Ticket rows
 * derive an end date one year after purchase, and a successful payment sends the user to the
 * tickets page.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insurepark;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

import static me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper.formatValueWithTwoDecimals;

public class Insurepark extends BaseTransaction implements TransactionType {
    /**
     * Set by getPaymentDetailsHeader and read by onPaymentTransactionCompleted; it stays null if
     * the header was never built on this instance.
     */
    private String plates;

    public Insurepark(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        return new TransactionRow(R.drawable.transaction_uniqa,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                activity.getString(R.string.insure_park_plates, transaction.getRecipient()),
                getTransactionStatus(transaction.getStatus()));
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        String dateOfExpire = "";
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outputSdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);
            // The stored date must match the pattern day.month.year. followed by
            // hours:minutes:seconds, otherwise parse throws ParseException.
            Date dateOfPurchase = inputSdf.parse(transaction.getDate());

            // The insurance is valid for one year after purchase
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateOfPurchase);
            // Adding one year keeps the day and month and raises the year by one, and the output
            // pattern drops the time, so the end text shows only day, month and year.
            calendar.add(Calendar.YEAR, 1);
            dateOfExpire = String.format(activity.getString(R.string.ends), outputSdf.format(calendar.getTime()));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return new TicketRow(R.drawable.ticket_uniqa,
                String.format("ID: %s", transaction.getTicketId()),
                String.format(activity.getString(R.string.insure_park_plates), transaction.getRecipient()),
                dateOfExpire,
                formatValueWithTwoDecimals(transaction.getValue())
        );
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent intent) {
        // Kept here because the completion callback receives no intent and needs the plates for
        // its success text.
        plates = intent.getSubNum();
        return new PaymentDetailsHeader(activity.getString(R.string.uniqa_insurance),
                activity.getString(R.string.legal_protection),
                intent.getSubNum(),
                formatValueWithTwoDecimals(intent.getAmount()));
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject response, String meta) throws JSONException {
        if (response.getString("Response").equals("000")) {
            // On success a plate-specific dialog replaces the generic showSuccessMessage used by
            // the other types.
            showSuccessPaymentInsurePark(plates);
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(response.getString("Response")));
        }
        // The meta argument is returned as given, and TicketID falls back to an empty string when
        // absent.
        return new TransactionResponseData(
                response.getString("TranID"),
                response.getString("Response"),
                meta,
                response.has("TicketID") ? response.getString("TicketID") : ""
        );
    }

    private void showSuccessPaymentInsurePark(String plates) {

        SweetDialog.successDialog(activity, activity.getString(R.string.payment_success),
                String.format(activity.getString(R.string.insure_park_success), plates),
                dialog -> {
                    // The dialog is dismissed first, and then GoTo.main opens the main screen on
                    // its tickets page.
                    dialog.dismiss();
                    GoTo.main(activity, PAGE.TICKETS);
                }
        );
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        return true;
    }

    @Override
    public boolean shouldCreateTicket() {
        return true;
    }
}
