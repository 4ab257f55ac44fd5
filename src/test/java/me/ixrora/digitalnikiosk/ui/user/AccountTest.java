/*
 * Robolectric tests cover registration and SMS activation against the API server, reading back its
 * users and the SMS it sent. submit fills the form in the order of FORM, and codeSentTo takes the
 * activation code from the SMS the server sent to the stored number. The stored number is the
 * prefix plus the phone without its leading zero. The tests check both sides: the server's user
 * and activation state, and the app's local user and its Preferences flags for registration, token
 * and a sent code.
 */
package me.ixrora.digitalnikiosk.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This order is also the order of submit's values and of the error list in the second test;
     * changing it shifts which field each value and error belongs to.
     */
    private static final int[] FORM = {R.id.email, R.id.name, R.id.phone_prefix, R.id.phone, R.id.address, R.id.zip};

    @BeforeClass
    public static void startApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void registerAndActivateBySms() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        String phone = host.registerUser();
        State.User server = serverUser(phone);
        assertTrue(server.isActivated());
        // The server's user must be activated and hold the values that registerUser types.
        assertEquals(Arrays.asList("Marko Markovic", "marko.markovic@example.com", "Njegoseva 12", "81000"),
                Arrays.asList(server.getName(), server.getEmail(), server.getAddress(), server.getZip()));
        User user = AndroidApp.getInstance().getDb().getUser();
        // The local user has the server's id and the phone that registerUser returned, and the
        // token in Preferences is the server's.
        assertEquals(Arrays.asList(server.getUserId(), phone), Arrays.asList(user.getId(), user.getPhone()));
        assertTrue(Preferences.isUserRegistered());
        assertEquals(server.getToken(), Preferences.getUserToken());
    }

    @Test
    public void shortOrEmptyFieldsShowTheirErrorsThenATypedCodeActivates() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        Activity form = openRegistration(host);
        // Submit starts disabled; submit ticks the terms box and asserts it enabled before
        // clicking.
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        // Each value here is one the form refuses, set against the accepted ones below: an email
        // without a domain ending, a single name, an empty prefix, a seven-digit phone, an address
        // with no space and a four-digit zip.
        submit(form, "marko@example", "Marko", "", "0671234", "Njegos1", "8100");
        int[] errors = {R.string.email_not_valid, R.string.name_not_valid, R.string.phone_prefix_not_valid,
                R.string.phone_not_valid, R.string.address_not_valid, R.string.zip_not_valid};
        for (int i = 0; i < FORM.length; i++) {
            assertEquals(form.getString(errors[i]), ((TextView) form.findViewById(FORM[i])).getError().toString());
        }
        host.runUntil(() -> true, 1000);
        // The form stays open, and no server user exists for 382671234, the number the server
        // would store for these values.
        assertTrue(host.current() == form && !form.isFinishing());
        assertNull(serverUser("382671234"));

        // Prefix 382 and phone 06712345 reach the server as 3826712345, with the leading zero
        // dropped; that is the number the SMS and the user are looked up by.
        submit(form, "marko@example.me", "Ana Ko", "382", "06712345", "Njegos 1", "81000");
        host.runUntil(() -> host.current() instanceof ActivationActivity && Preferences.isActivationCodeSent(), 10000);
        EditText code = host.current().findViewById(R.id.activation_code);
        code.setText(codeSentTo("3826712345"));
        // The code field's done action activates without the submit button, and activation leads
        // on to the card form.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 10000);
        assertEquals("Ana Ko", serverUser("3826712345").getName());
        assertTrue(Preferences.isUserRegistered());
    }

    @Test
    public void wrongCodesShowTheirMessagesAndTheThirdBlocksThePhone() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        Activity form = openRegistration(host);
        submit(form, "marko@example.me", "Marko Markovic", "382", "068123456", "Njegoseva 12", "81000");
        host.runUntil(() -> host.current() instanceof ActivationActivity && Preferences.isActivationCodeSent(), 10000);
        Activity activation = host.current();
        EditText code = activation.findViewById(R.id.activation_code);
        // A wrong code is the sent one plus 1, wrapped at 10000 and padded to four digits, so 9999
        // becomes 0000 and it can never match.
        String wrong = String.format("%04d", (Integer.parseInt(codeSentTo("38268123456")) + 1) % 10000);
        // The first two wrong codes show the code error, and the third shows the blocked message.
        int[] messages = {R.string.PHONE_CODE_ERROR, R.string.PHONE_CODE_ERROR, R.string.PHONE_BLOCKED};
        for (int message : messages) {
            code.setText(wrong);
            activation.findViewById(R.id.activation_submit).performClick();
            // An emptied code field shows each reply was handled before its message is checked.
            host.runUntil(() -> code.length() == 0, 10000);
            host.seeMessage(activation, activation.getString(message));
        }
        assertFalse(Preferences.isUserRegistered() || serverUser("38268123456").isActivated());

        // Going back to registration clears the code-sent flag, and registering the blocked phone
        // again shows PHONE_BLOCKED on the activation screen without sending a new code.
        activation.findViewById(R.id.back_to_registration).performClick();
        host.runUntil(() -> host.current() instanceof RegistrationActivity, 5000);
        assertFalse(Preferences.isActivationCodeSent());
        submit(host.current(), "marko@example.me", "Marko Markovic", "382", "068123456", "Njegoseva 12", "81000");
        host.runUntil(() -> host.current() instanceof ActivationActivity && shows(host.current(), R.string.PHONE_BLOCKED), 10000);
        assertFalse(Preferences.isActivationCodeSent());
    }

    @Test
    public void promoCodesAskAnUnregisteredUserToRegister() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_promo_codes);
        // An unregistered user opening promo codes gets a dialog asking to register, and its
        // positive button opens the registration form.
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.registration_needed)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.current() instanceof RegistrationActivity, 5000);
    }

    private static Activity openRegistration(KioskHost host) throws Exception {
        // Registration is reached through the settings drawer's register button.
        host.openDrawerItem(R.drawable.menu_settings);
        host.current().findViewById(R.id.register).performClick();
        host.runUntil(() -> host.current() instanceof RegistrationActivity, 5000);
        return host.current();
    }

    /** Types the values into the form's fields (email, name, prefix, phone, address, zip), ticks the terms, submits. */
    private static void submit(Activity form, String... values) {
        // Values are matched to FORM by position, so fewer than six throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < FORM.length; i++) {
            ((TextView) form.findViewById(FORM[i])).setText(values[i]);
        }
        ((CompoundButton) form.findViewById(R.id.checkbox)).setChecked(true);
        // Once all fields are typed and the box ticked, the button must be enabled; otherwise the
        // test fails here rather than on a click that does nothing.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        form.findViewById(R.id.submit).performClick();
    }

    private static boolean shows(Activity activity, int text) {
        return KioskHost.visibleTexts(activity).contains(activity.getString(text));
    }

    private static String codeSentTo(String phone) throws Exception {
        // The loop keeps the last matching SMS, so after a resend the newest code is returned.
        // Each text gives its first run of four digits, and null comes back when no SMS to the
        // phone has one.
        String code = null;
        for (State.Sms sms : KioskHost.api().sentSms()) {
            Matcher digits = Pattern.compile("\\d{4}").matcher(sms.getText());
            if (sms.getPhone().equals(phone) && digits.find()) {
                code = digits.group();
            }
        }
        return code;
    }

    private static State.User serverUser(String phone) throws Exception {
        // The first server user with the phone is returned, or null when there is none; the second
        // test relies on that null before the valid submit.
        for (State.User user : KioskHost.api().users()) {
            if (user.getPhone().equals(phone)) {
                return user;
            }
        }
        return null;
    }
}
