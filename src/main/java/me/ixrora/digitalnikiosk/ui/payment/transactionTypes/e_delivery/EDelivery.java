/*
 * Adapts the e-delivery payment kind to the shared transaction-type contract. It builds the header
 * shown before paying, turns the payment gateway's JSON reply into a dialog plus a
 * TransactionResponseData, and builds the rows for the transaction history and ticket lists. The
 * methods share no state of their own; each reads only its argument and the activity kept by
 * BaseTransaction. A reply code of "000" counts as success, and any other code is turned into
 * error text by decodeStatus.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.e_delivery;

import android.content.DialogInterface;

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
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

import static me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper.formatValueWithTwoDecimals;

public class EDelivery extends BaseTransaction implements TransactionType {
    public EDelivery(BaseActivity activity) {
        super(activity);
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent intent) {
        // The account-number label is shown only when there is a description for it to label, so
        // an empty description leaves both the label and the value blank.
        String number = "";
        if (!intent.getDesc().isEmpty() ) {
            number = activity.getString(R.string.account_no);
        }
        return new PaymentDetailsHeader(activity.getString(R.string.e_delivery_title)
                ,number,
                intent.getDesc(),
                formatValueWithTwoDecimals(intent.getAmount()));
    }


    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject ticketInfo,
            String module_code)throws JSONException {
        // Each getString throws JSONException when its key is missing, and that exception leaves
        // the method through its throws clause rather than being handled here.
        if (ticketInfo.getString("Response").equals("000")) {
            showSuccessMessage(ticketInfo);
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(ticketInfo.getString("Response")));
        }

        // TranID, Response and TicketMeta must be present, while TicketID is optional and becomes
        // an empty string when the reply has no such key.
        return new TransactionResponseData(
                ticketInfo.getString("TranID"),
                ticketInfo.getString("Response"),
                ticketInfo.getString("TicketMeta"),
                ticketInfo.has("TicketID") ? ticketInfo.getString("TicketID") : ""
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

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        String description;
        // An empty description falls back to the module title; otherwise the account label is
        // prefixed, so a description of 12345 becomes the account label, a space, then 12345.
        if (transaction.getDescription().isEmpty()) {
            description = activity.getString(R.string.e_delivery_title);
        } else {
            description = activity.getString(R.string.account_no) + " " + transaction.getDescription();
        }
        return new TransactionRow(R.drawable.transaction_e_delivery,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                description,
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        String subTitle;
        if (transaction.getDescription().isEmpty()) {
            subTitle = activity.getString(R.string.e_delivery_title);
        } else {
            subTitle = activity.getString(R.string.account_no) + " " + transaction.getDescription();
        }

        // The third text slot is left empty, and the info icon opens a dialog that shows the
        // transaction's code.
        return new TicketRow(R.drawable.ticket_e_delivery,
                String.format("ID: %s", transaction.getTicketId()),
                subTitle,
                "",
                formatValueWithTwoDecimals(transaction.getValue()),
                R.drawable.ic_info,
                view -> {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                    alertDialog.setMessage(transaction.getCode());
                    // The OK button only dismisses the dialog; nothing else runs on close.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), (dialogInterface, i) -> alertDialog.dismiss());
                    alertDialog.show();
                });
    }
}
