/*
 * Describes phone top-up transactions for the payment flow: how a past top-up appears in the
 * history list, the header shown before paying, and how the payment response is handled. Unlike
 * Taxi and Transfer, it picks the row's status icon and background itself from the raw status
 * code. It also flags very recent successful top-ups with a pulsing indicator. Top-ups never
 * create tickets but can be paid with promo codes.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.topup;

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

public class Topup extends BaseTransaction implements TransactionType {
        public Topup(BaseActivity activity) {
            super(activity);
        }

        @Override
        public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
            // The cutoff is the device clock minus five minutes, taken once per call.
            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.add(Calendar.MINUTE, -5);
            Date fiveMin = timeCalendar.getTime();
            int icon, background;
            boolean pulseIndicator = false;

            // There are three cases. "000" gets the success icon; "999" gets the reversal icon on
            // its own reversal background; every other code gets the failed icon on the normal
            // background.
            if (transaction.getStatus().equals("000")) {
                // Successful top-ups from the last five minutes get a pulsing indicator
                try {
                    // A top-up dated at or after the cutoff pulses. For example, with the clock at
                    // 12:10 the cutoff is 12:05, so a top-up at 12:07 pulses and one at 12:04 does
                    // not. The date is parsed with the inherited inputDateTime format.
                    if (!fiveMin.after(inputDateTime.parse(transaction.getDate()))) {
                        pulseIndicator = true;
                    }
                } catch (ParseException e) {
                    // An unparseable date only costs the pulse; the row still shows the success
                    // icon and background.
                    e.printStackTrace();
                }
                icon = R.drawable.ic_success;
                background = R.drawable.shape_transaction;

            } else if (transaction.getStatus().equals("999")) {
                icon = R.drawable.ic_reversal;
                background = R.drawable.shape_transaction_reversal;
            } else {
                icon = R.drawable.ic_failed;
                background = R.drawable.shape_transaction;
            }

            return new TransactionRow(
                    R.drawable.transaction_topup,
                    String.format("ID: %s", transaction.getId()),
                    transaction.getDate(),
                    CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                    transaction.getCreditCard(),
                    transaction.getRecipient(),
                    icon,
                    background,
                    pulseIndicator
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
            // The label is the phone hint followed by a colon, paired with the intent's subNum.
            return new PaymentDetailsHeader(
                    activity.getString(R.string.module_topup),
                    String.format("%s:", activity.getString(R.string.hint_phone)),
                    transactionIntent.getSubNum(),
                    CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount())
            );
        }

        @Override
        public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String requestData) throws JSONException {
            // "000" shows the success message, and any other code shows the decoded status in an
            // error dialog. TranID and Response are required, and a missing TicketID becomes an
            // empty string.
            if (responseData.getString("Response").equals("000"))
                showSuccessMessage(responseData);
            else
                SweetDialog.errorDialog(activity, decodeStatus(responseData.getString("Response")));

            return new TransactionResponseData(responseData.getString("TranID"),
                    responseData.getString("Response"),
                    requestData,
                    responseData.has("TicketID") ? responseData.getString("TicketID") : ""
            );
        }
    }
