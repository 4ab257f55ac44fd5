/*
 * Covers saved cards end to end: adding, listing, editing and deleting them through the card
 * editor and the home card list, and the editor's field checks. The tests compare several views of
 * the same data: the aliases shown in card_container, the app's database, and after deletion the
 * card list held by AndroidApp. The editor is a ViewPager with one page per field. An invalid
 * field is expected to bring its page forward with its error and store nothing. Adding a card is
 * refused until a user is registered.
 */
package me.ixrora.digitalnikiosk.ui.creditcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CreditCardsTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void cardsAreAddedListedEditedAndDeleted() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        // Opens the card list from the drawer; its add button leads to the editor.
        host.openDrawerItem(R.drawable.menu_credit_cards);
        host.current().findViewById(R.id.fabAdd).performClick();
        host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
        // Turned with the phone before it is saved, a new card is still added as new.
        host.recreate();
        // Expiry typed as "0129" is stored and later shown as "01/29".
        host.saveCard("5555555555554444", "0129", "456", "MARKO MARKOVIC", "Master");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        assertEquals(List.of("Visa", "Master"), listedAliases(host.current()));

        // The card just added, opened from the list, comes filled in; saving updates its row.
        int id = AndroidApp.getInstance().getDb().getAllCreditCards().get(1).getId();
        ((LinearLayout) host.current().findViewById(R.id.card_container)).getChildAt(1).performClick();
        host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
        assertEquals("5555555555554444", ((TextView) host.current().findViewById(R.id.card_number_field)).getText().toString());
        assertEquals("01/29", ((TextView) host.current().findViewById(R.id.card_expiry)).getText().toString());
        // page3 shows the back of the card with its CVV.
        host.current().findViewById(R.id.page3).performClick();
        assertTrue(host.current().findViewById(R.id.back_card_cvv).isShown());
        host.saveCard("5555555555554444", "0231", "456", "MARKO MARKOVIC", "Master 2");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        CreditCard edited = AndroidApp.getInstance().getDb().getAllCreditCards().get(1);
        // The same id, the new alias and the new expiry "0231" shown as "02/31" confirm an
        // in-place update.
        assertEquals(List.of(id, "Master 2", "02/31"), List.of(edited.getId(), edited.getAlias(), edited.getExpireDate()));
        assertEquals(List.of("Visa", "Master 2"), listedAliases(host.current()));

        ((LinearLayout) host.current().findViewById(R.id.card_container)).getChildAt(0).performClick();
        host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
        // A number typed over and not saved does not change which card is deleted.
        ((EditText) host.current().findViewById(R.id.card_number_field)).setText("4000000000000002");
        host.current().findViewById(R.id.credit_card_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        assertEquals(List.of("Master 2"), listedAliases(host.current()));
        assertEquals("5555555555554444", AndroidApp.getInstance().getDb().getAllCreditCards().get(0).getNumber());
        // The in-memory card list of AndroidApp must also drop to one card, not only the database.
        assertEquals(1, AndroidApp.getInstance().getCreditCards().size());
    }

    @Test
    public void saveChecksEachFieldInTurnAndRefusesATakenNumber() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_credit_cards);
        // With no registered user, the list shows no_cards and the add button shows
        // registration_needed; that dialog is dismissed before registering.
        assertTrue(host.current().findViewById(R.id.no_cards).isShown());
        host.current().findViewById(R.id.fabAdd).performClick();
        assertTrue(KioskHost.dialogTexts().contains(host.current().getString(R.string.registration_needed)));
        ShadowDialog.getLatestDialog().dismiss();
        host.registerUser();
        // The screen in front after registering is the editor; every failed save below must leave
        // that same instance in front.
        Activity editor = host.current();
        // Row i breaks only field i and keeps the rest valid: a number differing in its last
        // digit, expiry "12/3", a two-digit CVV, holder "MARK", alias "Vi".
        String[][] cards = {
                {"4111111111111112", "12/30", "123", "MARKO MARKOVIC", "Visa"},
                {"4111111111111111", "12/3", "123", "MARKO MARKOVIC", "Visa"},
                {"4111111111111111", "12/30", "12", "MARKO MARKOVIC", "Visa"},
                {"4111111111111111", "12/30", "123", "MARK", "Visa"},
                {"4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Vi"}};
        // Indexed in step with the rows above, so the error at index i belongs to the field broken
        // in row i.
        int[] errors = {R.string.credit_card_number_error, R.string.credit_card_expiry_error,
                R.string.credit_card_cvv_error, R.string.credit_card_holder_error, R.string.credit_card_alias_error};
        for (int i = 0; i < cards.length; i++) {
            host.saveCard(cards[i][0], cards[i][1], cards[i][2], cards[i][3], cards[i][4]);
            String error = editor.getString(errors[i]);
            host.seeMessage(editor, error);
            // The pager's current page must be i, so the editor jumps to the page of the failing
            // field.
            assertEquals(i, ((ViewPager) editor.findViewById(R.id.card_field_container_pager)).getCurrentItem());
            assertTrue(host.current() == editor && AndroidApp.getInstance().getDb().getAllCreditCards().isEmpty());
        }

        // A Visa's CVV has three digits: a fourth is not taken.
        host.saveCard("4111111111111111", "12/30", "1234", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        assertEquals("123", AndroidApp.getInstance().getDb().getAllCreditCards().get(0).getCvv());

        host.openDrawerItem(R.drawable.menu_credit_cards);
        host.current().findViewById(R.id.fabAdd).performClick();
        host.runUntil(() -> host.current() instanceof CreditCardEditActivity, 5000);
        // Another card with an already saved number is refused with a toast, and the editor stays
        // open with one card stored.
        host.saveCard("4111111111111111", "11/29", "321", "ANA MARKOVIC", "Druga");
        assertEquals(AndroidApp.getInstance().getString(R.string.card_not_unique), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CreditCardEditActivity);
        assertEquals(1, AndroidApp.getInstance().getDb().getAllCreditCards().size());
    }

    /**
     * Reads every child of card_container as a CreditCardView; the list's order follows the
     * children's order.
     */
    private static List<String> listedAliases(Activity main) {
        LinearLayout list = main.findViewById(R.id.card_container);
        List<String> aliases = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            aliases.add(((CreditCardView) list.getChildAt(i)).getAlias());
        }
        return aliases;
    }
}
