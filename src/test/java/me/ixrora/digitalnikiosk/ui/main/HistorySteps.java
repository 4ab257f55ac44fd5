package me.ixrora.digitalnikiosk.ui.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import apistub.State;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.topup.TopUpActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;

/** Steps the history, ticket and promo code tests share: payments made through the app's screens. */
public final class HistorySteps {

    private HistorySteps() {
    }

    /** A registered user with a Visa card and, when asked, a second card (an Amex) the gateway refuses. */
    public static KioskHost userWithCards(boolean refusedCardToo) throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        if (refusedCardToo) {
            host.openDrawerItem(R.drawable.menu_credit_cards);
            host.current().findViewById(R.id.fabAdd).performClick();
            host.runUntil(() -> !(host.current() instanceof MainActivity), 5000);
            host.saveCard("378282246310005", "12/30", "123", "MARKO MARKOVIC", "Amex");
            host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        }
        host.openDrawerItem(R.drawable.menu_home);
        return host;
    }

    /** From the home screen: a 3.00 € top-up of the number, paid with the card (or promo code) on that page. */
    public static void payTopUp(KioskHost host, boolean promoCode, int card) throws Exception {
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        ((TextView) host.current().findViewById(R.id.phone_number)).setText("067123456");
        host.current().findViewById(R.id.proceed).performClick();
        pay(host, promoCode, card);
    }

    /**
     * From the home screen: the payment a service screen hands over (GoTo.payment with its
     * TransactionIntent), paid with the card on that page.
     */
    public static void pay(KioskHost host, TransactionIntent intent, int card) throws Exception {
        GoTo.payment(host.current(), intent);
        pay(host, false, card);
    }

    /** Pays on the payment screen in front (a service screen's too), waits for the answer's dialog, and goes back to the main screen. */
    public static void pay(KioskHost host, boolean promoCode, int card) throws Exception {
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        ViewPager pager = host.current().findViewById(R.id.card_picker);
        MultiLineRadioGroup types = host.current().findViewById(R.id.payment_types);
        host.runUntil(() -> pager.getAdapter() != null
                && (types.getVisibility() != View.VISIBLE || types.getRadioButtonAt(0).isChecked()), 10000);
        if (promoCode) {
            types.getRadioButtonAt(1).performClick();
            host.runUntil(() -> true, 500);
        }
        pager.setCurrentItem(card);
        host.pay();
        ShadowDialog.getLatestDialog().cancel();
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        // The app dates a payment to the second: the next one falls in a later second.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
    }

    /** Picks the entry with this label in the choice dialog in front. */
    public static void choose(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    /** Taps the positive (proceed) button of the dialog in front. */
    public static void proceed() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public static State.Transaction serverTransaction(String id) throws Exception {
        List<State.Transaction> transactions = KioskHost.api().transactions();
        for (State.Transaction transaction : transactions) {
            if (transaction.getId().equals(id)) {
                return transaction;
            }
        }
        return null;
    }
}
