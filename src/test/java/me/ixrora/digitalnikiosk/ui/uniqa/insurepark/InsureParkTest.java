/*
 * Robolectric tests cover buying parking legal protection and the offer for it that follows a
 * parking payment. insureParkedCar walks from the home tile through plate entry, the terms PDF and
 * the terms check to a payment, which it checks in the intent and on the server.
 * offerAfterParkingPayment repeats parking payments and counts cancels per plates. Both rely on
 * offerAfterPaying, which pays the first zone, confirms the ticket and returns the offer dialog's
 * view, or null when MainActivity comes back instead. The skip count lives in Preferences keyed by
 * the plates, so earlier cancels change what later offers show.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.insurepark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.State;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.parking.ParkingActivity;
import me.ixrora.digitalnikiosk.ui.parking.ParkingTest;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.pdfreader.PdfViewerActivity;
import me.ixrora.digitalnikiosk.ui.plates.AddNewPlatesActivity;
import me.ixrora.digitalnikiosk.ui.plates.PlatesTest;
import me.ixrora.digitalnikiosk.ui.uniqa.UniqaActivity;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class InsureParkTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /**
     * Home's UNIQA tile, its legal protection entry: the plates are added, the terms PDF opens, proceeding without the terms
     * box only shows its error, with it an "insurepark" payment of 1.00 for tomorrow is paid; the
     * insured plates get no offer after parking.
     */
    @Test
    public void insureParkedCar() throws Exception {
        KioskHost host = ParkingTest.userWithCard();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        // Tile 4 of the home modules, then entry 0 of the next module list, lead first to plate
        // entry; the added plates then open InsureParkActivity.
        KioskHost.tap(host.current().findViewById(R.id.modules), 4);
        host.runUntil(() -> host.current() instanceof UniqaActivity, 5000);
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        PlatesTest.addPlates(host, null, "B 1234 XY");
        host.runUntil(() -> host.current() instanceof InsureParkActivity, 5000);
        InsureParkActivity insure = (InsureParkActivity) host.current();

        insure.findViewById(R.id.insure_park_agreement).performClick();
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        // The terms are expected under the app's external Downloads folder, as app/ followed by
        // the agreement's title and .pdf, and the viewer must be given exactly that path.
        File terms = new File(insure.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "app/" + insure.getString(R.string.user_agreement_uniqa) + ".pdf");
        assertEquals(terms.getPath(), host.current().getIntent().getStringExtra(Constants.DOCUMENT_URI_ARGUMENT));
        // A nonzero length shows the PDF file was written.
        assertTrue(terms.length() > 0);
        // Finishing the viewer returns to the insurance screen for the steps below.
        host.current().finish();

        insure.findViewById(R.id.insure_park_proceed).performClick();
        host.seeMessage(insure, insure.getString(R.string.terms_and_conditions_check));
        assertFalse(host.current() instanceof PaymentActivity);

        insure.findViewById(R.id.insure_park_terms).performClick();
        insure.findViewById(R.id.insure_park_proceed).performClick();
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent payment = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        // The expected order ID is tomorrow's date as dd-MM-yyyy; Calendar.add rolls over month
        // and year ends.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The amount is the string 100, cents for 1.00; the plates are the subscriber number and
        // the description is empty.
        assertEquals(List.of("100", "B 1234 XY", "UNIQA", "insurepark", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(tomorrow.getTime()), ""),
                List.of(payment.getAmount(), payment.getSubNum(), payment.getServiceTag(), payment.getService(), payment.getId(), payment.getDesc()));
        host.pay();
        // The last transaction in the server's list is taken as this payment, which counts on
        // nothing else being paid after it.
        List<State.Transaction> server = KioskHost.api().transactions();
        State.Transaction paid = server.get(server.size() - 1);
        assertEquals(List.of("insurepark", "UNIQA", "B 1234 XY", 100, "000"), List.of(paid.getService(), paid.getServiceTag(),
                paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // A parking payment for the plates just insured shows no offer, so the helper returns
        // null.
        assertNull(offerAfterPaying(host, ParkingTest.openParking(host)));
    }

    /**
     * After a parking payment the offer leads to this insurance; each cancel counts for the plates,
     * from the fifth offer "don't ask again" is there and ends the offers for them, not for others.
     */
    @Test
    public void offerAfterParkingPayment() throws Exception {
        KioskHost host = ParkingTest.userWithCard();
        // The first offer's proceed leads straight to the insurance, with the default plates shown
        // one character per text.
        offerAfterPaying(host, ParkingTest.openParking(host)).findViewById(R.id.proceed).performClick();
        host.runUntil(() -> host.current() instanceof InsureParkActivity, 5000);
        assertTrue(KioskHost.visibleTexts(host.current()).containsAll(List.of("P", "G", "1", "2", "3", "A", "B")));
        // Two backs return to ParkingActivity, which the loop below casts host.current() to.
        host.back();
        host.back();
        // In each of four rounds the offer still hides don't ask again, cancel goes to
        // MainActivity, and the plates' skip counter equals the round number, 1 to 4.
        for (int skips = 1; skips <= 4; skips++) {
            View offer = offerAfterPaying(host, (ParkingActivity) host.current());
            assertEquals(View.GONE, offer.findViewById(R.id.dont_ask_me_again).getVisibility());
            offer.findViewById(R.id.cancel).performClick();
            host.runUntil(() -> host.current() instanceof MainActivity, 5000);
            assertEquals(skips, Preferences.getSkipCounterFor("PG123AB"));
            // Parking is opened again so that the next round, and the fifth offer after the loop,
            // start from ParkingActivity.
            ParkingTest.openParking(host);
        }
        // The fifth offer has don't ask again; tapping it ends offers for these plates, so the
        // next payment goes back to MainActivity with no offer.
        offerAfterPaying(host, (ParkingActivity) host.current()).findViewById(R.id.dont_ask_me_again).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        assertNull(offerAfterPaying(host, ParkingTest.openParking(host)));

        // New plates added and paid for, page 1 of the plates pager, still get an offer, because
        // the stop applies per plates.
        ParkingActivity parking = ParkingTest.openParking(host);
        shadowOf(parking).clickMenuItem(R.id.action_add_plates);
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        PlatesTest.addPlates(host, null, "B 1234 XY");
        host.runUntil(() -> host.current() == parking, 5000);
        ((ViewPager) parking.findViewById(R.id.plates_pager)).setCurrentItem(1);
        assertNotNull(offerAfterPaying(host, parking));
    }

    /** Pays Podgorica's zone I, taps OK on the ticket, and returns the offer, if one shows. */
    private static View offerAfterPaying(KioskHost host, ParkingActivity parking) throws Exception {
        // The first zone is paid in the app and the ticket confirmed. Then either MainActivity
        // returns, meaning no offer, or the latest dialog shows with a proceed button, which marks
        // it as the offer.
        ParkingTest.payInApp(host, parking, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity
                || ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.proceed) != null, 5000);
        return host.current() instanceof MainActivity ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
