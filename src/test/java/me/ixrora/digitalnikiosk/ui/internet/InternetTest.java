package me.ixrora.digitalnikiosk.ui.internet;

import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertHanded;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertPaid;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.pay;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.type;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.userWithCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class InternetTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void buyThreeTenEuroPackages() throws Exception {
        KioskHost host = userWithCard();
        InternetActivity internet = openInternet(host);

        type(internet.findViewById(R.id.internet_phone_number), "069765432");
        internet.findViewById(R.id.internet5).performClick();
        internet.findViewById(R.id.internet10).performClick();
        internet.findViewById(R.id.plus).performClick();
        internet.findViewById(R.id.plus).performClick();
        assertEquals("30.00€", ((TextView) internet.findViewById(R.id.total)).getText().toString());
        internet.findViewById(R.id.proceed).performClick();

        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        assertHanded(host, "3000", "069765432", "TLNRINT10", "inttopup");
        assertPaid(pay(host), "inttopup", "TLNRINT10", "069765432", 3000);
    }

    @Test
    public void refusesAShortNumberAndNoPackageAndKeepsTheQuantityAtFive() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        InternetActivity internet = openInternet(host);
        EditText number = internet.findViewById(R.id.internet_phone_number);

        type(number, "06976543");
        internet.findViewById(R.id.proceed).performClick();
        assertEquals(internet.getString(R.string.phone_number_not_valid), String.valueOf(number.getError()));

        type(number, "069765432");
        internet.findViewById(R.id.proceed).performClick();
        host.runUntil(() -> KioskHost.visibleTexts(internet).contains(internet.getString(R.string.internet_package_not_selected)), 5000);

        internet.findViewById(R.id.internet25).performClick();
        for (int i = 0; i < 6; i++) {
            internet.findViewById(R.id.plus).performClick();
        }
        assertEquals("5", ((TextView) internet.findViewById(R.id.quantity)).getText().toString());
        assertEquals("125.00€", ((TextView) internet.findViewById(R.id.total)).getText().toString());
        assertSame(internet, host.current());
    }

    private static InternetActivity openInternet(KioskHost host) throws Exception {
        KioskHost.tap(host.current().findViewById(R.id.modules), 13);
        host.runUntil(() -> host.current() instanceof InternetActivity, 5000);
        return (InternetActivity) host.current();
    }
}
