/*
 * Robolectric tests of travel insurance. One prices a family trip, pays for it and opens the
 * policy PDF; the other walks through the form's validation messages. openSava registers a user
 * with a card and opens the module, pickDates and pick drive the date picker fragment, and select,
 * type and text fill in and read views. The price comes back in a dialog whose text carries the
 * policy number in front of a closing parenthesis. That number is then matched against the
 * server's transaction, the PDF's file name and the PDF's content. Most helpers are public static,
 * so other tests can reuse them.
 */
package me.ixrora.digitalnikiosk.ui.sava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.State;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.ui.sava.details.SavaDetailsActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class SavaTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void familyTripIsPricedPaidAndItsPolicyOpened() throws Exception {
        KioskHost host = KioskHost.phone();
        SavaActivity sava = openSava(host);
        select(host, sava, R.id.sava_type_spinner, 1);                      // family: 2 persons, Europe
        pickDates(host, sava, 5, 14);                                        // 9 nights, 10 days
        sava.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof SavaDetailsActivity, 5000);
        Activity details = host.current();

        LinearLayout rows = details.findViewById(R.id.sava_users);
        assertEquals(3, rows.getChildCount());                               // two persons and the carrier
        assertEquals("Marko", text(rows.getChildAt(0), R.id.sava_user_name));
        assertEquals("Markovic", text(rows.getChildAt(0), R.id.sava_user_surname));
        type(rows.getChildAt(0), R.id.sava_user_jmbg, "0101985210011");
        type(rows.getChildAt(0), R.id.sava_user_passport, "p1234567");
        type(rows.getChildAt(1), R.id.sava_user_name, "Milica");
        type(rows.getChildAt(1), R.id.sava_user_surname, "Božović");           // "ož" gives a "/" in Base64
        type(rows.getChildAt(1), R.id.sava_user_jmbg, "0202990215012");
        type(rows.getChildAt(1), R.id.sava_user_passport, "P7654321");
        ((CompoundButton) details.findViewById(R.id.sava_details_extra1)).setChecked(true);    // sport +50%
        ((CompoundButton) details.findViewById(R.id.sava_terms)).setChecked(true);
        ((CompoundButton) details.findViewById(R.id.sava_web_terms)).setChecked(true);
        details.findViewById(R.id.calculate).performClick();

        // 60 cents a day, 10 days, 2 persons, family factor 0.8, sport +50%: 14.40 EUR
        host.runUntil(() -> String.join(" ", KioskHost.dialogTexts()).contains("14.40€"), 10000);
        // Takes the first run of digits followed by ")" anywhere in the dialog texts as the policy
        // number. find() must succeed before group(1) can be read.
        Matcher policy = Pattern.compile("(\\d+)\\)").matcher(String.join(" ", KioskHost.dialogTexts()));
        assertTrue(policy.find());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        State.Transaction paid = pay(host);
        // The subscriber is the policy number, and 14.40€ is recorded as 1440 cents.
        assertEquals(List.of("insuretravel", "SAVA", policy.group(1), 1440, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));

        // The payment result dialog has a button labelled with the show-policy string.
        tapDialogButton(host.current().getString(R.string.show_policy));
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        // The viewer receives the local file path as an intent extra.
        File pdf = new File(host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        assertEquals(policy.group(1) + ".pdf", pdf.getName());
        // Read as ISO-8859-1, so each byte is one char and the policy number can be found in the
        // raw file.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1)
                .contains("Polisa SAVA br. " + policy.group(1)));
    }

    @Test
    public void typeRulesAndAMissingPersonFieldShowTheirErrors() throws Exception {
        KioskHost host = KioskHost.phone();
        SavaActivity sava = openSava(host);
        // The content view is the root from which the text and type helpers search.
        View form = sava.findViewById(android.R.id.content);
        TextView persons = sava.findViewById(R.id.sava_persons);
        select(host, sava, R.id.sava_type_spinner, 1);                       // family
        persons.setText("1");
        // A family policy with a single person is refused.
        assertEquals(sava.getString(R.string.family_insurance_error), persons.getError());
        persons.setText("6");                                                 // over maxPersons 5
        assertEquals(sava.getString(R.string.number_is_not_valid), persons.getError());
        // An invalid person count keeps the proceed button disabled.
        assertFalse(sava.findViewById(R.id.proceed_to_payment).isEnabled());
        persons.setText("2");
        pickDates(host, sava, 5, 97);                                         // 92 nights
        showsSnackbar(host, sava, R.string.insurance_limit_92_days);
        // When the range is over the limit, the end date is cleared.
        assertEquals("", text(form, R.id.sava_to));

        select(host, sava, R.id.sava_type_spinner, 2);                       // business, days typed
        pickDates(host, sava, 5, 20);                                         // 15 nights, not over 30
        // Business trips refuse this range and show the length error.
        showsSnackbar(host, sava, R.string.business_insurance_days_length_error);
        // Only the end field is reopened. A single pick sets it to day 45, which is 40 nights
        // after day 5 and counts as 41 days.
        sava.findViewById(R.id.sava_to).performClick();
        pick(host, sava, 45);                                                 // 40 nights: 41 days
        // The typed days must match the 41 days of the range: 42 is refused and 41 is accepted.
        type(form, R.id.sava_days, "42");
        sava.findViewById(R.id.proceed_to_payment).performClick();
        showsSnackbar(host, sava, R.string.business_insurance_days_error);
        type(form, R.id.sava_days, "41");
        sava.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof SavaDetailsActivity, 5000);

        Activity details = host.current();                                   // the jmbg left empty
        ((CompoundButton) details.findViewById(R.id.sava_terms)).setChecked(true);
        ((CompoundButton) details.findViewById(R.id.sava_web_terms)).setChecked(true);
        // Calculating with an empty person field shows the data error and no price dialog.
        details.findViewById(R.id.calculate).performClick();
        showsSnackbar(host, details, R.string.insurance_persons_data_not_valid);
        assertTrue(KioskHost.dialogTexts().isEmpty());
    }

    /**
     * Reuses the host's message check with the text of the given string resource.
     */
    private static void showsSnackbar(KioskHost host, Activity activity, int message) throws Exception {
        host.seeMessage(activity, activity.getString(message));
    }

    public static SavaActivity openSava(KioskHost host) throws Exception {
        MainActivity main = registeredUserWithCard(host);
        // Module tile 5 opens the insurance screen. The wait also requires the type spinner's
        // adapter to be set.
        KioskHost.tap(main.findViewById(R.id.modules), 5);
        host.runUntil(() -> host.current() instanceof SavaActivity
                && ((Spinner) host.current().findViewById(R.id.sava_type_spinner)).getAdapter() != null, 10000);
        return (SavaActivity) host.current();
    }

    /** Starts the app, registers a user with a saved card and returns to the home screen. */
    public static MainActivity registeredUserWithCard(KioskHost host) throws Exception {
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        return (MainActivity) host.current();
    }

    /** Pays with the saved card in the payment screen in front; the server's record of it. */
    public static State.Transaction pay(KioskHost host) throws Exception {
        // The last transaction on the server is taken as the one this payment made.
        host.pay();
        List<State.Transaction> transactions = KioskHost.api().transactions();
        return transactions.get(transactions.size() - 1);
    }

    public static void tapDialogButton(String label) {
        // Collects the views in the latest dialog that match the label and clicks the first. It
        // fails if nothing matches.
        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    private static void select(KioskHost host, Activity activity, int spinner, int position) throws Exception {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Lets the selection listener and any other posted work run before the next step.
        host.runUntil(() -> true, 0);
    }

    /** Picks the start and end, days from today, in the pickers the date fields open. */
    public static void pickDates(KioskHost host, AppCompatActivity activity, int fromDays, int toDays) throws Exception {
        // Only the start field is clicked. The second pick expects a picker with the same tag to
        // be showing again, for the end date, after the first OK.
        activity.findViewById(R.id.sava_from).performClick();
        pick(host, activity, fromDays);
        pick(host, activity, toDays);
    }

    /** The picker's OK: its listener gets the chosen day, as the picker hands it on. */
    public static void pick(KioskHost host, AppCompatActivity activity, int daysFromToday) throws Exception {
        // Drains pending work so the picker fragment is attached before it is looked up by its
        // tag.
        host.runUntil(() -> true, 0);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // Calendar months are 0-based, as the picker takes them, so unlike with LocalDate no
        // conversion is needed.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        // Selecting the day and then clicking the picker's OK delivers the date to the listener.
        // The final runUntil lets the screen act on it.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        host.runUntil(() -> true, 0);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void type(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
