/*
 * Robolectric tests of the tickets page, fed by payments made through the app's own screens. The
 * first test pays for parking, a phone top-up and a course. It checks that only the two ticketed
 * payments are listed, newest first, and that a tap shows the course's QR code or the parking's
 * server meta. It also checks that a confirmed swipe deletes a ticket from the list and from the
 * stored tickets. The second test buys a travel policy, a car rental, a transfer and an e-delivery
 * top-up, checks each row's dialog or PDF, then finds the policy through the history's module
 * filter.
 */
package me.ixrora.digitalnikiosk.ui.main.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static me.ixrora.digitalnikiosk.ui.ServiceSteps.pdfShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.row;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.select;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.e_delivery.EDeliveryActivity;
import me.ixrora.digitalnikiosk.ui.e_delivery.EDeliveryTest;
import me.ixrora.digitalnikiosk.ui.main.HistorySteps;
import me.ixrora.digitalnikiosk.ui.main.transactions.TransactionsAdapter;
import me.ixrora.digitalnikiosk.ui.rentacar.CarDetailsActivity;
import me.ixrora.digitalnikiosk.ui.rentacar.RentaCarActivity;
import me.ixrora.digitalnikiosk.ui.sava.SavaActivity;
import me.ixrora.digitalnikiosk.ui.sava.SavaTest;
import me.ixrora.digitalnikiosk.ui.sava.details.SavaDetailsActivity;
import me.ixrora.digitalnikiosk.ui.topup.TopUpTest;
import me.ixrora.digitalnikiosk.ui.transfers.TransferTest;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void paidTicketsAreListedShowTheirDetailAndGoWhenSwipedAway() throws Exception {
        // One Visa card and no refused card; every payment below uses the card at page 0.
        KioskHost host = HistorySteps.userWithCards(false);
        // Amounts are cents in strings: "060" shows as 0.60€ and "4550" as 45.50€ in the list.
        HistorySteps.pay(host, new TransactionIntent("060", "PG123AB", "PG", "park", "14551", "Podgorica, Zona I"), 0);
        HistorySteps.payTopUp(host, false, 0);
        HistorySteps.pay(host, new TransactionIntent("4550", AndroidApp.getInstance().getCurrentUser().getPhone(), "FOTO",
                "course", "K202", "Radionica fotografije"), 0);
        List<Transaction> paid = AndroidApp.getInstance().getAllTransactions();
        // The app's list is newest first: the course is at 0, the top-up at 1 and the parking at
        // 2.
        Transaction course = paid.get(0), park = paid.get(2);

        host.openDrawerItem(R.drawable.menu_tickets);
        RecyclerView list = host.current().findViewById(R.id.tickets);
        // The top-up is left out of the tickets, which keep the newest-first order.
        assertEquals(List.of(course.getTicketId(), park.getTicketId()), shown(list));
        List<String> texts = KioskHost.visibleTexts(host.current());
        assertTrue(texts.containsAll(List.of("Radionica fotografije", "ID: " + course.getTicketId(), "45.50€",
                "Podgorica, Zona I", "ID: " + park.getTicketId(), "0.60€")));

        // Tapping row 0 opens the course ticket's dialog with its QR image.
        KioskHost.tap(list, 0);
        host.runUntil(() -> true, 300);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_image);
        // The QR text is service, tag, the intent's K202 value and the transaction id, joined by
        // slashes.
        assertEquals("course/FOTO/K202/" + course.getId(), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        ShadowDialog.getLatestDialog().dismiss();
        KioskHost.tap(list, 1);
        host.runUntil(() -> true, 300);
        // The parking dialog's first text is the ticket meta the server stored for that
        // transaction.
        assertEquals(HistorySteps.serverTransaction(park.getId()).getTicketMeta(), KioskHost.dialogTexts().get(0));
        ShadowDialog.getLatestDialog().dismiss();

        // Swiping row 1 asks for confirmation; proceeding removes the parking ticket from the list
        // and from the tickets kept in preferences.
        host.swipeLeft(list, 1);
        assertEquals(host.current().getString(R.string.delete_ticket), KioskHost.dialogTexts().get(0));
        HistorySteps.proceed();
        host.runUntil(() -> true, 500);
        assertEquals(List.of(course.getTicketId()), shown((RecyclerView) host.current().findViewById(R.id.tickets)));
        assertEquals(course.getTicketId(), Preferences.getTickets().get(0).getTicketId());
        assertEquals(1, Preferences.getTickets().size());
    }

    @Test
    public void serviceTicketsShowTheirVoucherPolicyOrMessage() throws Exception {
        KioskHost host = KioskHost.phone();
        SavaActivity sava = SavaTest.openSava(host);
        SavaTest.pickDates(host, sava, 5, 14);
        sava.findViewById(R.id.proceed_to_payment).performClick();
        host.runUntil(() -> host.current() instanceof SavaDetailsActivity, 5000);
        Activity details = host.current();
        // With JMBG, passport and both terms filled in, calculate fetches an offer whose dialog is
        // accepted before paying.
        TopUpTest.type(details.findViewById(R.id.sava_user_jmbg), "0101985210011");
        TopUpTest.type(details.findViewById(R.id.sava_user_passport), "P1234567");
        ((CompoundButton) details.findViewById(R.id.sava_terms)).setChecked(true);
        ((CompoundButton) details.findViewById(R.id.sava_web_terms)).setChecked(true);
        details.findViewById(R.id.calculate).performClick();
        host.runUntil(() -> !KioskHost.dialogTexts().isEmpty(), 10000);
        HistorySteps.proceed();
        HistorySteps.pay(host, false, 0);

        // Pickup is three days ahead and return two days later; the month goes to pickDate
        // zero-based, hence the minus one.
        LocalDate day = LocalDate.now().plusDays(3), back = day.plusDays(2);
        // Dates are formatted without the final dot, which the dialog texts add before the time.
        String date = day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), returned = back.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        host.openModule(R.string.module_rent_a_car);
        host.runUntil(() -> host.current() instanceof RentaCarActivity
                && ((RecyclerView) host.current().findViewById(R.id.car_list)).getAdapter().getItemCount() == 3, 10000);
        row(host, host.current().findViewById(R.id.car_list), 0).findViewById(R.id.car_info).performClick();
        host.runUntil(() -> host.current() instanceof CarDetailsActivity, 5000);
        Activity car = host.current();
        select(host, car.findViewById(R.id.location_from), "Aerodrom Podgorica");
        host.pickDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        host.pickTime(10, 0);
        select(host, car.findViewById(R.id.location_to), "Budva");
        host.pickDate(back.getYear(), back.getMonthValue() - 1, back.getDayOfMonth());
        host.pickTime(10, 0);
        car.findViewById(R.id.rentacar_terms).performClick();
        car.findViewById(R.id.transaction_proceed).performClick();
        HistorySteps.pay(host, false, 0);

        // The transfer with chauffeur is picked up on the same day at 10:30, so both of its ends
        // show that time.
        Activity transfer = TransferTest.openVanFromAirportToBudva(host);
        transfer.findViewById(R.id.chauffeur).performClick();
        transfer.findViewById(R.id.date_from).performClick();
        host.pickDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        host.pickTime(10, 30);
        transfer.findViewById(R.id.transfer_terms).performClick();
        transfer.findViewById(R.id.transaction_proceed).performClick();
        HistorySteps.pay(host, false, 0);

        EDeliveryActivity delivery = EDeliveryTest.openEDelivery(host);
        // The third option (index 2) with account 100234 leads to the 15.00 EUR top-up whose
        // message is checked below.
        KioskHost.tap(delivery.findViewById(R.id.options), 2);
        host.runUntil(() -> true, 500);
        TopUpTest.type(delivery.findViewById(R.id.account_number), "100234");
        delivery.findViewById(R.id.proceed_to_payment).performClick();
        HistorySteps.pay(host, false, 0);

        // Newest first: the e-delivery's message, the transfer's and the rent-a-car's vouchers, the policy.
        host.openDrawerItem(R.drawable.menu_tickets);
        RecyclerView list = host.current().findViewById(R.id.tickets);
        // The policy is read from position 3 before its row is opened; its recipient is the policy
        // number the PDF must show.
        Transaction policy = ((TicketsAdapter) list.getAdapter()).getItemInPosition(3);
        row(host, list, 0).performClick();
        // The e-delivery row opens a message dialog rather than a voucher.
        assertTrue(KioskHost.dialogTexts().get(0).startsWith("Dopuna od 15.00 EUR za račun 100234 je uplaćena."));
        ShadowDialog.getLatestDialog().dismiss();
        row(host, list, 1).performClick();
        // The dialog's texts come in order: module, vehicle, both places with date and time, the
        // chauffeur option, and the close button.
        assertEquals(List.of("Transferi", "Vozilo: Mercedes Vito", "Aerodrom Podgorica, " + date + ". 10:30", "Budva, " + date + ". 10:30",
                "Vozač pola dana (do 6 h i 100 km)", "Zatvori"), KioskHost.dialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_popup).performClick();
        row(host, list, 2).performClick();
        // The rent-a-car dialog returns on its own date and lists extra kilometres instead of a
        // driver option.
        assertEquals(List.of("Rent a car", "Vozilo: VW Polo", "Aerodrom Podgorica, " + date + ". 10:00", "Budva, " + returned + ". 10:00",
                "Dodatni kilometri: 77", "Zatvori"), KioskHost.dialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_popup).performClick();
        row(host, list, 3).performClick();
        assertTrue(pdfShown(host).contains("Polisa SAVA br. " + policy.getRecipient()));

        // The history's module filter finds the policy by its insurer's travel insurance label.
        host.back();
        host.openDrawerItem(R.drawable.menu_transactions);
        host.current().findViewById(R.id.transactions_filter_module).performClick();
        HistorySteps.choose("SAVA " + host.current().getString(R.string.travel_insurance));
        TransactionsAdapter filtered = (TransactionsAdapter) ((RecyclerView) host.current().findViewById(R.id.transactions)).getAdapter();
        // The filter must leave exactly one transaction, the policy.
        assertEquals(List.of(1, policy.getId()), List.of(filtered.getItemCount(), filtered.getItemInPosition(0).getId()));
    }

    /**
     * Returns the ticket ids in adapter order, as the list shows them.
     */
    private static List<String> shown(RecyclerView list) {
        TicketsAdapter adapter = (TicketsAdapter) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItemInPosition(i).getTicketId());
        }
        return ids;
    }

    /** The text of the QR code in the bitmap, as a scanner reads it. */
    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with a stride equal to the width; the luminance
        // source, hybrid binarizer and QR reader then decode it, and the reader throws if no code
        // is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
