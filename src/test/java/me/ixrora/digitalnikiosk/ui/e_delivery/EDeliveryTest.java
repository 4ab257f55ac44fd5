package me.ixrora.digitalnikiosk.ui.e_delivery;

import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertHanded;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertPaid;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.pay;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.type;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.userWithCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class EDeliveryTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void topUpADeliveryAccount() throws Exception {
        KioskHost host = userWithCard();
        String phone = AndroidApp.getInstance().getDb().getUser().getPhone();
        EDeliveryActivity delivery = openEDelivery(host);

        KioskHost.tap(delivery.findViewById(R.id.options), 2);
        host.runUntil(() -> true, 500);
        type(delivery.findViewById(R.id.account_number), "100234");
        delivery.findViewById(R.id.proceed_to_payment).performClick();

        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent handed = assertHanded(host, "1500", phone, "ZEKO", "edelivery");
        assertEquals("DOPUNA15", handed.getId());
        assertEquals("100234", handed.getDesc());
        State.Transaction paid = pay(host);
        assertTrue(paid.getTicketMeta().contains("100234"));
        assertEquals("100234", assertPaid(paid, "edelivery", "ZEKO", phone, 1500).getDescription());
    }

    @Test
    public void refusesWithoutAnOption() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        EDeliveryActivity delivery = openEDelivery(host);

        type(delivery.findViewById(R.id.account_number), "100234");
        delivery.findViewById(R.id.proceed_to_payment).performClick();

        host.runUntil(() -> KioskHost.visibleTexts(delivery).contains(delivery.getString(R.string.e_delivery_option_not_selected)), 5000);
        assertSame(delivery, host.current());
    }

    private static EDeliveryActivity openEDelivery(KioskHost host) throws Exception {
        KioskHost.tap(host.current().findViewById(R.id.modules), 6);
        host.runUntil(() -> host.current() instanceof EDeliveryActivity, 5000);
        return (EDeliveryActivity) host.current();
    }
}
