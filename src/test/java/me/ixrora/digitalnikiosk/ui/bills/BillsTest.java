/*
 * Exercises bill payment against the stubbed API. Each test builds a fresh registered user with a
 * card, opens bills from the home module grid, picks a city and a service by its tag, types a
 * reference number and an amount, and taps pay. The helpers act on a view, then let the host run
 * for a short while before anything is asserted. assertPaid checks one bill three ways: the stub
 * server's last transaction, the first entry of the app's local database, and the donation dialog
 * that closes back to home. QR scans cover payloads that fill the form and pay, and payloads that
 * must leave it empty.
 */
package me.ixrora.digitalnikiosk.ui.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.BillService;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.scanner.ScanActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /**
     * A well-formed account number; its digits, with the middle group padded by zeros, come back
     * as the payment id "510000000123456790".
     */
    private static final String ACCOUNT = "510-1234567-90";

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void typedBillIsPaidAndItsCityIsRemembered() throws Exception {
        KioskHost host = userWithCard();
        BillsActivity bills = openBills(host);
        // A fresh user starts on Podgorica; after a payment the city of that bill is the one
        // preselected.
        assertEquals("Podgorica", citySpinner(bills).getSelectedItem().toString());

        chooseService(host, bills, "EPCG");
        // The help dialog loads an image; the test waits until its progress bar is gone, then
        // expects a drawable and no error text on the bills screen.
        choose(host, R.id.bills_help, bills);
        Dialog help = ShadowDialog.getLatestDialog();
        host.runUntil(() -> help.findViewById(R.id.bills_help_progress).getVisibility() == View.GONE, 10000);
        assertNotNull(((ImageView) help.findViewById(R.id.bills_help_image)).getDrawable());
        assertFalse(KioskHost.visibleTexts(bills).contains(bills.getString(R.string.error)));
        help.findViewById(R.id.bills_help_cancel).performClick();

        // This label opens a dialog listing operators in a flow layout; it is closed so later
        // steps act on the form again.
        choose(host, R.id.bill_scan_lbl, bills);
        RecyclerView operators = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertTrue(operators.getLayoutManager() instanceof FlowLayoutManager);
        assertTrue(KioskHost.dialogTexts().contains("Komunalno Herceg Novi"));
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();

        // Index 1 is the city asserted after the payment below, Nikšić.
        citySpinner(bills).setSelection(1);
        chooseService(host, bills, "VODOVODNK");
        // "12.5" is typed in euros and recorded as 1250, the amount times 100.
        type(bills, "51-1234567", "12.5");
        bills.findViewById(R.id.proceed_to_payment).performClick();
        assertPaid(host, "VODOVODNK", "51-1234567", 1250, "Vodovod Nikšić");
        BillsActivity again = openBills(host);
        assertEquals("Nikšić", citySpinner(again).getSelectedItem().toString());

        // the used number is offered for its own service alone
        chooseService(host, again, "VODOVODNK");
        AutoCompleteTextView number = again.findViewById(R.id.bills_number);
        number.setText("5");
        // AutoCompleteTextView filters asynchronously, so the test waits for the single suggestion
        // rather than reading the adapter at once.
        host.runUntil(() -> number.getAdapter().getCount() == 1, 3000);
        assertEquals("51-1234567", ((TextView) number.getAdapter().getView(0, null, null)).getText().toString());
        // The same typed prefix offers nothing under another service, so remembered numbers are
        // kept per service tag.
        chooseService(host, again, "KOMUNALNONK");
        assertEquals(0, number.getAdapter().getCount());
    }

    @Test
    public void referenceAndAccountNumbersMustPassTheirControlChecks() throws Exception {
        KioskHost host = userWithCard();
        BillsActivity bills = openBills(host);
        chooseService(host, bills, "EPCG");
        // "521234567" fails the reference check while "511234567" passes below; the error is set
        // on the field itself, not shown in a dialog.
        type(bills, "521234567", "20");
        choose(host, R.id.proceed_to_payment, bills);
        assertEquals(bills.getString(R.string.reference_number_error), ((TextView) bills.findViewById(R.id.bills_number)).getError());

        chooseService(host, bills, "ALLEGRA");
        // ALLEGRA also needs an account number; "-91" differs from ACCOUNT only in its last group,
        // which is enough to fail the check.
        type(bills, "12-5", "20");
        ((TextView) bills.findViewById(R.id.bills_account_number)).setText("510-1234567-91");
        choose(host, R.id.proceed_to_payment, bills);
        assertEquals(bills.getString(R.string.account_number_error), ((TextView) bills.findViewById(R.id.bills_account_number)).getError());
        // The failed check keeps the bills screen in front.
        assertTrue(host.current() == bills);

        ((TextView) bills.findViewById(R.id.bills_account_number)).setText(ACCOUNT);
        // The id is ACCOUNT's digits with the middle group left-padded to thirteen: 510 +
        // 0000001234567 + 90 = 510000000123456790.
        assertEquals("510000000123456790", payment(host, bills).getId());
        // Going back returns to the same BillsActivity instance, so its fields and spinners keep
        // their state for the next case.
        host.current().onBackPressed();
        host.runUntil(() -> host.current() == bills, 3000);

        // the next bill, of a service without an account number, takes none from the one before
        chooseService(host, bills, "EPCG");
        type(bills, "511234567", "20");
        // The empty id shows the EPCG bill carries no account number over from the ALLEGRA bill
        // before it.
        assertEquals("", payment(host, bills).getId());
    }

    @Test
    public void scannedBillChoosesItsCityAndServiceAndIsPaid() throws Exception {
        KioskHost host = userWithCard();
        BillsActivity bills = openBills(host);
        choose(host, R.id.bills_scan, bills);
        // The payload's parts match what is asserted: ARTGLORIA as the service tag, 25.40 recorded
        // as 2540, 12-5 as the reference, and Herceg Novi as the city.
        host.scanQrCode("RN:ARTGLORIA*AM:25.40*X-RFC3:12-5*ACC:" + ACCOUNT + "*X-RFC1:Herceg Novi*V:1*C:EUR*N:Stan 5");

        // The bills screen stays behind the payment screen, so its city spinner can still be read
        // to see what the scan selected.
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        assertEquals("Herceg Novi", citySpinner(bills).getSelectedItem().toString());
        // the server takes an account service's bill only with its account number (mod 97)
        assertPaid(host, "ARTGLORIA", "12-5", 2540, "Art Gloria");
    }

    @Test
    public void emptyAndUnknownCodesShowTheirErrors() throws Exception {
        KioskHost host = userWithCard();
        BillsActivity bills = openBills(host);
        choose(host, R.id.bills_scan, bills);
        // An empty code keeps the scanner in front and shows the invalid-code dialog instead of
        // returning to the form.
        host.scanQrCode("");
        assertTrue(host.current() instanceof ScanActivity);
        assertTrue(KioskHost.dialogTexts().contains(bills.getString(R.string.qrcode_not_valid)));

        // a fiscal receipt of a biller the list does not have
        host.current().onBackPressed();
        host.runUntil(() -> host.current() == bills, 3000);
        choose(host, R.id.bills_scan, bills);
        // A fiscal receipt whose biller is not in the service list comes back to the bills screen
        // with qr_code_error.
        host.scanQrCode("https://example.me/ic/#/verify?iic=A1&tin=09999999&crtd=2024-05-01&ord=511234567&bu=xx&cr=yy&prc=45.60");
        host.seeMessage(bills, bills.getString(R.string.qr_code_error));

        // a code of no known format: back to the form, nothing filled in
        choose(host, R.id.bills_scan, bills);
        // A code in no known format returns to the form; the extra 1500 ms lets any late filling
        // appear before the amount is checked to be empty.
        host.scanQrCode("hello");
        host.runUntil(() -> host.current() == bills, 3000);
        host.runUntil(() -> true, 1500);
        assertEquals("", ((TextView) bills.findViewById(R.id.bills_value)).getText().toString());
        assertTrue(host.current() == bills);
    }

    /** A registered user with a saved card, on the home screen. */
    private static KioskHost userWithCard() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "Marko Markovic", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        return host;
    }

    private static BillsActivity openBills(KioskHost host) throws Exception {
        // Waits for the home module grid, then taps its position 3, which opens bills.
        host.runUntil(() -> host.current().findViewById(R.id.modules) != null, 3000);
        KioskHost.tap(host.current().findViewById(R.id.modules), 3);
        // Also waits for the city spinner's adapter, so callers can read the selected city at
        // once.
        host.runUntil(() -> host.current() instanceof BillsActivity && citySpinner(host.current()).getAdapter() != null, 10000);
        return (BillsActivity) host.current();
    }

    private static Spinner citySpinner(Activity bills) {
        return bills.findViewById(R.id.bills_city_spinner);
    }

    private static void chooseService(KioskHost host, BillsActivity bills, String serviceTag) throws Exception {
        // Gives the host 100 ms of pending work before the service items are read. The loop starts
        // at index 1, so position 0 is never matched, and an unknown tag ends in AssertionError.
        host.runUntil(() -> true, 100);
        Spinner services = bills.findViewById(R.id.bills_spinner);
        for (int i = 1; i < services.getCount(); i++) {
            if (((BillService) services.getItemAtPosition(i)).getServiceTag().equals(serviceTag)) {
                services.setSelection(i);
                host.runUntil(() -> true, 100);
                return;
            }
        }
        throw new AssertionError("no service " + serviceTag);
    }

    private static void type(BillsActivity bills, String referenceNumber, String amount) {
        ((TextView) bills.findViewById(R.id.bills_number)).setText(referenceNumber);
        ((TextView) bills.findViewById(R.id.bills_value)).setText(amount);
    }

    /**
     * Clicks a view of the bills screen, then lets the host run 100 ms so dialogs or errors it
     * triggers are in place.
     */
    private static void choose(KioskHost host, int view, BillsActivity bills) throws Exception {
        bills.findViewById(view).performClick();
        host.runUntil(() -> true, 100);
    }

    /** Taps pay and returns what the payment screen was handed. */
    private static TransactionIntent payment(KioskHost host, BillsActivity bills) throws Exception {
        // The TransactionIntent is read from the payment activity's own intent extra once that
        // activity is in front.
        bills.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        return host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
    }

    /**
     * Pays on the payment screen with the saved card: the server and the app keep the paid bill,
     * the answer offers a donation, which the user closes to go home.
     */
    private static void assertPaid(KioskHost host, String serviceTag, String referenceNumber, int amount, String desc)
            throws Exception {
        // The donation dialog's close button appearing marks the end of the payment.
        host.pay();
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn) != null, 10000);

        List<State.Transaction> server = KioskHost.api().transactions();
        // The last server transaction is taken as the one just paid.
        State.Transaction paid = server.get(server.size() - 1);
        assertEquals(List.of("bill", serviceTag, referenceNumber, amount, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        // The just-paid bill is expected at index 0 locally. It has the server's id, status "000",
        // the amount as a string in cents, the reference as recipient, and the service's display
        // name as description.
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        assertEquals(List.of(paid.getId(), "000", String.valueOf(amount), referenceNumber, desc), List.of(stored.getId(),
                stored.getStatus(), stored.getValue(), stored.getRecipient(), stored.getDescription()));

        Dialog donate = ShadowDialog.getLatestDialog();
        // Closing the donation offer is what returns the user to the home screen.
        assertTrue(((TextView) donate.findViewById(R.id.title)).getText().toString().startsWith("Hvala što plaćate račune"));
        donate.findViewById(R.id.closeBtn).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
    }
}
