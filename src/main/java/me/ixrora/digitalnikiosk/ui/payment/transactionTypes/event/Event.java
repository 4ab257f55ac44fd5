/*
 * Adapts the event payment kind to the shared transaction-type contract. It builds a header before
 * payment, a dialog and TransactionResponseData after the gateway replies, and rows for the
 * history and ticket lists. Its ticket row differs by offering a QR code, which is built on demand
 * from the stored transaction and shown in a transparent popup. A reply code of "000" counts as
 * success, and any other code is decoded into error text.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.event;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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

import net.glxn.qrgen.android.QRCode;

import org.json.JSONException;
import org.json.JSONObject;

import static me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper.formatValueWithTwoDecimals;

public class Event extends BaseTransaction implements TransactionType {
    public Event(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        // History rows show the recipient in the description slot rather than the transaction
        // description.
        return new TransactionRow(R.drawable.transaction_event,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                transaction.getRecipient(),
                getTransactionStatus(transaction.getStatus()));
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        // The ticket's description fills the subtitle, and the QR icon's click handler opens the
        // code popup for this transaction.
        return new TicketRow(R.drawable.ticket_event,
                String.format("ID: %s", transaction.getTicketId()),
                transaction.getDescription(),
                "",
                formatValueWithTwoDecimals(transaction.getValue()),
                R.drawable.qrcode,
                view -> showQRCode(transaction));
    }

    private void showQRCode(Transaction transaction) {
        // The payload joins a fixed prefix with the operator tag, code and ID using slashes, so
        // tag A, code X1 and ID 42 encode as event/A/X1/42.
        Bitmap myBitmap = QRCode.from("event" + "/" + transaction.getOperatorTag() + "/" + transaction.getCode() + "/" + transaction.getId()).bitmap();
        // The layout is inflated with no parent because the dialog, not a view group, will host
        // it.
        View popupDetailsView = LayoutInflater.from(activity).inflate(R.layout.dialog_qrcode, null);

        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setView(popupDetailsView);

        ImageView imageView = popupDetailsView.findViewById(R.id.qr_code_image);
        imageView.setImageBitmap(myBitmap);

        // The transparent window background and the animation style are set before show so they
        // apply when the popup first appears.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;
        alertDialog.show();
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent intent) {
        return new PaymentDetailsHeader(activity
                .getString(R.string.module_events), "", intent.getDesc(), formatValueWithTwoDecimals(intent.getAmount())
        );
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject ticketInfo, String module_code) throws JSONException {

        if (ticketInfo.getString("Response").equals("000")) {
            showSuccessMessage(ticketInfo);
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(ticketInfo.getString("Response")));
        }

        // Unlike EDelivery, the module code is passed through as the metadata and TicketID is
        // required, so a reply without TicketID throws JSONException.
        return new TransactionResponseData(
                ticketInfo.getString("TranID"),
                ticketInfo.getString("Response"),
                module_code,
                ticketInfo.getString("TicketID")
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
