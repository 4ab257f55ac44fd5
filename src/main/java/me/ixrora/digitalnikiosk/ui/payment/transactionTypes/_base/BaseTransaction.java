/*
 * Base for transaction types. It keeps the activity used to read string resources and show
 * dialogs, and turns a payment response's status code into a row icon, a failure message or a
 * success dialog. Subclasses such as Assist call getTransactionStatus when building rows and
 * decodeStatus on failures. They call showSuccessMessage for code "000", and that method takes its
 * dialog body from checkForPromoCodeMessage.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTransaction {
    private final String INPUT_DATE_TIME_FORMAT = "dd.MM.yyyy. HH:mm";

    protected final BaseActivity activity;
    /**
     * Parses day, month and year followed by hours and minutes with no seconds; Locale.ENGLISH
     * keeps parsing independent of the device locale.
     */
    protected final SimpleDateFormat inputDateTime = new SimpleDateFormat(INPUT_DATE_TIME_FORMAT, Locale.ENGLISH);

    public BaseTransaction(BaseActivity mActivity) {
        this.activity = mActivity;
    }

    /**
     * Only the exact string "000" yields the success drawable; any other code, including an empty
     * string, yields the failed one. The status must be non-null because equals is called on it.
     */
    protected int getTransactionStatus(String status) {
        return status.equals("000") ? R.drawable.ic_success : R.drawable.ic_failed;
    }

    /**
     * The dialog body is the promo-code note or an empty string; when its callback fires, the
     * dialog is dismissed before navigating to the main screen's review page.
     */
    protected void showSuccessMessage(JSONObject response) {
        SweetDialog.successDialog(activity,
                activity.getString(R.string.payment_success),
                checkForPromoCodeMessage(response),
                sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    GoTo.main(activity, PAGE.LEAVE_A_REVIEW);
                });
    }

    /**
     * For example, {"PromoCode": true} gives the promo message, while a missing key, JSON null or
     * false gives an empty string. A value that getBoolean cannot read as a boolean throws, is
     * caught, and also leaves the message empty.
     */
    protected String checkForPromoCodeMessage(JSONObject response) {
        String message = "";
        try {
            boolean isPromo = !response.isNull("PromoCode") && response.getBoolean("PromoCode");

            if (isPromo)
                message = activity.getString(R.string.promo_code_received);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Several codes share one message, and any unlisted code falls to the parse error text. A null
     * status would make the string switch throw NullPointerException.
     */
    protected String decodeStatus(String status) {
        switch (status) {
            case "000":
                return activity.getString(R.string.payment_success);
            case "005":
            case "0N0":
            case "0T5":
            case "0T8":
                return activity.getString(R.string.payment_failed_bank);
            case "014":
            case "087":
            case "091":
            case "092":
                return activity.getString(R.string.payment_failed_card_number);
            case "030":
                return activity.getString(R.string.payment_failed_address);
            case "050":
            case "052":
            case "056":
            case "205":
                return activity.getString(R.string.payment_failed_service_operator);
            case "051":
                return activity.getString(R.string.payment_failed_no_funds);
            case "054":
                return activity.getString(R.string.payment_failed_card_expired);
            case "057":
                return activity.getString(R.string.payment_failed_ticket);
            case "074":
            case "095":
            case "099":
            case "300":
            case "301":
            case "302":
            case "501":
                return activity.getString(R.string.payment_failed_technical);
            case "0P9":
                return activity.getString(R.string.payment_failed_funds);
            default:
                return activity.getString(R.string.parse_error);
        }
    }
}
