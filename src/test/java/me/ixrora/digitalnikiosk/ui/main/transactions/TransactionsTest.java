/*
 * Robolectric tests of the transactions history screen, run through KioskHost and HistorySteps
 * against the stub API server. One test pays several services and then checks how the list sorts,
 * filters by value, date, card, module and status, sums its totals and deletes a row after a
 * swipe. Two more tests reverse top-ups from a row's button and compare the local database with
 * the server's State records. Private helpers lay out the RecyclerView to reach a row, pick a
 * filter option, and read ids and totals back.
 */
package me.ixrora.digitalnikiosk.ui.main.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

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
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.HistorySteps;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /**
     * JUnit runs this once for the whole class, before the first test starts.
     */
    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void theHistorySortsFiltersTotalsAndDeletesTheStoredTransactions() throws Exception {
        KioskHost host = HistorySteps.userWithCards(true);
        HistorySteps.payTopUp(host, false, 0);
        // Insurepark's date field gets tomorrow's date as dd-MM-yyyy: the current time plus
        // 86400000 ms, which is 24 hours, formatted with a fixed locale so the result does not
        // depend on the device.
        String tomorrow = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L));
        HistorySteps.pay(host, new TransactionIntent("100", "PG123AB", "UNIQA", "insurepark", tomorrow, ""), 0);
        // The course is paid with the card at index 1 and the other payments with index 0; the
        // card filter and the failed-status filter below both rely on this split.
        HistorySteps.pay(host, new TransactionIntent("4550", "069111222", "FOTO", "course", "K202", "Radionica fotografije"), 1);
        List<Transaction> stored = AndroidApp.getInstance().getDb().getAllTransactions();
        // id returns the first stored transaction of a module, so each of these three modules must
        // occur only once at this point.
        String topUp = id(stored, "topup"), insurePark = id(stored, "insurepark"), course = id(stored, "course");
        // The server records the course with status "014", and the status filter later lists it as
        // failed.
        assertEquals("014", HistorySteps.serverTransaction(course).getStatus());

        host.openDrawerItem(R.drawable.menu_transactions);
        RecyclerView list = host.current().findViewById(R.id.transactions);
        // By default the newest payment comes first, so the course, paid last, leads the list.
        assertEquals(List.of(course, insurePark, topUp), shown(list));
        assertTrue(KioskHost.visibleTexts(host.current()).contains("Broj transakcija: 2\nUkupno: 4.00€"));
        // Three rows are listed, yet the count is 2 and the sum is 4.00€: the failed course adds
        // to neither. The card filter below confirms this, because it shows only the course and
        // reports 0 and 0.00€.
        assertEquals(List.of("Broj transakcija: 2", "Ukupno: 4.00€"), totals(host));

        // Ascending by value puts insurePark (intent amount "100") first and the course ("4550")
        // last.
        filter(host, R.id.transactions_filter_value, host.current().getString(R.string.ascending));
        assertEquals(List.of(insurePark, topUp, course), shown(list));
        // Ascending by date follows the payment order, so the oldest payment comes first.
        filter(host, R.id.transactions_filter_date, host.current().getString(R.string.ascending));
        assertEquals(List.of(topUp, insurePark, course), shown(list));
        filter(host, R.id.transactions_filter_card, "Amex");
        assertEquals(List.of(course), shown(list));
        assertEquals(List.of("Broj transakcija: 0", "Ukupno: 0.00€"), totals(host));
        // After the card choice, a module choice shows insurePark, which the card choice had
        // hidden. Each filter choice therefore replaces the previous one instead of narrowing it.
        filter(host, R.id.transactions_filter_module, host.current().getString(R.string.legal_protection));
        assertEquals(List.of(insurePark), shown(list));
        filter(host, R.id.transactions_filter_status, host.current().getString(R.string.status_failed));
        assertEquals(List.of(course), shown(list));

        // The failed course, the only row the status filter shows, is swiped away and deleted.
        host.swipeLeft(list, 0);
        // A swipe does not delete at once; it first shows this confirmation, which
        // HistorySteps.proceed accepts.
        assertEquals(host.current().getString(R.string.delete_transaction), KioskHost.dialogTexts().get(0));
        HistorySteps.proceed();
        host.runUntil(() -> true, 500);
        // The row is removed from the database as well as from the list; the database returns the
        // two remaining rows in its own order.
        assertEquals(List.of(insurePark, topUp), ids(AndroidApp.getInstance().getDb().getAllTransactions()));
        // After the delete, both remaining rows are listed again, in the oldest-first order that
        // the earlier date choice set.
        assertEquals(List.of(topUp, insurePark), shown(list));
        // The totals are unchanged because the deleted course never counted toward them.
        assertEquals(List.of("Broj transakcija: 2", "Ukupno: 4.00€"), totals(host));

        // An e-delivery and a donation, which had no option of their own, each filter to themselves.
        HistorySteps.pay(host, new TransactionIntent("1500", "069111222", "ZEKO", "edelivery", "DOPUNA15", "100234"), 0);
        HistorySteps.pay(host, new TransactionIntent("100", "069111222", "2BI", "donate", "", "Digitalni Kiosk"), 0);
        // The list is fetched afresh from the current activity on each check below, because the
        // drawer item is opened again after the new payments.
        host.openDrawerItem(R.drawable.menu_transactions);
        stored = AndroidApp.getInstance().getDb().getAllTransactions();
        filter(host, R.id.transactions_filter_module, host.current().getString(R.string.e_delivery_title));
        assertEquals(List.of(id(stored, "edelivery")), shown(host.current().findViewById(R.id.transactions)));
        filter(host, R.id.transactions_filter_module, host.current().getString(R.string.donations));
        assertEquals(List.of(id(stored, "donate")), shown(host.current().findViewById(R.id.transactions)));
    }

    @Test
    public void aTopUpIsReversedWithinFiveMinutes() throws Exception {
        KioskHost host = HistorySteps.userWithCards(false);
        HistorySteps.payTopUp(host, false, 0);
        // Only one payment exists, so the first stored transaction is that payment.
        String paid = AndroidApp.getInstance().getAllTransactions().get(0).getId();
        host.openDrawerItem(R.drawable.menu_transactions);
        reverse(host, 0);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.reversal_succes)));

        List<State.Transaction> server = KioskHost.api().transactions();
        // The reversal is a new server transaction, appended last, with service "rtopup" and a
        // reversalOf that points at the paid id, while the original payment takes status "999".
        State.Transaction reversal = server.get(server.size() - 1);
        assertEquals(List.of("999", "rtopup", "000", paid), List.of(HistorySteps.serverTransaction(paid).getStatus(),
                reversal.getService(), reversal.getStatus(), reversal.getReversalOf()));
        // The local copy takes the same "999" as the server's record of the original.
        assertEquals("999", stored(paid).getStatus());
        View row = row(host, 0);
        // The Robolectric shadow reports the resource the drawable was created from, which shows
        // that the row switched to the reversal icon.
        assertEquals(R.drawable.ic_reversal, shadowOf(((ImageView) row.findViewById(R.id.transaction_status_img)).getDrawable()).getCreatedFromResId());
        // The reversed row no longer offers its reversal button.
        assertEquals(View.GONE, row.findViewById(R.id.transaction_reversal).getVisibility());
    }

    @Test
    public void aPromoCodeTopUpIsReversedToItsCodeAndALateReversalIsRefused() throws Exception {
        KioskHost host = HistorySteps.userWithCards(false);
        // The promo-code top-up is paid first and the card top-up second; with the newest payment
        // first, index 0 is the card payment and index 1 the code payment, both in the stored list
        // and among the rows.
        HistorySteps.payTopUp(host, true, 0);
        HistorySteps.payTopUp(host, false, 0);
        List<Transaction> stored = AndroidApp.getInstance().getAllTransactions();
        String byCard = stored.get(0).getId(), byCode = stored.get(1).getId();
        host.openDrawerItem(R.drawable.menu_transactions);

        reverse(host, 1);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.reversal_succes)));
        assertEquals("999", HistorySteps.serverTransaction(byCode).getStatus());
        // The code paid with ("Promo kod: <id>" on the row) has its 5.00 € back.
        assertEquals(List.of(500), KioskHost.api().promoCodes().stream()
                .filter(code -> stored(byCode).getCreditCard().equals("Promo kod: " + code.getPromoCodeId()))
                .map(State.PromoCode::getAmount).collect(Collectors.toList()));

        // Six minutes later by the server's record, the row still offers the reversal; the server refuses it.
        HistorySteps.serverTransaction(byCard).backdate(6);
        reverse(host, 0);
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.reversal_failed)));
        // The refused reversal leaves the status "000" both on the server and in the local row.
        assertEquals(List.of("000", "000"), List.of(HistorySteps.serverTransaction(byCard).getStatus(),
                stored(byCard).getStatus()));
    }

    /** Taps the reversal button of the row, confirms, and waits for the answer's dialog. */
    private static void reverse(KioskHost host, int position) throws Exception {
        View button = row(host, position).findViewById(R.id.transaction_reversal);
        // reverse fails the test at once if the row no longer offers the button.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(host.current().getString(R.string.proceed_with_reversal), KioskHost.dialogTexts().get(0));
        // The confirmation dialog is remembered so that the wait below can tell the answer's
        // dialog apart; without it, the condition would already hold on the confirmation while it
        // still shows.
        Dialog confirm = ShadowDialog.getLatestDialog();
        HistorySteps.proceed();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    private static View row(KioskHost host, int position) {
        RecyclerView list = host.current().findViewById(R.id.transactions);
        // An explicit measure (at most 1080 by 4000) and layout let the layout manager create row
        // views. findViewByPosition returns null for any position that has no laid-out view, such
        // as a row beyond that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void filter(KioskHost host, int icon, String choice) throws Exception {
        // The filter icon opens a chooser, and HistorySteps.choose picks the option by its visible
        // text.
        host.current().findViewById(icon).performClick();
        HistorySteps.choose(choice);
        host.runUntil(() -> true, 300);
    }

    private static List<String> totals(KioskHost host) {
        return List.of(((TextView) host.current().findViewById(R.id.transactions_number)).getText().toString(),
                ((TextView) host.current().findViewById(R.id.transactions_total)).getText().toString());
    }

    private static List<String> shown(RecyclerView list) {
        // shown reads the adapter's items instead of views, so it checks order and filtering
        // without any layout, for any number of rows.
        TransactionsAdapter adapter = (TransactionsAdapter) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItemInPosition(i).getId());
        }
        return ids;
    }

    private static List<String> ids(List<Transaction> transactions) {
        List<String> ids = new ArrayList<>();
        for (Transaction transaction : transactions) {
            ids.add(transaction.getId());
        }
        return ids;
    }

    private static Transaction stored(String id) {
        // stored queries the database on each call, so it sees status changes made since an
        // earlier read; it returns null when no row has the id.
        for (Transaction transaction : AndroidApp.getInstance().getDb().getAllTransactions()) {
            if (transaction.getId().equals(id)) {
                return transaction;
            }
        }
        return null;
    }

    /**
     * id returns the first match in the given list's order and null when the module is absent.
     */
    private static String id(List<Transaction> transactions, String module) {
        for (Transaction transaction : transactions) {
            if (transaction.getModule().equals(module)) {
                return transaction.getId();
            }
        }
        return null;
    }
}
