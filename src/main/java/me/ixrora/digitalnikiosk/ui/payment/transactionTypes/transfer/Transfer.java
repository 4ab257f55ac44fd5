/*
 * Describes transfer bookings for the payment flow, the only type here that creates tickets.
 * Booking details live in a JSON string in the transaction's extra1 field. The history row and the
 * ticket both read pickUpPlace and dropOffPlace from it, and tapping a ticket opens a dialog built
 * from the whole object: car type, dates, times, extras and chauffeur options. The payment header
 * shows the intent's description, and promo codes are not accepted.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.transfer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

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

import org.json.JSONException;
import org.json.JSONObject;

public class Transfer extends BaseTransaction implements TransactionType {
    public Transfer(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        // This stays empty when extra1 is not valid JSON or lacks either place key, because get
        // throws JSONException for a missing key and the exception is only logged.
        String pickUpDetails = "";
        try {
            JSONObject extraData = new JSONObject(transaction.getExtra1());
            // For example, pickUpPlace "Airport" and dropOffPlace "Center" give "Airport -
            // Center", shown in the slot where Taxi and Topup show the recipient.
            pickUpDetails = String.format("%s - %s", extraData.get("pickUpPlace").toString(),
                    extraData.get("dropOffPlace").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new TransactionRow(
                R.drawable.transaction_transfer,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                pickUpDetails,
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        String pickUpDetails = "";
        try {
            JSONObject extraData = new JSONObject(transaction.getExtra1());
            pickUpDetails = String.format("%s - %s", extraData.get("pickUpPlace").toString(),
                    extraData.get("dropOffPlace").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ticket shows the ticket id, not the transaction id, and its third text is empty. The
        // click listener captures this transaction, so the dialog rebuilds its content from extra1
        // on every tap.
        return new TicketRow(
                R.drawable.ticket_transfer,
                String.format("ID: %s", transaction.getTicketId()),
                pickUpDetails,
                "",
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                R.drawable.vaucher,
                view -> showTransferDetails(transaction)
        );
    }

    private void showTransferDetails(Transaction transaction) {
        View popupLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_transfer, null);
        CustomAlertDialog builder = new CustomAlertDialog(activity);
        builder.getWindow().setGravity(Gravity.CENTER);
        builder.setView(popupLayout);

        // LinkedHashMap keeps the keys in the JSON iteration order. If getString throws for a key,
        // that key is stored with a null value and the loop goes on.
        Map<String, String> keyValues = new LinkedHashMap<>();
        try {
            JSONObject extraData = new JSONObject(transaction.getExtra1());
            Iterator<String> iter = extraData.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = null;
                try {
                    value = extraData.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                keyValues.put(key, value);
            }

            TextView car = popupLayout.findViewById(R.id.voucher_car);
            // selected_car is a format string that receives carType; a missing key is printed as
            // "null".
            String car_type = String.format(activity.getString(R.string.selected_car), keyValues.get("carType"));
            car.setText(car_type);

            TextView voucher_start = popupLayout.findViewById(R.id.voucher_start);
            // pickUpDate must be present, or requireNonNull throws NullPointerException, which the
            // JSONException handler below does not catch. Every dash in the date becomes a dot,
            // giving "place, date. time".
            voucher_start.setText(String.format("%s, %s. %s", keyValues.get("pickUpPlace"),
                    Objects.requireNonNull(keyValues.get("pickUpDate")).replace("-", "."), keyValues.get("pickUpTime")));

            TextView voucher_end = popupLayout.findViewById(R.id.voucher_end);
            // The drop-off line uses the same layout and the same precondition, with dropOffDate.
            voucher_end.setText(String.format("%s, %s. %s", keyValues.get("dropOffPlace"),
                    Objects.requireNonNull(keyValues.get("dropOffDate")).replace("-", "."), keyValues.get("dropOffTime")));

            TextView voucher_extra = popupLayout.findViewById(R.id.voucher_extra);
            // The extras line is hidden only when extraH and extraKM are both exactly "0". A
            // missing key compares unequal, so the line is then shown.
            if (Objects.equals(keyValues.get("extraH"), "0") && Objects.equals(keyValues.get("extraKM"), "0")) {
                voucher_extra.setVisibility(View.GONE);
            } else {
                voucher_extra.setVisibility(View.VISIBLE);
                voucher_extra.setText(String.format("%s%s,\n%s%s", activity.getString(R.string.additional_hs),
                        keyValues.get("extraH"), activity.getString(R.string.additional_kms), keyValues.get("extraKM")));
            }

            TextView voucher_chauffeur = popupLayout.findViewById(R.id.voucher_chauffeur);
            LinearLayout voucher_chaufer_lyt = popupLayout.findViewById(R.id.voucher_chauffeur_lyt);
            // parseBoolean is true only for "true" in any letter case, so an absent flag or any
            // other value hides the chauffeur section. When both flags are true, chaufeurFull
            // takes precedence.
            if (Boolean.parseBoolean(keyValues.get("chaufeurFull")) || Boolean.parseBoolean(keyValues.get("chaufeur"))) {
                voucher_chaufer_lyt.setVisibility(View.VISIBLE);
                if (Boolean.parseBoolean(keyValues.get("chaufeurFull"))) {
                    voucher_chauffeur.setText(R.string.additional_10h_250km);
                } else if (Boolean.parseBoolean(keyValues.get("chaufeur"))) {
                    voucher_chauffeur.setText(R.string.additional_6h_100km);
                }
            } else {
                voucher_chaufer_lyt.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The styling is set before show(), so the first display already uses the transparent
        // background and the details_animation style.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.getWindow().getAttributes().windowAnimations = R.style.details_animation;

        View dismissPopup = popupLayout.findViewById(R.id.close_popup);

        dismissPopup.setOnClickListener(view -> builder.dismiss());
        builder.show();
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        // The second label is empty, and the value comes from the intent's description rather than
        // subNum.
        return new PaymentDetailsHeader(activity.getString(R.string.module_transfers),
                "",
                transactionIntent.getDesc(),
                CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount())
        );
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String requestData) throws JSONException {
        // "000" shows the success message, and other codes show the decoded status in an error
        // dialog. A missing TicketID becomes an empty string.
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

    @Override
    public boolean shouldCreateTicket() {
        // This is the only type in these files that returns true, matching its non-null TicketRow.
        return true;
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        return false;
    }
}
