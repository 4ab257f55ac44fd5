package me.ixrora.digitalnikiosk.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.topup.TopUpActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void aTopUpPaidWithACardIsRecordedByTheServerAndTheApp() throws Exception {
        KioskHost host = userWithCards(new String[]{"4111111111111111", "12/30", "123", "Visa"});
        topUp(host, "067123456");
        assertEquals(List.of(host.current().getString(R.string.module_topup), "067123456", "3.00€"),
                List.of(text(host, R.id.service), text(host, R.id.details), text(host, R.id.total)));
        // The ad whose bin is the card's prefix puts its badge on the card.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.credit_card_campaign).getVisibility());

        pay(host);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_success)));
        State.Transaction paid = lastServerTransaction();
        assertEquals(List.of("topup", "TCOM", "067123456", 300, "411111******1111", "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getCard(), paid.getStatus()));
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        assertEquals(List.of(paid.getId(), "000", "Visa", "300", "067123456"), List.of(stored.getId(), stored.getStatus(),
                stored.getCreditCard(), stored.getValue(), stored.getRecipient()));
        assertEquals(paid.getId(), AndroidApp.getInstance().getAllTransactions().get(0).getId());

        tapDialogButton("OK");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
    }

    @Test
    public void aCardTheGatewayRefusesAndAnExpiredCardAreNotCharged() throws Exception {
        KioskHost host = userWithCards(new String[]{"378282246310005", "12/30", "123", "Amex"},
                new String[]{"4012888888881881", "01/20", "123", "Stara"});
        topUp(host, "067123456");
        pay(host);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_failed_card_number)));
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewPager) host.current().findViewById(R.id.card_picker)).setCurrentItem(1);
        pay(host);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_failed_card_expired)));

        List<State.Transaction> server = KioskHost.api().transactions();
        assertEquals(List.of("014", "054"), List.of(server.get(server.size() - 2).getStatus(), lastServerTransaction().getStatus()));
        List<Transaction> stored = AndroidApp.getInstance().getDb().getAllTransactions();
        assertEquals(2, stored.size());
        for (Transaction transaction : stored) {
            assertEquals(transaction.getCreditCard().equals("Amex") ? "014" : "054", transaction.getStatus());
        }
    }

    /** A registered user with these cards (number, expiry, CVV, alias), on the home screen. */
    static KioskHost userWithCards(String[]... cards) throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        for (int i = 0; i < cards.length; i++) {
            if (i > 0) {
                host.openDrawerItem(R.drawable.menu_credit_cards);
                host.current().findViewById(R.id.fabAdd).performClick();
                host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
            }
            host.saveCard(cards[i][0], cards[i][1], cards[i][2], "MARKO MARKOVIC", cards[i][3]);
            host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        }
        host.openDrawerItem(R.drawable.menu_home);
        return host;
    }

    /** From the home screen: a top-up of the phone, at the amount its operator preselects. */
    static void topUp(KioskHost host, String phone) throws Exception {
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        ((TextView) host.current().findViewById(R.id.phone_number)).setText(phone);
        host.current().findViewById(R.id.proceed).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        host.runUntil(() -> true, 1000);
    }

    /** Taps pay, confirms, and waits for the answer's dialog. */
    static void pay(KioskHost host) throws Exception {
        host.current().findViewById(R.id.payment_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    static String text(KioskHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    static State.Transaction lastServerTransaction() throws Exception {
        List<State.Transaction> transactions = KioskHost.api().transactions();
        return transactions.get(transactions.size() - 1);
    }

    /** Taps the button of the dialog in front that shows this text. */
    static void tapDialogButton(String label) {
        Button button = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        button.performClick();
    }

    private static Button findButton(View view, String label) {
        if (view instanceof Button && view.isShown() && ((Button) view).getText().toString().equalsIgnoreCase(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i), label);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
