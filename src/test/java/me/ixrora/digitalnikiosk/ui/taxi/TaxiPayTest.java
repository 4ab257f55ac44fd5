/*
 * Pays a taxi fare end to end. A registered user with a saved card opens the taxi tile from home
 * and scans one code that is refused and one that is accepted. After paying, the test checks the
 * transaction the API stub recorded and the one the app stored locally.
 */
package me.ixrora.digitalnikiosk.ui.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TaxiPayTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void taxiCodeWithWholeAmountIsPaid() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "Marko Markovic", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        // The tile at index 2 of the home grid is expected to open TaxiActivity.
        KioskHost.tap(host.current().findViewById(R.id.modules), 2);
        host.runUntil(() -> host.current() instanceof TaxiActivity, 5000);
        TaxiActivity taxi = (TaxiActivity) host.current();

        // the amount in cents must be a whole number
        taxi.findViewById(R.id.taxi_pay).performClick();
        // With AMT=3.50 the scan is refused: the screen comes back to the taxi activity and shows
        // the not-valid dialog. AMT=350 below is accepted and paid as 350.
        host.scanQrCode("ST=TAXIALO|SID=TX-0042|AMT=3.50|TS=20240501");
        host.runUntil(() -> host.current() == taxi, 3000);
        assertTrue(KioskHost.dialogTexts().contains(taxi.getString(R.string.qrcode_not_valid)));

        taxi.findViewById(R.id.taxi_pay).performClick();
        host.scanQrCode("ST=TAXIALO|SID=TX-0042|AMT=350|TS=20240501");
        host.pay();
        host.runUntil(() -> KioskHost.dialogTexts().contains(taxi.getString(R.string.payment_success)), 10000);

        List<State.Transaction> server = KioskHost.api().transactions();
        // The stub appends transactions, so the newest is the last element.
        State.Transaction paid = server.get(server.size() - 1);
        assertEquals(List.of("taxi", "TAXIALO", "TX-0042", 350, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        Transaction stored = AndroidApp.getInstance().getDb().getAllTransactions().get(0);
        // The local record reuses the server id, stores the amount as the string "350", and keeps
        // the card label given to saveCard.
        assertEquals(List.of(paid.getId(), "000", "350", "TX-0042", "Visa"), List.of(stored.getId(), stored.getStatus(),
                stored.getValue(), stored.getRecipient(), stored.getCreditCard()));
    }
}
