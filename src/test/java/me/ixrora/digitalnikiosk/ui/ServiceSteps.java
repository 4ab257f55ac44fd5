package me.ixrora.digitalnikiosk.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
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
        host.startApp();
        return phone;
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

    /**
     * Waits for the app to start the PDF viewer (after PdfHelper's download) and returns the text
     * of the file handed to it.
     */
    public static String pdfShown() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no PDF viewer started");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}
