/*
 * Robolectric tests of the mobile internet package screen against the stub API. One test picks a
 * package and a quantity, then follows the payment through to the server's history using the
 * top-up test's checks. The other runs with no user registered and walks the screen's checks on
 * the number, the package and the quantity, ending still on the same screen.
 */
package me.ixrora.digitalnikiosk.ui.internet;

import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.text;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertHanded;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertInHistory;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;

@RunWith(RobolectricTestRunner.class)
public class InternetTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void buyThreeTenEuroPackages() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        InternetActivity internet = openInternet(host);

        type(internet.findViewById(R.id.internet_phone_number), "069765432");
        // Tapping the 10 € package after the 5 € one replaces it: the handed tag is TLNRINT10 and
        // the total is 3 × 10 = 30.00€.
        internet.findViewById(R.id.internet5).performClick();
        internet.findViewById(R.id.internet10).performClick();
        // Two taps raise the quantity from 1 to 3.
        internet.findViewById(R.id.plus).performClick();
        internet.findViewById(R.id.plus).performClick();
        assertEquals("30.00€", text(internet, R.id.total));
        internet.findViewById(R.id.proceed).performClick();

        // The amount goes over as cents in a string, 3000 for 30.00€.
        assertHanded(handedToPayment(host), "3000", "069765432", "TLNRINT10", "inttopup");
        assertInHistory(paid(host), "inttopup", "TLNRINT10", "069765432", 3000);
    }

    @Test
    public void refusesAShortNumberAndNoPackageAndKeepsTheQuantityAtFive() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        InternetActivity internet = openInternet(host);
        EditText number = internet.findViewById(R.id.internet_phone_number);

        // Eight digits are refused with an error on the field; the nine-digit number below passes
        // on to the package check.
        type(number, "06976543");
        internet.findViewById(R.id.proceed).performClick();
        assertEquals(internet.getString(R.string.phone_number_not_valid), String.valueOf(number.getError()));

        type(number, "069765432");
        internet.findViewById(R.id.proceed).performClick();
        assertShown(host, internet, internet.getString(R.string.internet_package_not_selected));

        internet.findViewById(R.id.internet25).performClick();
        // Six taps from 1 would give 7, but the quantity stops at 5, so the total is 5 × 25 =
        // 125.00€.
        for (int i = 0; i < 6; i++) {
            internet.findViewById(R.id.plus).performClick();
        }
        assertEquals("5", text(internet, R.id.quantity));
        assertEquals("125.00€", text(internet, R.id.total));
        // The same screen is still in front, so none of these attempts started a payment.
        assertSame(internet, host.current());
    }

    private static InternetActivity openInternet(KioskHost host) throws Exception {
        host.openModule(R.string.module_internet);
        host.runUntil(() -> host.current() instanceof InternetActivity, 5000);
        return (InternetActivity) host.current();
    }
}
