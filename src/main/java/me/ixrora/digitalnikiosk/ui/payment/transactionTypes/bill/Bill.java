/*
 * Handles bill payments in the payment flow. It builds the history row and the payment header for
 * a bill and reacts to the gateway's JSON result. It can also chain a follow-up donation. On a
 * "000" response with a usable Donate block, it shows a donation dialog whose options come from
 * that block. Otherwise it shows a success dialog whose second button opens the receipt PDF.
 * Picking a donation amount closes that dialog and queues a new TransactionIntent on the hosting
 * PaymentActivity.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.bill;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.google.gson.Gson;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Donate;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.DialogDonateBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.payment.DonateAdapter;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.BaseTransaction;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TicketRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionRow;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PermissionsHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.LinearLayoutPagerManager;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to DonateAdapter as the listener, so taps on a donation option arrive at
 * onDonationButtonClicked.
 */
public class Bill extends BaseTransaction implements TransactionType, DonateAdapter.Listener {
    /**
     * Set only by showDonatePopup and dismissed by onDonationButtonClicked, so a donation click is
     * only valid after the popup has been shown; before that the field is null.
     */
    private CustomAlertDialog cardDialog;

    public Bill(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        // Description and recipient are joined with a newline, so the row shows them on two lines,
        // e.g. "Electricity\nCompany" for those two values.
        return new TransactionRow(
                R.drawable.transaction_bill,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                String.format("%s\n%s", transaction.getDescription(), transaction.getRecipient()),
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        // Bills produce no ticket row, which matches shouldCreateTicket returning false.
        return null;
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        // Unlike Course and Donate, the title comes from the intent's own description and the
        // number shown is its sub number, labelled as a reference number followed by a colon.
        String title = transactionIntent.getDesc();
        String id = activity.getString(R.string.reference_number);
        String number = transactionIntent.getSubNum();
        String value = CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount());

        return new PaymentDetailsHeader(title, String.format("%s:", id), number, value);
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject object, String receipt) throws JSONException {
        // Read before the response check, so a result without TranID throws JSONException even for
        // failed payments.
        String tranID = object.getString("TranID");
        // Only the exact string "000" takes the success path; every other code goes to the error
        // dialog text produced by decodeStatus.
        if (object.getString("Response").equals("000")) {
            if (object.has("Donate")) {
                Gson g = new Gson();
                // This Donate is the data model parsed with Gson from the nested object, not the
                // Donate transaction type in the donate package.
                Donate donate = g.fromJson(object.get("Donate").toString(), Donate.class);
                // Both messages and values are dereferenced in showDonatePopup, so a Donate block
                // missing either falls back to the plain success dialog.
                if (donate.getMessages() != null && donate.getValues() != null)
                    showDonatePopup(donate, tranID);
                else
                    showSuccessPopup(object, tranID);
            } else {
                showSuccessPopup(object, tranID);
            }

        } else {
            SweetDialog.errorDialog(activity, decodeStatus(object.getString("Response")));
        }

        // TicketID is optional for bills and becomes an empty string when absent.
        return new TransactionResponseData(tranID, object.getString("Response"), receipt, object.has("TicketID") ? object.getString("TicketID") : "");
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        return false;
    }

    @Override
    public boolean shouldCreateTicket() {
        return false;
    }

    /**
     * The parameter receives the transaction ID from onPaymentTransactionCompleted, not the
     * receipt string passed to that method.
     */
    private void showSuccessPopup(JSONObject object, String receipt) {
        SweetDialog.successPaymentDialog(activity, activity.getString(R.string.payment_success), checkForPromoCodeMessage(object), activity.getString(R.string.show_bill), sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
        }, sweetAlertDialog -> {
            // This callback leaves the dialog open, so the user can still press the first button
            // and continue to the review page afterwards.
            openReceipt(receipt);
        });
    }

    private void openReceipt(String receipt) {
        // When storage permissions are missing, this call only requests them and opens nothing, so
        // the user has to tap the button again.
        if (PermissionsHelper.havePermissions(activity, PermissionsHelper.STORAGE_PERMISSIONS)) {
            PdfHelper.openReceipt(activity, receipt);
        } else {
            PermissionsHelper.requestStoragePermission(activity);
        }
    }

    private void showDonatePopup(Donate donate, String receipt) {
        DialogDonateBinding b = DialogDonateBinding.inflate(LayoutInflater.from(activity));
        cardDialog = new CustomAlertDialog(activity);
        cardDialog.setView(b.getRoot());

        b.showBillBtn.setOnClickListener(view -> {
            openReceipt(receipt);
        });

        // The message defaults to getMe() and is replaced by the English text only when the stored
        // language is exactly "en".
        String msg = donate.getMessages().getMe();
        if (Preferences.getSelectedLanguage().equals("en"))
            msg = donate.getMessages().getEn();
        b.title.setText(msg);

        b.closeBtn.setOnClickListener(view -> {
            cardDialog.dismiss();
            GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
        });

        // The number of donation values is handed to the layout manager along with the values list
        // given to the adapter.
        b.options.setLayoutManager(new LinearLayoutPagerManager(activity, 0, false, donate.getValues().size()));
        b.options.setAdapter(new DonateAdapter(this, donate.getValues()));

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cardDialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;
        // The popup cannot be dismissed by back or an outside tap, so it only closes through
        // closeBtn or a donation choice.
        cardDialog.setCancelable(false);
        cardDialog.show();
    }

    @Override
    public void onDonationButtonClicked(int amount) {
        // The cast below throws ClassCastException if this Bill was built with an activity other
        // than PaymentActivity.
        cardDialog.dismiss();

        ((PaymentActivity) activity).addNewTransactions(new TransactionIntent(
                String.valueOf(amount),
                AndroidApp.getInstance().getCurrentUser().getPhone(),
                "2BI",
                "donate",
                "",
                "Digitalni Kiosk"
        ));
    }
}
