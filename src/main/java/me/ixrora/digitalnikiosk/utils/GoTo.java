/*
 * Static helpers that build intents and start screens of this app or system apps, putting each
 * screen's input under the extra keys that screen reads. Some helpers also finish the calling
 * Activity. Two start an activity for a result, so the caller receives the outcome in
 * onActivityResult.
 */
package me.ixrora.digitalnikiosk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import me.ixrora.digitalnikiosk.data.InsureTravelSelection;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.ui.sava.details.SavaDetailsActivity;
import me.ixrora.digitalnikiosk.ui.scanner.ScanActivity;
import me.ixrora.digitalnikiosk.ui.user.ActivationActivity;
import me.ixrora.digitalnikiosk.ui.web.WebActivity;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;

public class GoTo {

    public static void payment(Context context, TransactionIntent transactionIntent) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(Constants.INTENT_TRANSACTION, transactionIntent);
        // Without a set user the payment screen is not opened, and the call does nothing.
        if (UserHelper.isUserSet(context)) {
            context.startActivity(intent);
        }
    }

    public static void activationPage(Activity activity, String email, String name,String phone,String address,String zip) {
        Intent intent = new Intent(activity, ActivationActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address",address);
        intent.putExtra("zip",zip);
        activity.startActivity(intent);
        // The caller finishes so that back does not return to it.
        activity.finish();
    }

    public static void savaDetails(Context activity, InsureTravelSelection selection) {
        Intent intent = new Intent(activity, SavaDetailsActivity.class);
        intent.putExtra(Constants.SAVA_DETAILS, selection);
        activity.startActivity(intent);
    }

    public static void qrCodeScanner(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(Constants.INTENT_KEY_REQUEST_CODE, requestCode);
        // The request code goes both into the extras and into startActivityForResult, so the
        // scanner knows which flow started it and the caller gets the code back with the result.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void main(Activity activity, PAGE fragmentTag) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every existing activity in the task, making MainActivity
        // its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constants.INTENT_MAIN_PAGE_TAB, fragmentTag);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void pdfViewer(Context context, String path) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra(Constants.DOCUMENT_URI_ARGUMENT, path);
        context.startActivity(intent);
    }

    /**
     * The "title" and "url" keys must match what WebActivity reads.
     */
    public static void web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void dialer(Context context, String telephoneNumber) {
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + telephoneNumber));
        context.startActivity(intent);
    }

    public static void contacts(Activity activity) {
        // Picks from phone-number rows, so the returned URI points at a single number.
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(pickContactIntent, Constants.REQUEST_PICK_CONTACT);
    }

    public static void messages(Activity activity, String telephoneNumber, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The recipient and text travel as the "address" and "sms_body" extras rather than in the
        // URI.
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("address", telephoneNumber);
        sendIntent.putExtra("sms_body", text);
        activity.startActivity(sendIntent);
    }
}
