/*
 * Robolectric tests that drive the kiosk app through a KioskHost until a PDF viewer opens, then
 * check both the downloaded file and the viewer. Before any test runs, the host points the app at
 * the stub API. Each test builds a fresh phone host and walks the UI to a document: the terms from
 * registration, a top-up receipt from the transaction list, or a bill receipt from the payment
 * dialog. It then waits with runUntil for the viewer. The downloaded and text helpers find the
 * file under the app's downloads folder and read its raw bytes, so the PDF content can be
 * searched. The last test checks that an unknown transaction gives an error and leaves no file.
 */
package me.ixrora.digitalnikiosk.ui.pdfreader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;


import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.bills.BillsActivity;
import me.ixrora.digitalnikiosk.data.BillService;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.topup.TopUpActivity;
import me.ixrora.digitalnikiosk.ui.user.RegistrationActivity;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    /**
     * Runs once before all tests in the class, so every test's app talks to the stub API.
     */
    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /**
     * Builds the path where the app stores a downloaded document: the app-specific external
     * Download directory, then a folder named by type, then the name plus ".pdf". For example,
     * ("bill", "42") gives .../Download/bill/42.pdf.
     */
    private static File downloaded(String type, String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), type + "/" + name + ".pdf");
    }

    /**
     * Reads the rendered page back as a Bitmap. The casts fail the test if the page view does not
     * hold a bitmap drawable.
     */
    private static Bitmap page(PdfViewerActivity viewer) {
        return ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.pdf_page_view)).getDrawable()).getBitmap();
    }

    @Test
    public void termsOfUseOpenFromRegistration() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_settings);
        host.current().findViewById(R.id.register).performClick();
        host.runUntil(() -> host.current() instanceof RegistrationActivity, 5000);
        host.current().findViewById(R.id.terms_and_conditions).performClick();
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);

        // The terms are stored under the "app" folder with a fixed name, and the title bar shows
        // the file name including ".pdf".
        File terms = downloaded("app", "pravila_koriscenja");
        assertTrue(text(terms).contains("Korisnik se registruje brojem telefona i aktivacionim kodom."));
        PdfViewerActivity viewer = (PdfViewerActivity) host.current();
        assertEquals(terms.getName(), viewer.getSupportActionBar().getTitle());
        // 595 by 842 points is the A4 page size in PDF units. The viewer is expected to render at
        // twice that, giving a 1190 by 1684 bitmap.
        assertEquals(2 * 595, page(viewer).getWidth());
        assertEquals(2 * 842, page(viewer).getHeight());
        // The test expects the buttons row to be hidden both for the terms and for receipts.
        assertEquals(View.GONE, viewer.findViewById(R.id.buttons).getVisibility());
    }

    /** A registered user with a saved card, on the home screen. */
    private static void userWithCard(KioskHost host) throws Exception {
        host.startApp();
        host.registerUser();
        // The receipt check later expects this 16-digit card number masked to its first six and
        // last four digits.
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
    }

    /** The PDF file as text, one char per byte (ISO-8859-1). */
    private static String text(File pdf) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so any binary PDF decodes without loss
        // and contains() can find text written literally in the file.
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void receiptOfAPaidTopUpOpensFromTransactions() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        // Module tile 0 opens top-up. Tapping by position ties the test to the order of the
        // modules.
        KioskHost.tap(host.current().findViewById(R.id.modules), 0);
        host.runUntil(() -> host.current() instanceof TopUpActivity, 5000);
        ((TextView) host.current().findViewById(R.id.phone_number)).setText("067123456");
        host.current().findViewById(R.id.proceed).performClick();
        ((SweetAlertDialog) host.pay()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        // The test reads index 0 as the payment just made, before opening the list and tapping its
        // row 0.
        Transaction paid = AndroidApp.getInstance().getAllTransactions().get(0);
        host.openDrawerItem(R.drawable.menu_transactions);
        KioskHost.tap(host.current().findViewById(R.id.transactions), 0);
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);

        File receipt = downloaded("bill", paid.getId());
        String text = text(receipt);
        // The parentheses carry backslashes because PDF literal strings escape "(" and ")". In
        // Java source each backslash is doubled.
        for (String line : List.of("Broj transakcije: " + paid.getId(), "Usluga: topup \\(TCOM\\)",
                "Pretplatnicki broj: 067123456", "Iznos: 3.00 EUR", "Placeno: 411111******1111", "Korisnik: Marko Markovic")) {
            // The expected line doubles as the failure message, so a failing assert names the line
            // that is missing.
            assertTrue(line, text.contains(line));
        }
        PdfViewerActivity viewer = (PdfViewerActivity) host.current();
        assertEquals(2 * 842, page(viewer).getHeight());
        assertEquals(View.GONE, viewer.findViewById(R.id.buttons).getVisibility());
        viewer.findViewById(R.id.share_fab).performClick();
        // The share button starts a chooser. The real share intent sits inside it under
        // EXTRA_INTENT, and its EXTRA_STREAM must be the file provider URI built from the
        // receipt's path below the downloads root.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://me.ixrora.digitalnikiosk.fileprovider/downloads/Download/bill/" + receipt.getName()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Downloaded once: the next tap opens it at once, without asking the server.
        host.back();
        KioskHost.tap(host.current().findViewById(R.id.transactions), 0);
        shadowOf(getMainLooper()).idle();
        // Checks the started intent instead of waiting for a new current activity. A single idle
        // of the main looper suffices only if nothing has to be downloaded.
        assertEquals(PdfViewerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiptOfAPaidBillOpensFromShowBill() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        // Tile 3 opens bills. The wait holds until the spinner has more than one entry, and the
        // loop below starts at position 1, skipping entry 0.
        KioskHost.tap(host.current().findViewById(R.id.modules), 3);
        host.runUntil(() -> host.current() instanceof BillsActivity
                && ((Spinner) host.current().findViewById(R.id.bills_spinner)).getCount() > 1, 10000);
        Spinner services = host.current().findViewById(R.id.bills_spinner);
        for (int i = 1; i < services.getCount(); i++) {
            // If more than one entry carries this tag, the last one is selected.
            if (((BillService) services.getItemAtPosition(i)).getServiceTag().equals("EPCG")) {
                services.setSelection(i);
            }
        }
        // An always-true condition just runs pending work for the given time, so the selection is
        // handled before typing.
        host.runUntil(() -> true, 100);
        ((TextView) host.current().findViewById(R.id.bills_number)).setText("511234567");
        ((TextView) host.current().findViewById(R.id.bills_value)).setText("20");
        host.current().findViewById(R.id.proceed_to_payment).performClick();
        // Here the payment dialog's show-bill button opens the receipt directly, instead of going
        // through the transaction list.
        host.pay().findViewById(R.id.show_bill_btn).performClick();
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);
        String receipt = text(downloaded("bill", AndroidApp.getInstance().getAllTransactions().get(0).getId()));
        // The amount typed as "20" is printed with two decimals.
        assertTrue(receipt.contains("Usluga: bill \\(EPCG\\)") && receipt.contains("Iznos: 20.00 EUR"));
    }

    @Test
    public void receiptOfATransactionTheServerDoesNotKnowShowsAnError() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.back();
        // A paid row the phone keeps (from another account, say) that this user's server records lack.
        AndroidApp.getInstance().getDb().addTransaction(new Transaction("55555", "01.03.2024. 10:00:00", "300",
                "067123456", "000", "topup", "Visa", "TCOM", "", "", "", "", "extra2", "extra3"));
        host.openDrawerItem(R.drawable.menu_transactions);
        KioskHost.tap(host.current().findViewById(R.id.transactions), 0);
        String error = host.current().getString(R.string.error);
        // The error text comes from resources, so the check follows the app's language.
        host.seeMessage(host.current(), error);
        assertTrue(host.current() instanceof MainActivity);
        // The server has no record of this transaction, so no receipt file may be left behind.
        assertFalse(downloaded("bill", "55555").exists());
    }
}
