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

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.sava.details.SavaDetailsActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class SavaTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void familyTripIsPricedAndHandedToPayment() throws Exception {
        KioskHost host = KioskHost.phone();
        SavaActivity sava = openSava(host);
        select(host, sava, R.id.sava_type_spinner, 1);          // family: 2 persons, Europe
        pickDates(host, sava, 5, 14);                         // 9 nights, 10 days
        sava.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof SavaDetailsActivity, 5000);
        Activity details = host.current();

        LinearLayout rows = details.findViewById(R.id.sava_users);
        assertEquals(3, rows.getChildCount());                // two persons and the carrier
        assertEquals("Marko", text(rows.getChildAt(0), R.id.sava_user_name));
        assertEquals("Markovic", text(rows.getChildAt(0), R.id.sava_user_surname));
        type(rows.getChildAt(0), R.id.sava_user_jmbg, "0101985210011");
        type(rows.getChildAt(0), R.id.sava_user_passport, "p1234567");
        type(rows.getChildAt(1), R.id.sava_user_name, "Milica");
        type(rows.getChildAt(1), R.id.sava_user_surname, "Božović");             // "ož" gives a "/" in Base64
        type(rows.getChildAt(1), R.id.sava_user_jmbg, "0202990215012");
        type(rows.getChildAt(1), R.id.sava_user_passport, "P7654321");
        ((CompoundButton) details.findViewById(R.id.sava_details_extra1)).setChecked(true);    // sport +50%
        ((CompoundButton) details.findViewById(R.id.sava_terms)).setChecked(true);
        ((CompoundButton) details.findViewById(R.id.sava_web_terms)).setChecked(true);
        details.findViewById(R.id.calculate).performClick();

        // 60 cents a day, 10 days, 2 persons, family factor 0.8, sport +50%: 14.40 EUR
        host.runUntil(() -> String.join(" ", KioskHost.dialogTexts()).contains("14.40€"), 10000);
        Matcher policy = Pattern.compile("(\\d+)\\)").matcher(String.join(" ", KioskHost.dialogTexts()));
        assertTrue(policy.find());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent payment = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        assertEquals("1440", payment.getAmount());
        assertEquals(policy.group(1), payment.getSubNum());
        assertEquals("SAVA", payment.getServiceTag());
        assertEquals("insuretravel", payment.getService());
    }

    @Test
    public void typeRulesAndAMissingPersonFieldShowTheirErrors() throws Exception {
        KioskHost host = KioskHost.phone();
        SavaActivity sava = openSava(host);
        View form = sava.findViewById(android.R.id.content);
        TextView persons = sava.findViewById(R.id.sava_persons);
        select(host, sava, R.id.sava_type_spinner, 1);                       // family
        persons.setText("1");
        assertEquals(sava.getString(R.string.family_insurance_error), persons.getError());
        persons.setText("6");                                                 // over maxPersons 5
        assertEquals(sava.getString(R.string.number_is_not_valid), persons.getError());
        assertFalse(sava.findViewById(R.id.proceed_to_payment).isEnabled());
        persons.setText("2");
        pickDates(host, sava, 5, 97);                                         // 92 nights
        showsSnackbar(host, sava, R.string.insurance_limit_92_days);
        assertEquals("", text(form, R.id.sava_to));

        select(host, sava, R.id.sava_type_spinner, 2);                       // business, days typed
        pickDates(host, sava, 5, 20);                                         // 15 nights, not over 30
        showsSnackbar(host, sava, R.string.business_insurance_days_length_error);
        sava.findViewById(R.id.sava_to).performClick();
        pick(host, sava, 45);                                                 // 40 nights: 41 days
        type(form, R.id.sava_days, "42");
        sava.findViewById(R.id.proceed_to_payment).performClick();
        showsSnackbar(host, sava, R.string.business_insurance_days_error);
        type(form, R.id.sava_days, "41");
        sava.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof SavaDetailsActivity, 5000);

        Activity details = host.current();                                   // the jmbg left empty
        ((CompoundButton) details.findViewById(R.id.sava_terms)).setChecked(true);
        ((CompoundButton) details.findViewById(R.id.sava_web_terms)).setChecked(true);
        details.findViewById(R.id.calculate).performClick();
        showsSnackbar(host, details, R.string.insurance_persons_data_not_valid);
        assertTrue(KioskHost.dialogTexts().isEmpty());
    }

    private static void showsSnackbar(KioskHost host, Activity activity, int message) throws Exception {
        host.runUntil(() -> KioskHost.visibleTexts(activity).contains(activity.getString(message)), 5000);
    }

    private static SavaActivity openSava(KioskHost host) throws Exception {
        MainActivity main = registeredUserWithCard(host);
        KioskHost.tap(main.findViewById(R.id.modules), 5);
        host.runUntil(() -> host.current() instanceof SavaActivity
                && ((Spinner) host.current().findViewById(R.id.sava_type_spinner)).getAdapter() != null, 10000);
        return (SavaActivity) host.current();
    }

    /** Starts the app, registers a user with a saved card and returns to the home screen. */
    public static MainActivity registeredUserWithCard(KioskHost host) throws Exception {
        MainActivity main = host.startApp();
        host.registerUser();
        AndroidApp.getInstance().getDb().addCreditCard(new CreditCard("Visa", "Marko Markovic", "4111111111111111", "12/30", "123"));
        host.back();                                           // the card editor
        host.openDrawerItem(R.drawable.menu_home);
        return main;
    }

    private static void select(KioskHost host, Activity activity, int spinner, int position) throws Exception {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        host.runUntil(() -> true, 0);
    }

    /** Picks the start and end, days from today, in the pickers the date fields open. */
    private static void pickDates(KioskHost host, AppCompatActivity activity, int fromDays, int toDays) throws Exception {
        activity.findViewById(R.id.sava_from).performClick();
        pick(host, activity, fromDays);
        pick(host, activity, toDays);
    }

    /** The picker's OK: its listener gets the chosen day, as the picker hands it on. */
    public static void pick(KioskHost host, AppCompatActivity activity, int daysFromToday) throws Exception {
        host.runUntil(() -> true, 0);
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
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
