/*
 * Implements the rent-a-car payment type. Its display data comes from a JSON object stored in the
 * transaction's code: the car type labels history and ticket rows. The full set of keys fills a
 * voucher dialog that opens when a ticket is tapped. On payment completion it shows a success or
 * error dialog and passes the server's response code back unchanged, using the caller's ticket
 * text as ticket metadata.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.rentacar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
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

public class Rentacar extends BaseTransaction implements TransactionType {

    public Rentacar(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        // If the code is not valid JSON or has no "carType" key, the JSONException is caught and
        // the vehicle text stays empty.
        String vehicle = "";
        try {
            JSONObject ticketMeta = new JSONObject(transaction.getCode());
            vehicle = ticketMeta.get("carType").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new TransactionRow(
                R.drawable.transaction_rentacar,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                vehicle,
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        // Same parsing as the history row, so a malformed code gives a ticket with an empty
        // vehicle label.
        String vehicle = "";
        try {
            JSONObject ticketMeta = new JSONObject(transaction.getCode());
            vehicle = ticketMeta.get("carType").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new TicketRow(
                R.drawable.ticket_rentacar,
                String.format("ID: %s", transaction.getTicketId()),
                vehicle,
                "",
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                R.drawable.vaucher,
                view -> {
                    // Tapping the ticket opens the voucher dialog built from the same code JSON.
                    showRentACarDetails(transaction);
                }
        );
    }

    private void showRentACarDetails(Transaction transaction) {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rent_a_car, null);
        final CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        // Gravity is set on the dialog window, while the background and animation are applied
        // further down, before show.
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setView(dialogView);

        JSONObject ticketMeta;
        // A LinkedHashMap keeps the keys in the order the JSON iterator returns them. A key whose
        // value cannot be read is still stored, with a null value.
        LinkedHashMap<String, String> keyValues = new LinkedHashMap<>();
        // The voucher's start and end lines read place, date and time. Dashes in each date become
        // dots, and a period follows the date before the time.
        try {
            ticketMeta = new JSONObject(transaction.getCode());
            Iterator<String> keys = ticketMeta.keys();
            while (keys.hasNext()) {
                String value = null;
                String key = keys.next();
                try {
                    value = ticketMeta.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                keyValues.put(key, value);
            }

            ((TextView) dialogView.findViewById(R.id.voucher_car)).setText(String.format(activity.getString(R.string.selected_car), keyValues.get("carType")));
            ((TextView) dialogView.findViewById(R.id.voucher_start)).setText(String.format("%s, %s. %s", keyValues.get("pickUpPlace"), keyValues.get("pickUpDate").replace("-", "."), keyValues.get("pickUpTime")));
            ((TextView) dialogView.findViewById(R.id.voucher_end)).setText(String.format("%s, %s. %s", keyValues.get("dropOffPlace"), keyValues.get("dropOffDate").replace("-", "."), keyValues.get("dropOffTime")));

            TextView voucherExtraKm = dialogView.findViewById(R.id.voucher_extra_km);
            // The extra-kilometre line is hidden only when the value is exactly the string "0";
            // any other value is shown after the additional-kms label.
            if (Objects.equals(keyValues.get("extraKM"), "0"))
                voucherExtraKm.setVisibility(View.GONE);
            else {
                voucherExtraKm.setVisibility(View.VISIBLE);
                voucherExtraKm.setText(String.format("%s%s", activity.getString(R.string.additional_kms), keyValues.get("extraKM")));
            }

        } catch (JSONException e) {
            // If the code fails to parse, the dialog still opens with whatever the layout shows by
            // default.
            e.printStackTrace();
        }

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;

        // The close control is the only listener set here for dismissing the voucher.
        dialogView.findViewById(R.id.close_popup).setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        // The header shows the module title, the vehicle label, the intent's description and the
        // amount to two decimals.
        return new PaymentDetailsHeader(
                activity.getString(R.string.module_rent_a_car),
                activity.getString(R.string.vehicle),
                transactionIntent.getDesc(),
                CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount()));
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String ticketText) throws JSONException {
        String status = responseData.getString("Response");

        // Success is decided by the response being "000"; showSuccessMessage comes from the base
        // class.
        if (status.equals("000"))
            showSuccessMessage(responseData);
        else {
            SweetDialog.errorDialog(activity, decodeStatus(responseData.getString("Response")));
        }

        // Unlike parking, the response code is returned as received. TicketID is optional and
        // becomes an empty string when absent, while TranID and Response must be present.
        return new TransactionResponseData(
                responseData.getString("TranID"),
                responseData.getString("Response"),
                ticketText,
                responseData.has("TicketID") ? responseData.getString("TicketID") : "");
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        // Rent-a-car payments cannot use promo codes but still produce a ticket.
        return false;
    }

    @Override
    public boolean shouldCreateTicket() {
        return true;
    }
}
