package me.ixrora.digitalnikiosk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

/** Steps the service tests share: a user who can pay, spinners, messages, the hand-offs. */
public final class ServiceSteps {

    private ServiceSteps() {
    }

    /** A registered user with a card (put in the database until KioskHost.saveCard arrives), at home. */
    public static String userWithCard(KioskHost host) throws Exception {
        host.startApp();
        String phone = host.registerUser();
        AndroidApp.getInstance().getDb().addCreditCard(
                new CreditCard("Visa", "Marko Markovic", "4111111111111111", "12/30", "123"));
        host.back();
        host.openDrawerItem(R.drawable.menu_home);
        return phone;
    }

    /** The intent the app sent to another app (the dialer, the Play Store) last. */
    public static Intent toOtherApp(KioskHost host) throws Exception {
        int before = host.otherApps.size();
        host.runUntil(() -> host.otherApps.size() > before, 5000);
        return host.otherApps.get(host.otherApps.size() - 1);
    }

    /** Picks the item with this text, as the spinner's drop-down does. */
    public static void select(KioskHost host, Spinner spinner, String item) throws Exception {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                host.runUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /** The row at the position of the list, scrolled into view as a finger does. */
    public static View row(KioskHost host, RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the message (a snackbar's, for instance) to show on the screen. */
    public static void assertShown(KioskHost host, Activity activity, String message) throws Exception {
        host.runUntil(() -> KioskHost.visibleTexts(activity).contains(message), 5000);
    }

    /** The TransactionIntent of the PaymentActivity the app started last. */
    public static TransactionIntent handedToPayment() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra(Constants.INTENT_TRANSACTION);
    }

    /** Waits for the PDF viewer (started after PdfHelper's download) and returns its file's text. */
    public static String pdfShown(KioskHost host) throws Exception {
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        File file = new File(host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}
