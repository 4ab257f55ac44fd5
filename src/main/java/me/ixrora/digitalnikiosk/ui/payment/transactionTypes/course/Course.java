/*
 * Handles course payments. These are the only type here that creates tickets. Each ticket row has
 * a button that opens a dialog with a QR code built from the transaction's operator tag, code and
 * ID. The payment header uses the courses module title and shows the intent's description as its
 * number. The completion handler shows either a success or an error dialog. It returns the
 * gateway's transaction ID, response code and ticket ID, and it requires the response to contain a
 * TicketID.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.course;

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
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import net.glxn.qrgen.android.QRCode;

import org.json.JSONException;
import org.json.JSONObject;

public class Course extends BaseTransaction implements TransactionType {
    public Course(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        return new TransactionRow(
                R.drawable.transaction_course,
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
        // The subtitle slot is left empty; the description, value and a QR icon fill the rest, and
        // tapping the row opens the code dialog.
        return new TicketRow(
                R.drawable.ticket_course,
                String.format("ID: %s", transaction.getTicketId()),
                transaction.getDescription(),
                "",
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                R.drawable.qrcode,
                onClick -> {
                    showQRCode(transaction);
                }
        );
    }

    private void showQRCode(Transaction transaction) {
        // The QR payload joins three fields under a course prefix, e.g. operator tag "A", code
        // "12" and ID "7" give "course/A/12/7".
        Bitmap qrCodeBitmap = QRCode.from(String.format("course/%s/%s/%s", transaction.getOperatorTag(), transaction.getCode(), transaction.getId())).bitmap();

        View qrCodeView = LayoutInflater.from(activity).inflate(R.layout.dialog_qrcode, null);

        // A new dialog is created on each tap and kept only locally, unlike Bill's field; it stays
        // cancelable because setCancelable is never called.
        CustomAlertDialog cardDialog = new CustomAlertDialog(activity);
        cardDialog.getWindow().setGravity(Gravity.CENTER);
        cardDialog.setView(qrCodeView);
        ((ImageView) qrCodeView.findViewById(R.id.qr_code_image)).setImageBitmap(qrCodeBitmap);

        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cardDialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;
        cardDialog.show();
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        String title = activity.getString(R.string.module_courses);
        // The label is left empty here, so only the description appears as the header's number.
        String id = "";
        String number = transactionIntent.getDesc();
        String value = CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount());

        return new PaymentDetailsHeader(title, id, number, value);
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject object, String receipt) throws JSONException {
        // Only the exact string "000" counts as success; any other code shows decodeStatus's error
        // text.
        if (object.getString("Response").equals("000")) {
            showSuccessMessage(object);
        } else {
            SweetDialog.errorDialog(activity, decodeStatus(object.getString("Response")));
        }

        // Unlike Bill and Donate, TicketID is read with getString and no has() check, so a
        // response without it throws JSONException even after a failed payment.
        return new TransactionResponseData(object.getString("TranID"), object.getString("Response"), receipt, object.getString("TicketID"));
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        return false;
    }

    @Override
    public boolean shouldCreateTicket() {
        // True here, while Bill and Donate return false, which is why getTicketLayoutDetails
        // returns a real row for this type.
        return true;
    }
}
