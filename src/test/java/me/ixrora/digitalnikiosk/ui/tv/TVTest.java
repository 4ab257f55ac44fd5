/*
 * Pays a TV package, reusing the top-up helpers. Tapping a package button both chooses the amount
 * and starts the payment. tv21 is handed on as 2100 under the TCOM tag and the tvtopup service,
 * then checked in the server and local history. A number one digit short is refused on the field,
 * and no payment starts.
 */
package me.ixrora.digitalnikiosk.ui.tv;

import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertHanded;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.assertInHistory;
import static me.ixrora.digitalnikiosk.ui.topup.TopUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;

@RunWith(RobolectricTestRunner.class)
public class TVTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void payATvPackage() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        TVActivity tv = openTv(host);

        type(tv.findViewById(R.id.tv_phone_number), "020123456");
        // There is no separate proceed step; the package button itself hands the payment on.
        tv.findViewById(R.id.tv21).performClick();

        assertHanded(handedToPayment(host), "2100", "020123456", "TCOM", "tvtopup");
        assertInHistory(paid(host), "tvtopup", "TCOM", "020123456", 2100);
    }

    @Test
    public void refusesANumberShorterThanNine() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        TVActivity tv = openTv(host);
        EditText number = tv.findViewById(R.id.tv_phone_number);

        type(number, "02012345");
        // With an eight-digit number, the package button sets a field error instead of starting a
        // payment.
        tv.findViewById(R.id.tv7).performClick();

        // The condition is met at once. Afterwards, the same screen and an empty dialog list show
        // that nothing moved on.
        host.runUntil(() -> true, 1000);
        assertEquals(tv.getString(R.string.phone_number_not_valid), String.valueOf(number.getError()));
        assertSame(tv, host.current());
        assertTrue(KioskHost.dialogTexts().isEmpty());
    }

    private static TVActivity openTv(KioskHost host) throws Exception {
        host.openModule(R.string.module_tv);
        host.runUntil(() -> host.current() instanceof TVActivity, 5000);
        return (TVActivity) host.current();
    }
}
