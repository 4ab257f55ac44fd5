package me.ixrora.digitalnikiosk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import apistub.State;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

/** Steps the service tests share: a user who can pay, spinners, messages, the hand-offs. */
public final class ServiceSteps {

    private ServiceSteps() {
    }

    /** A registered user with a saved card, on the home screen; returns the user's phone. */
    public static String userWithCard(KioskHost host) throws Exception {
        host.startApp();
        String phone = host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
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
        host.seeMessage(activity, message);
    }

    /** The payment screen once in front, and the TransactionIntent handed to it. */
    public static TransactionIntent handedToPayment(KioskHost host) throws Exception {
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        return host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
    }

    /**
     * Pays on the payment screen in front (pay, confirm), taps OK on the success message, which
     * leads home, and returns what the server recorded.
     */
    public static State.Transaction paid(KioskHost host) throws Exception {
        Activity payment = host.current();
        host.pay();
        host.runUntil(() -> KioskHost.dialogTexts().contains(payment.getString(R.string.payment_success)), 10000);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        List<State.Transaction> transactions = KioskHost.api().transactions();
        return transactions.get(transactions.size() - 1);
    }

    /** Waits for the PDF viewer (started after PdfHelper's download) and returns its file's text. */
    public static String pdfShown(KioskHost host) throws Exception {
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        File file = new File(host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}
