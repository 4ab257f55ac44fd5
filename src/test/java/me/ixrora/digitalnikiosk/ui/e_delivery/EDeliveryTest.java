/*
 * Tests e-delivery account top-ups. Choosing an option and typing an account number hands a
 * TransactionIntent to payment, and once paid, the server's ticket and the app's history carry
 * that account number. Without an option, the screen refuses and stays. It reuses TopUpTest's
 * helpers for typing and for checking the handed intent and the history entry, and ServiceSteps
 * for the user, the payment and the server's record.
 */
package me.ixrora.digitalnikiosk.ui.e_delivery;

import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertHanded;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertInHistory;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.State;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;

@RunWith(RobolectricTestRunner.class)
public class EDeliveryTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void topUpADeliveryAccount() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        EDeliveryActivity delivery = openEDelivery(host);

        // Option position 2 is the one the assertions below show as DOPUNA15 for 1500.
        KioskHost.tap(delivery.findViewById(R.id.options), 2);
        // Gives the host 500 ms to handle the option tap before the account number is typed.
        host.runUntil(() -> true, 500);
        type(delivery.findViewById(R.id.account_number), "100234");
        delivery.findViewById(R.id.proceed_to_payment).performClick();

        TransactionIntent handed = handedToPayment(host);
        assertHanded(handed, "1500", phone, "ZEKO", "edelivery");
        // The handed id is the option's code, and the description is the typed account number.
        assertEquals(List.of("DOPUNA15", "100234"), List.of(handed.getId(), handed.getDesc()));
        State.Transaction paid = paid(host);
        // The server's ticket text names the account the top-up was for.
        assertTrue(paid.getTicketMeta().contains("za račun 100234"));
        assertEquals("100234", assertInHistory(paid, "edelivery", "ZEKO", phone, 1500).getDescription());
    }

    @Test
    public void refusesWithoutAnOption() throws Exception {
        // The app is started without registering a user; only the missing option is checked here.
        KioskHost host = KioskHost.phone();
        host.startApp();
        EDeliveryActivity delivery = openEDelivery(host);

        type(delivery.findViewById(R.id.account_number), "100234");
        delivery.findViewById(R.id.proceed_to_payment).performClick();

        assertShown(host, delivery, delivery.getString(R.string.e_delivery_option_not_selected));
        // The refusal shows the message and keeps this same screen in front.
        assertSame(delivery, host.current());
    }

    /**
     * Opens e-delivery from the home modules and returns its activity once it is in front.
     */
    public static EDeliveryActivity openEDelivery(KioskHost host) throws Exception {
        host.openModule(R.string.e_delivery_title);
        host.runUntil(() -> host.current() instanceof EDeliveryActivity, 5000);
        return (EDeliveryActivity) host.current();
    }
}
