/*
 * Tests mobile top-up. Picking a contact normalises the number and selects the operator; a typed
 * amount replaces the preset; the payment is handed on and recorded; and the paid number is
 * suggested next time. The second test covers the refusals: short numbers, operator minimums and a
 * third decimal. The public helpers type, assertHanded and assertInHistory are shared with the TV
 * tests.
 */
package me.ixrora.digitalnikiosk.ui.topup;

import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.text;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;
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

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void topUpAPickedContactWithATypedAmountThenSuggestTheNumber() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        TopUpActivity topUp = openTopUp(host);

        // "+382 (69) 123-456" becomes "069123456": the country prefix turns into a leading 0, and
        // spaces, brackets and dashes are dropped. The 069 number selects spinner position 2 and
        // the TELENOR tag.
        pickContact(host, topUp, "+382 (69) 123-456");
        assertEquals("069123456", text(topUp, R.id.phone_number));
        assertEquals(2, ((Spinner) topUp.findViewById(R.id.topup_spinner)).getSelectedItemPosition());
        // Typing an amount clears the preset radio, and 7.5 is handed on as "750".
        type(topUp.findViewById(R.id.topup_value), "7.5");
        assertFalse(((RadioButton) topUp.findViewById(R.id.topup3)).isChecked());
        topUp.findViewById(R.id.proceed).performClick();

        assertHanded(handedToPayment(host), "750", "069123456", "TELENOR", "topup");
        assertInHistory(paid(host), "topup", "TELENOR", "069123456", 750);

        // Reopening the screen offers the number just paid as its single suggestion.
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

        // Eight digits are one short, so proceeding sets an error on the phone field instead of
        // going on.
        type(phone, "06712345");
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.phone_number_not_valid), String.valueOf(phone.getError()));

        type(phone, "067123456");
        // Before any preset is chosen, the amount field holds "3.00".
        assertEquals("3.00", value.getText().toString());
        // For a 067 number, the topup2 preset is refused with the operator-specific minimum
        // message, topup_value_below_min_tcom.
        topUp.findViewById(R.id.topup2).performClick();
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.topup_value_below_min_tcom), String.valueOf(value.getError()));

        // The "00382" prefix is normalised the same way as "+382", giving "068111222", which
        // selects spinner position 3.
        pickContact(host, topUp, "00382 68 111 222");
        assertEquals("068111222", phone.getText().toString());
        assertEquals(3, ((Spinner) topUp.findViewById(R.id.topup_spinner)).getSelectedItemPosition());
        // The field's input filter drops the third decimal as it is typed, so 1.999 becomes 1.99,
        // which falls below the general minimum.
        type(value, "1.999");
        assertEquals("1.99", value.getText().toString());
        topUp.findViewById(R.id.proceed).performClick();
        assertEquals(topUp.getString(R.string.topup_value_below_min), String.valueOf(value.getError()));

        // The condition is met at once. The checks after it make sure that no validation failure
        // moved to another screen or opened a dialog.
        host.runUntil(() -> true, 1000);
        assertSame(topUp, host.current());
        assertTrue(KioskHost.dialogTexts().isEmpty());
    }

    private static TopUpActivity openTopUp(KioskHost host) throws Exception {
        host.openModule(R.string.module_topup);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        return (TopUpActivity) host.current();
    }

    /** Taps the contacts button and answers as the contacts app does: a contact URI with its number. */
    private static void pickContact(KioskHost host, Activity screen, String number) throws Exception {
        // The same URI is given both to the fake cursor and to the pick result, so the activity's
        // query on the returned URI finds this cursor.
        Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        // The fake cursor has a single column, NUMBER at index 0, and returns the given number for
        // any string read. close does nothing, so the activity can close it.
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

            @Override
            public void close() {
            }
        });
        // The button launches ACTION_PICK, and the host answers it with RESULT_OK and the contact
        // URI.
        screen.findViewById(R.id.contacts).performClick();
        host.answerForResult(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(contact));
    }

    /** Types into the field as a keyboard does, a character at a time (input filters apply). */
    public static void type(EditText field, String text) {
        // The field is cleared and then filled one character at a time, so input filters see each
        // keystroke, as the 1.999 to 1.99 case relies on.
        field.requestFocus();
        field.getText().clear();
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    /**
     * Compares amount, number, service tag and service, in that order, against what was handed to
     * payment.
     */
    public static void assertHanded(TransactionIntent handed, String amount, String subNum, String serviceTag, String service) {
        assertEquals(List.of(amount, subNum, serviceTag, service),
                List.of(handed.getAmount(), handed.getSubNum(), handed.getServiceTag(), handed.getService()));
    }

    /** The server took the payment, and the app keeps it in its history. */
    public static Transaction assertInHistory(State.Transaction paid, String service, String serviceTag, String subscriber, int cents) {
        // The server record holds the amount as an int in cents, and "000" as its status.
        assertEquals(List.of(service, serviceTag, subscriber, cents, "000"),
                List.of(paid.getService(), paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        // The local history is read at index 0, where it must hold the same id, and the cents as a
        // string.
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        assertEquals(List.of(paid.getId(), "000", String.valueOf(cents), subscriber),
                List.of(stored.getId(), stored.getStatus(), stored.getValue(), stored.getRecipient()));
        // The app-level transaction list must also begin with this payment.
        assertEquals(paid.getId(), AndroidApp.getInstance().getAllTransactions().get(0).getId());
        return stored;
    }
}
