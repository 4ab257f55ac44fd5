/*
 * Robolectric tests of the payment screen, each starting from a registered phone host with saved
 * cards. The tests cover a card top-up, a refused card and an expired card, a 3-D Secure card, a
 * promo code, a bill followed by a donation, and an event ticket. Each test drives a module screen
 * to PaymentActivity, pays through the host, and compares the stub server's last State.Transaction
 * with the newest row of the local database. The package-level static helpers (userWithCards,
 * topUp, waitForPaymentScreen, lastServerTransaction, lastServerPromoCode, text, tapDialogButton)
 * set up this path and read back its results, so other tests in the package can reuse them.
 */
package me.ixrora.digitalnikiosk.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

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
import me.ixrora.digitalnikiosk.ui.bills.BillsActivity;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.ui.events.EventsActivity;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.topup.TopUpActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void aTopUpPaidWithACardIsRecordedByTheServerAndTheApp() throws Exception {
        // Each card array holds the number, expiry, CVV and alias, in that order.
        KioskHost host = userWithCards(new String[]{"4111111111111111", "12/30", "123", "Visa"});
        topUp(host, "067123456");
        // The screen shows the total as "3.00€", while the server below stores 300: amounts travel
        // in cents, so 300 / 100 gives 3.00.
        assertEquals(List.of(host.current().getString(R.string.module_topup), "067123456", "3.00€"),
                List.of(text(host, R.id.service), text(host, R.id.details), text(host, R.id.total)));
        // The ad whose bin is the card's prefix puts its badge on the card.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.credit_card_campaign).getVisibility());

        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_success)));
        State.Transaction paid = lastServerTransaction();
        // The server keeps the card masked, with only its first six and last four digits.
        assertEquals(List.of("topup", "TCOM", "067123456", 300, "411111******1111", "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getCard(), paid.getStatus()));
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        // The local row stores the card's alias instead of its number, and it stores the value as
        // the string "300" instead of an integer.
        assertEquals(List.of(paid.getId(), "000", "Visa", "300", "067123456"), List.of(stored.getId(), stored.getStatus(),
                stored.getCreditCard(), stored.getValue(), stored.getRecipient()));
        // The app's transaction list and the database agree on the newest payment.
        assertEquals(paid.getId(), AndroidApp.getInstance().getAllTransactions().get(0).getId());

        // Tapping the success dialog's OK button returns the app to MainActivity.
        tapDialogButton("OK");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
    }

    @Test
    public void aCardTheGatewayRefusesAndAnExpiredCardAreNotCharged() throws Exception {
        KioskHost host = userWithCards(new String[]{"378282246310005", "12/30", "123", "Amex"},
                new String[]{"4012888888881881", "01/20", "123", "Stara"});
        topUp(host, "067123456");
        // The first card, which sits at pager index 0, is refused by its number.
        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_failed_card_number)));
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewPager) host.current().findViewById(R.id.card_picker)).setCurrentItem(1);
        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_failed_card_expired)));

        List<State.Transaction> server = KioskHost.api().transactions();
        // The two attempts leave "014" and then "054" on the server, in that order.
        assertEquals(List.of("014", "054"), List.of(server.get(server.size() - 2).getStatus(), lastServerTransaction().getStatus()));
        List<Transaction> stored = AndroidApp.getInstance().getDb().getAllTransactions();
        // Both failed attempts are still stored locally, one row for each card.
        assertEquals(2, stored.size());
        for (Transaction transaction : stored) {
            // The row's alias tells which status it must carry: the first card's alias expects
            // "014", and any other alias expects "054".
            assertEquals(transaction.getCreditCard().equals("Amex") ? "014" : "054", transaction.getStatus());
        }
    }

    @Test
    public void aCardEnrolledIn3DSecureIsChargedAfterTheIssuersPage() throws Exception {
        KioskHost host = userWithCards(new String[]{"4000000000003063", "12/30", "123", "Sigurna"});
        topUp(host, "069123456");
        // submitPayment is used instead of pay because this card's flow passes through
        // PaymentWebActivity, whose pages loadWebPages serves before the app returns with success.
        host.submitPayment();
        host.runUntil(() -> host.current() instanceof PaymentWebActivity, 10000);
        host.loadWebPages();
        host.runUntil(() -> host.current() instanceof PaymentActivity && KioskHost.dialogTexts().contains(
                host.current().getString(R.string.payment_success)), 10000);

        State.Transaction paid = lastServerTransaction();
        // A number starting 069 gets a different service tag than the 067 numbers in the other
        // tests.
        assertEquals(List.of("TELENOR", "400000******3063", "000"), List.of(paid.getServiceTag(), paid.getCard(), paid.getStatus()));
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        assertEquals(List.of(paid.getId(), "000", "Sigurna"), List.of(stored.getId(), stored.getStatus(), stored.getCreditCard()));
    }

    @Test
    public void aPromoCodePaysWhileItsBalanceLasts() throws Exception {
        KioskHost host = userWithCards(new String[]{"4111111111111111", "12/30", "123", "Visa"});
        // Of the two codes activation grants, only the one for any service (5.00 €) fits a top-up.
        topUp(host, "067123456");
        // lastServerPromoCode("%") returns the last code whose service is "%", which the comment
        // above identifies as the code for any service.
        State.PromoCode code = lastServerPromoCode("%");
        MultiLineRadioGroup types = host.current().findViewById(R.id.payment_types);
        // The second radio button switches payment to promo codes; the pager then offers that one
        // code, shown with its "ID: " label.
        types.getRadioButtonAt(1).performClick();
        ViewPager pager = host.current().findViewById(R.id.card_picker);
        host.runUntil(() -> KioskHost.visibleTexts(host.current()).contains("ID: " + code.getPromoCodeId()), 5000);
        assertEquals(1, pager.getAdapter().getCount());

        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_success)));
        // The code's 500 drops to 200 after the 300 top-up.
        assertEquals(200, lastServerPromoCode("%").getAmount());
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        // A promo-code payment is stored with "Promo kod: " plus the code id in place of a card
        // alias.
        assertEquals(List.of(lastServerTransaction().getId(), "000", "Promo kod: " + code.getPromoCodeId()),
                List.of(stored.getId(), stored.getStatus(), stored.getCreditCard()));

        // Back on the same screen, the code still shows its old balance; the server refuses it.
        ShadowDialog.getLatestDialog().cancel();
        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_failed_no_funds)));
        // 300 exceeds the remaining 200, so the server answers "051" and the balance stays at 200.
        assertEquals(List.of("051", 200), List.of(lastServerTransaction().getStatus(), lastServerPromoCode("%").getAmount()));
    }

    @Test
    public void aPaidBillOffersADonationThatIsPaidInTurn() throws Exception {
        KioskHost host = userWithCards(new String[]{"4111111111111111", "12/30", "123", "Visa"});
        // Module tile 3 leads to bills; the wait lasts until the spinner has its adapter, so
        // setSelection has entries to choose from.
        KioskHost.tap(host.current().findViewById(R.id.modules), 3);
        host.runUntil(() -> host.current() instanceof BillsActivity
                && ((Spinner) host.current().findViewById(R.id.bills_spinner)).getAdapter() != null, 10000);
        ((Spinner) host.current().findViewById(R.id.bills_spinner)).setSelection(2);
        // The number field is enabled only after the selection, so the test waits before typing
        // into it.
        host.runUntil(() -> host.current().findViewById(R.id.bills_number).isEnabled(), 5000);
        ((TextView) host.current().findViewById(R.id.bills_number)).setText("12345");
        ((TextView) host.current().findViewById(R.id.bills_value)).setText("12.50");
        host.current().findViewById(R.id.proceed_to_payment).performClick();
        waitForPaymentScreen(host);
        host.pay();
        assertEquals(List.of("Hvala što plaćate račune kroz kiosk. Želite li da donirate dječjem domu?", "1.00€", "2.00€", "5.00€"),
                KioskHost.dialogTexts().subList(0, 4));
        // The bill's "12.50" reaches the server as 1250.
        assertEquals(List.of("bill", 1250, "000"), List.of(lastServerTransaction().getService(),
                lastServerTransaction().getAmount(), lastServerTransaction().getStatus()));

        // Option 0 of the donation dialog is the first amount listed, 1.00€; the server records
        // 100 below.
        KioskHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.options), 0);
        // The donation opens its own payment, and the wait lasts until the proceed dialog shows.
        host.runUntil(() -> KioskHost.dialogTexts().contains(host.current().getString(R.string.proceed_with_payment)), 5000);
        assertEquals("Digitalni Kiosk", text(host, R.id.details));
        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.donation_success)));
        State.Transaction donation = lastServerTransaction();
        assertEquals(List.of("donate", "2BI", 100, "000"), List.of(donation.getService(), donation.getServiceTag(),
                donation.getAmount(), donation.getStatus()));
        assertEquals(List.of(donation.getId(), "donate"), List.of(AndroidApp.getInstance().getAllTransactions().get(0).getId(),
                AndroidApp.getInstance().getAllTransactions().get(0).getModule()));
        // The database then holds two rows, the bill and the donation; the donation is the newest.
        assertEquals(2, AndroidApp.getInstance().getDb().getAllTransactions().size());
    }

    @Test
    public void anEventTicketKeepsTheTicketIdTheServerIssued() throws Exception {
        KioskHost host = userWithCards(new String[]{"4111111111111111", "12/30", "123", "Visa"});
        // Module tile 7 leads to events.
        KioskHost.tap(host.current().findViewById(R.id.modules), 7);
        host.runUntil(() -> host.current() instanceof EventsActivity
                && ((RecyclerView) host.current().findViewById(R.id.recycler)).getAdapter() != null, 10000);
        RecyclerView events = host.current().findViewById(R.id.recycler);
        // The list is measured at exactly 1080 wide and laid out so that getChildAt(0) returns the
        // first event's view.
        events.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        events.layout(0, 0, events.getMeasuredWidth(), events.getMeasuredHeight());
        events.getChildAt(0).findViewById(R.id.multi_use_price).performClick();
        waitForPaymentScreen(host);
        assertEquals(List.of(host.current().getString(R.string.module_events), "Koncert na Trgu", "15.00€"),
                List.of(text(host, R.id.service), text(host, R.id.details), text(host, R.id.total)));

        host.pay();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.payment_success)));
        State.Transaction paid = lastServerTransaction();
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        // The stored row keeps the server-issued ticket id along with the code "E101".
        assertEquals(List.of(paid.getId(), paid.getTicketId(), "E101"), List.of(stored.getId(), stored.getTicketId(), stored.getCode()));
        assertEquals(1, Preferences.getTickets().size());
        assertEquals(paid.getTicketId(), Preferences.getTickets().get(0).getTicketId());
    }

    static State.PromoCode lastServerPromoCode(String service) throws Exception {
        State.PromoCode last = null;
        for (State.PromoCode code : KioskHost.api().promoCodes()) {
            // lastServerPromoCode scans all codes and keeps the last match, so a later code for
            // the same service wins; it returns null when none matches.
            last = code.getService().equals(service) ? code : last;
        }
        return last;
    }

    /** A registered user with these cards (number, expiry, CVV, alias), on the home screen. */
    static KioskHost userWithCards(String[]... cards) throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        for (int i = 0; i < cards.length; i++) {
            // The first card is saved on the screen that registration leaves; each further card
            // goes through the credit-cards drawer item and its add button.
            if (i > 0) {
                host.openDrawerItem(R.drawable.menu_credit_cards);
                host.current().findViewById(R.id.fabAdd).performClick();
                host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
            }
            host.saveCard(cards[i][0], cards[i][1], cards[i][2], "MARKO MARKOVIC", cards[i][3]);
            // Every save ends back on MainActivity before the next card is added.
            host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        }
        // The home drawer item is opened last, so callers can use the module tile indexes from
        // there.
        host.openDrawerItem(R.drawable.menu_home);
        return host;
    }

    /** From the home screen: a top-up of the phone, at the amount its operator preselects. */
    static void topUp(KioskHost host, String phone) throws Exception {
        // Module tile 0 leads to the top-up screen.
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        ((TextView) host.current().findViewById(R.id.phone_number)).setText(phone);
        host.current().findViewById(R.id.proceed).performClick();
        waitForPaymentScreen(host);
    }

    /** Waits for the payment screen to offer its cards (and, with promo codes, the card choice). */
    static void waitForPaymentScreen(KioskHost host) throws Exception {
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        ViewPager pager = host.current().findViewById(R.id.card_picker);
        MultiLineRadioGroup types = host.current().findViewById(R.id.payment_types);
        // waitForPaymentScreen waits up to 10000 ms until the card pager has an adapter and the
        // payment-type group is either hidden or has its first option checked, so a test that
        // switches types starts from a settled choice.
        host.runUntil(() -> pager.getAdapter() != null
                && (types.getVisibility() != View.VISIBLE || types.getRadioButtonAt(0).isChecked()), 10000);
    }


    static String text(KioskHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    static State.Transaction lastServerTransaction() throws Exception {
        List<State.Transaction> transactions = KioskHost.api().transactions();
        // lastServerTransaction takes the newest server transaction, the last one in the list.
        return transactions.get(transactions.size() - 1);
    }

    /** Taps the button of the dialog in front that shows this text. */
    static void tapDialogButton(String label) {
        // The search starts from the decor view of the latest dialog, so it covers every view the
        // dialog window holds.
        Button button = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        button.performClick();
    }

    private static Button findButton(View view, String label) {
        // findButton matches only a Button that is shown and whose text equals the label ignoring
        // case, so "OK" also matches "Ok".
        if (view instanceof Button && view.isShown() && ((Button) view).getText().toString().equalsIgnoreCase(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            // The search goes depth first in child order and returns the first match.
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
