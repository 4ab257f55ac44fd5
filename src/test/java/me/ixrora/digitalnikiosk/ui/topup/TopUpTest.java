package me.ixrora.digitalnikiosk.ui.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void topUpAPickedContactWithATypedAmountThenSuggestTheNumber() throws Exception {
        KioskHost host = userWithCard();
        TopUpActivity topUp = openTopUp(host);

        pickContact(host, topUp, R.id.contacts, "+382 (69) 123-456");
        assertEquals("069123456", text(topUp, R.id.phone_number));
        assertEquals(2, ((Spinner) topUp.findViewById(R.id.topup_spinner)).getSelectedItemPosition());
        type(topUp.findViewById(R.id.topup_value), "7.5");
        assertFalse(((RadioButton) topUp.findViewById(R.id.topup3)).isChecked());
        topUp.findViewById(R.id.proceed).performClick();

        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        assertHanded(host, "750", "069123456", "TELENOR", "topup");
        assertPaid(pay(host), "topup", "TELENOR", "069123456", 750);

        KioskHost.tapDialogButton("OK");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        ListAdapter suggestions = ((AutoCompleteTextView) openTopUp(host).findViewById(R.id.phone_number)).getAdapter();
        assertEquals(1, suggestions.getCount());
        assertEquals("069123456", suggestions.getItem(0));
    }

    @Test
    public void refusesShortNumbersAmountsBelowTheOperatorsMinimumAndAThirdDecimal() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        TopUpActivity topUp = openTopUp(host);
        EditText phone = topUp.findViewById(R.id.phone_number);
        EditText value = topUp.findViewById(R.id.topup_value);

        type(phone, "06712345");
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.phone_number_not_valid), String.valueOf(phone.getError()));

        type(phone, "067123456");
        assertEquals("3.00", value.getText().toString());
        topUp.findViewById(R.id.topup2).performClick();
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.topup_value_below_min_tcom), String.valueOf(value.getError()));

        pickContact(host, topUp, R.id.contacts, "00382 68 111 222");
        assertEquals("068111222", phone.getText().toString());
        assertEquals(3, ((Spinner) topUp.findViewById(R.id.topup_spinner)).getSelectedItemPosition());
        type(value, "1.999");
        assertEquals("1.99", value.getText().toString());
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.topup_value_below_min), String.valueOf(value.getError()));

        host.runUntil(() -> true, 1000);
        assertSame(topUp, host.current());
        assertTrue(KioskHost.dialogTexts().isEmpty());
    }

    /** A registered user with a card, on the home screen. */
    public static KioskHost userWithCard() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        return host;
    }

    /** Pays the transaction on the payment screen with the card and returns the server's record of it. */
    public static State.Transaction pay(KioskHost host) throws Exception {
        host.runUntil(() -> true, 1000);
        host.current().findViewById(R.id.payment_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String success = host.current().getString(R.string.payment_success);
        host.runUntil(() -> KioskHost.dialogTexts().contains(success), 10000);
        List<State.Transaction> transactions = KioskHost.api().transactions();
        return transactions.get(transactions.size() - 1);
    }

    /** The server took the payment, and the app keeps it in its history. */
    public static Transaction assertPaid(State.Transaction paid, String service, String serviceTag, String subscriber, int cents) {
        assertEquals(List.of(service, serviceTag, subscriber, cents, "000"),
                List.of(paid.getService(), paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        assertEquals(List.of(paid.getId(), "000", String.valueOf(cents), subscriber),
                List.of(stored.getId(), stored.getStatus(), stored.getValue(), stored.getRecipient()));
        assertEquals(paid.getId(), AndroidApp.getInstance().getAllTransactions().get(0).getId());
        return stored;
    }

    private static TopUpActivity openTopUp(KioskHost host) throws Exception {
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        return (TopUpActivity) host.current();
    }

    /** Taps the contacts button and answers as the contacts app does: a contact URI with its number. */
    private static void pickContact(KioskHost host, Activity screen, int button, String number) throws Exception {
        Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        shadowOf(screen.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return number;
            }
        });
        screen.findViewById(button).performClick();
        host.answerForResult(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(contact));
    }

    /** Types into the field as a keyboard does, a character at a time (input filters apply). */
    public static void type(EditText field, String text) {
        field.requestFocus();
        field.getText().clear();
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    public static TransactionIntent assertHanded(KioskHost host, String amount, String subNum, String serviceTag, String service) {
        TransactionIntent handed = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        assertEquals(amount, handed.getAmount());
        assertEquals(subNum, handed.getSubNum());
        assertEquals(serviceTag, handed.getServiceTag());
        assertEquals(service, handed.getService());
        return handed;
    }
}
