package me.ixrora.digitalnikiosk.ui.uniqa.insurepark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.parking.ParkingTest;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.ui.plates.AddNewPlatesActivity;
import me.ixrora.digitalnikiosk.ui.plates.PlatesTest;
import me.ixrora.digitalnikiosk.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class InsureParkTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /**
     * Home's UNIQA tile: the plates are added, the terms PDF opens, proceeding without the terms
     * box only shows its error, with it an "insurepark" payment of 1.00 for tomorrow follows.
     */
    @Test
    public void insureParkedCar() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof me.ixrora.digitalnikiosk.ui.main.MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        KioskHost.tap(host.current().findViewById(R.id.modules), 4);
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        PlatesTest.addPlates(host, null, "B 1234 XY");
        host.runUntil(() -> host.current() instanceof InsureParkActivity, 5000);
        InsureParkActivity insure = (InsureParkActivity) host.current();

        insure.findViewById(R.id.insure_park_agreement).performClick();
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        File terms = new File(insure.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "app/" + insure.getString(R.string.user_agreement_uniqa) + ".pdf");
        assertEquals(terms.getPath(), host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        assertTrue(terms.length() > 0);
        host.current().finish();

        insure.findViewById(R.id.insure_park_proceed).performClick();
        host.runUntil(() -> KioskHost.visibleTexts(insure).contains(insure.getString(R.string.terms_and_conditions_check)), 5000);
        assertFalse(host.current() instanceof PaymentActivity);

        insure.findViewById(R.id.insure_park_terms).performClick();
        insure.findViewById(R.id.insure_park_proceed).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent payment = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(List.of("100", "B 1234 XY", "UNIQA", "insurepark", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(tomorrow.getTime()), ""),
                List.of(payment.getAmount(), payment.getSubNum(), payment.getServiceTag(), payment.getService(), payment.getId(), payment.getDesc()));
    }
}
