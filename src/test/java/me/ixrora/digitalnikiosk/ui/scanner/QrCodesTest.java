/*
 * Launches the scanner screen in bill-payment mode, feeds it raw QR texts and checks either the
 * six fields of the returned ScanResult or that the screen cancelled. Every case goes through
 * assertScan, which opens a new ScanActivity on one shared phone host, passes the text to the
 * host's scan step and reads the result the activity set. The class-level setup points the app at
 * the API stub once, before any test runs.
 */
package me.ixrora.digitalnikiosk.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class QrCodesTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /** Each bill code family, scanned as the bills screen asks (SCAN_TO_PAY_BILL): what comes back. */
    @Test
    public void billCodesOfEachFormatAreRead() throws Exception {
        // One host serves every case, but each assertScan launches a new ScanActivity, so a result
        // from an earlier scan cannot leak into the next check.
        KioskHost host = KioskHost.phone();
        // amount, service tag, number, account, city, tax number
        assertScan(host, "EPCG;02002230;2024-05;45.678;Marko Markovic;511234567",
                "45.67", "EPCG", "511234567", null, null, null);
        // Codes of this '*'-separated tagged form come back with account and city filled, while
        // the other formats leave those two null.
        assertScan(host, "RN:ALLEGRA*AM:25.40*X-RFC3:12-5*ACC:510-1234567-90*X-RFC1:Podgorica*V:1*C:EUR*N:Stan 5",
                "25.40", "ALLEGRA", "12-5", "510-1234567-90", "Podgorica", null);
        assertScan(host, "RN:VODOVODPG*AM:7.10*X-RFC3:1234567*ACC:510-1234567-90*X-RFC1:Podgorica*V:1*C:EUR*N:Ulaz 2",
                "7.10", "VODOVODPG", "1234567", "510-1234567-90", "Podgorica", null);
        // The amount 19.999 comes back as "19.99", and 45.678 above as "45.67", so a third decimal
        // is cut off rather than rounded. The service tag "TCOM" is not in the scanned text.
        assertScan(host, "SPC*V:1*C:EUR*AM:19.999*X-RFC3:20123456*N:Telekom*ACC:510-1234567-90*P:Racun*D:05*R:1",
                "19.99", "TCOM", "20123456", null, null, null);
        // Both UNIQA codes share the prefix; only the second field differs (146 here, 210 below),
        // and that difference decides between UNIQALIFE and UNIQANLIFE.
        assertScan(host, "UNIQA^146^30.5^POL123456", "30.5", "UNIQALIFE", "POL123456", null, null, null);
        assertScan(host, "UNIQA^210^12.345^AO778899", "12.34", "UNIQANLIFE", "AO778899", null, null, null);
        // For the link form, the amount comes from prc, the number from ord and the tax number
        // from tin, and no service tag is set.
        assertScan(host, "https://example.me/ic/#/verify?iic=A1&tin=02002230&crtd=2024-05-01&ord=511234567&bu=xx&cr=yy&prc=45.60",
                "45.60", null, "511234567", null, null, "02002230");
        // a '*' code without all five tags, codes with a tagged field left empty, and a code of
        // no known format
        assertScan(host, "RN:ANNI*AM:9*X-RFC3:1-2*X-RFC1:Herceg Novi*V:1*C:EUR*N:x*P:y", (String[]) null);
        // The AM tag with no value makes the whole code invalid, even though the other four tags
        // are present.
        assertScan(host, "RN:ALLEGRA*AM*X-RFC3:12-5*ACC:510-1234567-90*X-RFC1:Podgorica*V:1*C:EUR*N:Stan 5", (String[]) null);
        assertScan(host, "SPC*V:1*C:EUR*AM:*X-RFC3:20123456*N:Telekom*ACC:510-1234567-90*P:Racun*D:05*R:1", (String[]) null);
        assertScan(host, "hello", (String[]) null);
    }

    /**
     * The cast (String[]) null makes expected itself null, which means "expect RESULT_CANCELED". A
     * bare null would instead pass an array holding one null. Otherwise exactly six values are
     * compared in this order: amount, service tag, number, account, city, tax number.
     */
    private static void assertScan(KioskHost host, String text, String... expected) throws Exception {
        Intent scanner = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra(Constants.INTENT_KEY_REQUEST_CODE, Constants.SCAN_TO_PAY_BILL);
        ScanActivity scan = host.launch(ScanActivity.class, scanner);
        host.scanQrCode(text);
        if (expected == null) {
            assertEquals(text, Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
            return;
        }
        assertEquals(text, Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The activity returns its parsed code as a parcelable extra under the key
        // "scannedResult".
        ScanResult result = shadowOf(scan).getResultIntent().getParcelableExtra("scannedResult");
        assertEquals(text, Arrays.asList(expected), Arrays.asList(result.getAmount(), result.getServiceTag(),
                result.getSubNum(), result.getBankAccountNumber(), result.getCity(), result.getPib()));
    }
}
