package me.ixrora.digitalnikiosk.ui.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class TaxiPayTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void taxiCodeWithWholeAmountGoesToPayment() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "Marko Markovic", "Visa");
        host.openDrawerItem(R.drawable.menu_home);
        KioskHost.tap(host.current().findViewById(R.id.modules), 2);
        host.runUntil(() -> host.current() instanceof TaxiActivity, 5000);
        TaxiActivity taxi = (TaxiActivity) host.current();

        // the amount in cents must be a whole number
        taxi.findViewById(R.id.taxi_pay).performClick();
        host.scanQrCode("ST=TAXIALO|SID=TX-0042|AMT=3.50|TS=20240501");
        host.runUntil(() -> host.current() == taxi, 3000);
        assertTrue(KioskHost.dialogTexts().contains(taxi.getString(R.string.qrcode_not_valid)));

        taxi.findViewById(R.id.taxi_pay).performClick();
        host.scanQrCode("ST=TAXIALO|SID=TX-0042|AMT=350|TS=20240501");
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent transaction = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        assertEquals("350", transaction.getAmount());
        assertEquals("TX-0042", transaction.getSubNum());
        assertEquals("TAXIALO", transaction.getServiceTag());
        assertEquals("taxi", transaction.getService());
    }
}
