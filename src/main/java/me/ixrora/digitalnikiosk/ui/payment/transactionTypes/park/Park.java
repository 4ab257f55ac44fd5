/*
 * Implements the parking payment type: it formats parking entries for the transaction history and
 * ticket lists, builds the payment header, and handles the payment result. getPaymentDetailsHeader
 * stores the plates from the payment intent in a field, and the later steps all read that field:
 * the success dialog, the check for existing insurance and the insurance offer. So the header must
 * be built before onPaymentTransactionCompleted runs. After a successful payment it sets a
 * reminder alarm and shows a success dialog. Closing that dialog leads either to an insurance
 * offer or to the review page.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes.park;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.SkipInsurance;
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
import me.ixrora.digitalnikiosk.ui.uniqa.insurepark.InsureParkActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.MyAlarm;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Park extends BaseTransaction implements TransactionType {
    /**
     * Plates for the current payment, stored by getPaymentDetailsHeader and read later when
     * matching insurance purchases and skip counters.
     */
    private String plates;

    public Park(BaseActivity activity) {
        super(activity);
    }

    @Override
    public TransactionRow getTransactionLayoutDetails(Transaction transaction) {
        // The detail text puts the recipient in parentheses on a second line under the
        // description.
        return new TransactionRow(
                R.drawable.transaction_parking,
                String.format("ID: %s", transaction.getId()),
                transaction.getDate(),
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                transaction.getCreditCard(),
                String.format("%s\n(%s)", transaction.getDescription(), transaction.getRecipient()),
                getTransactionStatus(transaction.getStatus())
        );
    }

    @Override
    public TicketRow getTicketLayoutDetails(Transaction transaction) {
        int marker;
        // "III" must be tested before "II", because any text containing "III" also contains "II".
        // For example, "Zona III" would otherwise get the yellow marker. Text containing neither
        // gets red.
        if (transaction.getDescription().contains("III"))
            marker = R.drawable.ic_zone_green;
        else if (transaction.getDescription().contains("II"))
            marker = R.drawable.ic_zone_yellow;
        else
            marker = R.drawable.ic_zone_red;

        return new TicketRow(
                R.drawable.ticket_parking,
                String.format("ID: %s", transaction.getTicketId()),
                transaction.getDescription(),
                "",
                CurrencyHelper.formatValueWithTwoDecimals(transaction.getValue()),
                marker,
                view -> {
                    // Tapping a ticket shows the transaction's code in a dialog with a single OK
                    // button.
                    CustomAlertDialog dialog = new CustomAlertDialog(activity);
                    dialog.setMessage(transaction.getCode());
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok), (d, w) -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
        );
    }

    @Override
    public PaymentDetailsHeader getPaymentDetailsHeader(TransactionIntent transactionIntent) {
        // Kept for use after payment completes, since the completion callback does not receive the
        // intent.
        plates = transactionIntent.getSubNum();

        return new PaymentDetailsHeader(
                activity.getString(R.string.module_parking),
                transactionIntent.getDesc(),
                transactionIntent.getSubNum(),
                CurrencyHelper.formatValueWithTwoDecimals(transactionIntent.getAmount()));
    }

    @Override
    public TransactionResponseData onPaymentTransactionCompleted(JSONObject responseData, String ticketText) throws JSONException {
        String response;

        // "000" is the only response this method treats as success, and only then are the alarm
        // and the success dialog shown.
        if (responseData.getString("Response").equals("000")) {
            response = responseData.getString("Response");

            // The alarm is set before the dialog appears, so the reminder is scheduled even if the
            // user never closes the dialog.
            setAlarm();
            showParkingDetails(responseData);
        } else {
            // Response "205" gets the dedicated limit message; every other failure code is turned
            // into text by decodeStatus.
            if (responseData.getString("Response").equals("205")) {
                SweetDialog.errorDialog(activity, activity.getString(R.string.message_limit));
            } else {
                SweetDialog.errorDialog(activity, decodeStatus(responseData.getString("Response")));
            }
            // Every failure is reported to the caller as "101", whatever code the server sent; the
            // original code only appears in the error dialog.
            response = "101";
        }

        // JSONObject.getString throws JSONException when a key is missing, so TranID, TicketMeta
        // and TicketID must be present even in failure responses.
        return new TransactionResponseData(
                responseData.getString("TranID"),
                response,
                responseData.getString("TicketMeta"),
                responseData.getString("TicketID"));
    }

    protected void showParkingDetails(JSONObject response) throws JSONException {
        // The ticket metadata is the dialog text; when the PromoCode flag is true, a promo-code
        // notice follows after a blank line. getBoolean throws if the flag is absent.
        String message = response.getBoolean("PromoCode") ? response.getString("TicketMeta") + "\n\n" + activity.getString(R.string.promo_code_received) : response.getString("TicketMeta");
        SweetDialog.successDialog(activity, activity.getString(R.string.payment_success), message, dialog -> {
            dialog.dismiss();
            // The insurance offer appears only while the skip count for these plates is below
            // SkipInsurance.max and no recent insurance purchase exists; otherwise the user goes
            // to the review page.
            if (Preferences.getSkipCounterFor(plates) < SkipInsurance.max && !haveInsuranceForSelectedPlates())
                showInsurancePopup();
            else
                GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
        });
    }

    /**
     * Returns true when the stored transactions contain an "insurepark" purchase for the same
     * plates, with status "000", dated within the last year.
     */
    private boolean haveInsuranceForSelectedPlates() {
        ArrayList<Transaction> insuranceTransactions = new ArrayList<>();

        // If plates is null, String.equals returns false for every recipient, so nothing matches
        // and the method returns false.
        for (Transaction transaction : AndroidApp.getInstance().getAllTransactions()) {
            if (transaction.getModule().equals("insurepark")
                    && transaction.getRecipient().equals(plates)
                    && transaction.getStatus().equals("000")) {
                insuranceTransactions.add(transaction);
            }
        }

        for (Transaction transaction : insuranceTransactions) {
            if (transaction.getDate() != null) {
                Calendar cal = Calendar.getInstance();
                // The cutoff is the current moment minus one calendar year, including the time of
                // day.
                cal.add(Calendar.YEAR, -1);
                Date yearBefore = cal.getTime();
                // Dates are parsed as day.month.year with no time, so each purchase counts as
                // midnight on its day.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);

                try {
                    Date date = sdf.parse(transaction.getDate());
                    // A purchase eleven months old passes and one thirteen months old does not. A
                    // purchase on the same calendar day one year ago parses to midnight, which is
                    // before the cutoff, so it does not count.
                    if (date.after(yearBefore)) {
                        Log.d("LOG", "postoji kupljeno osiguranje, ne radi nista");
                        return true;
                    }
                } catch (ParseException e) {
                    // An unparseable date is logged and skipped, and the loop goes on to the
                    // remaining purchases.
                    e.printStackTrace();
                }
            }
        }

        // Also reached when there are no matching purchases or none of them has a usable date.
        return false;
    }

    private void showInsurancePopup() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_uniqa, null);
        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);

        alertDialog.setView(dialogView);
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Declining records one more skip for these plates; enough skips stop the offer in
            // showParkingDetails.
            Preferences.addSkipFor(plates);
            GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
        });

        dialogView.findViewById(R.id.proceed).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Proceeding opens the insurance screen instead of the review page, and records no
            // skip.
            activity.startActivity(new Intent(activity, InsureParkActivity.class));
        });

        // "Don't ask again" appears only from the fourth recorded skip onward, when the counter is
        // greater than 3. Choosing it stores a permanent skip instead of adding to the counter.
        if (Preferences.getSkipCounterFor(plates) > 3) {
            dialogView.findViewById(R.id.dont_ask_me_again).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.dont_ask_me_again).setOnClickListener(view -> {
                alertDialog.dismiss();
                Preferences.setPermanentSkipFor(plates);
                GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
            });
        } else {
            dialogView.findViewById(R.id.dont_ask_me_again).setVisibility(View.GONE);
        }

        // The transparent window background means only the inflated layout is drawn, not the
        // default dialog background.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;

        alertDialog.show();
    }

    @Override
    public boolean canBePayedWithPromoCodes() {
        // Parking payments accept promo codes and produce a ticket.
        return true;
    }

    @Override
    public boolean shouldCreateTicket() {
        return true;
    }

    private void setAlarm() {
        Intent alarm = new Intent(activity, MyAlarm.class);
        alarm.putExtra("ALARM_TITLE", activity.getString(R.string.parking_times_up));
        // With the same request code and an equivalent intent, getBroadcast returns the same
        // PendingIntent. Setting it again therefore replaces the earlier alarm, so a new parking
        // payment restarts the countdown.
        PendingIntent recurringAlarm = PendingIntent.getBroadcast(activity, 12, alarm, 0);

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The delay is 55 × 60 × 1000 = 3,300,000 ms, which is 55 minutes from payment. RTC_WAKEUP
        // wakes the device when the alarm fires.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (55 * 60 * 1000), recurringAlarm);
    }
}
