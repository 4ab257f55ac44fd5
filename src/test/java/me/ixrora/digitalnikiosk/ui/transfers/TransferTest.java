/*
 * Books an airport transfer to Budva. The first test adds round trip and extras, checks the
 * running total and the JSON request handed to payment, and checks the price the server charged.
 * The second checks the refusals: terms not accepted, and a start less than 24 h ahead.
 * openVanFromAirportToBudva drives the search screen, the single-result list and the details
 * screen, and is public so other tests can reuse it.
 */
package me.ixrora.digitalnikiosk.ui.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.pdfShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.select;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.text;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import apistub.State;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void roundTripWithExtrasGoesToPaymentWithTheRequest() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        Activity details = openVanFromAirportToBudva(host);
        // With no extras, the one-way price is 55.00€.
        assertEquals("55.00€", text(details, R.id.transaction_total));

        details.findViewById(R.id.round_trip).performClick();
        // Three plus-km clicks and one minus-km click leave 2 extra km; one plus-h click gives 1
        // extra hour.
        for (int id : new int[]{R.id.plus_km, R.id.plus_km, R.id.plus_km, R.id.minus_km, R.id.plus_h}) {
            details.findViewById(id).performClick();
        }
        details.findViewById(R.id.chauffeur).performClick();
        // 95.00 round trip + 2 km x 0.70 + 1 h x 15.00 + 25.00 chauffeur
        assertEquals("136.40€", text(details, R.id.transaction_total));

        // Three days ahead clears the 24-hour rule. The month is passed zero-based, hence the -1.
        LocalDate day = LocalDate.now().plusDays(3);
        details.findViewById(R.id.date_from).performClick();
        host.pickDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        host.pickTime(10, 30);
        // The terms must be ticked, or proceed shows the terms message, as the next test checks.
        details.findViewById(R.id.transfer_terms).performClick();
        details.findViewById(R.id.transaction_proceed).performClick();

        TransactionIntent payment = handedToPayment(host);
        assertEquals("Aerodrom Podgorica - Budva", payment.getDesc());
        // extra1 carries the request as JSON. Each value is read as a string, the date is
        // formatted dd-MM-yyyy, and the keys are matched exactly as the app writes them.
        JsonObject request = JsonParser.parseString(payment.getExtra1()).getAsJsonObject();
        assertEquals(List.of(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "10:30", "true", "2", "1", "true"),
                List.of(request.get("pickUpDate").getAsString(), request.get("pickUpTime").getAsString(),
                        request.get("roundTrip").getAsString(), request.get("extraKM").getAsString(),
                        request.get("extraH").getAsString(), request.get("chaufeur").getAsString()));
        // the server prices the request it got and takes the payment only at that price
        State.Transaction paid = paid(host);
        // The total of 136.40€ is charged as 13640 cents, under the CONGRESS tag, with the user's
        // phone as subscriber.
        assertEquals(List.of("transfer", "CONGRESS", phone, 13640, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
    }

    @Test
    public void refusesBookingWithoutTermsOrAValidDate() throws Exception {
        KioskHost host = KioskHost.phone();
        userWithCard(host);
        Activity details = openVanFromAirportToBudva(host);

        // Without the terms ticked, proceed shows the terms message and goes no further.
        details.findViewById(R.id.transaction_proceed).performClick();
        assertShown(host, details, "Potrebno je da prihvatite uslove korišćenja");

        // tomorrow at midnight is less than 24 h ahead
        details.findViewById(R.id.transfer_terms).performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        details.findViewById(R.id.date_from).performClick();
        host.pickDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        // The refused time also clears the time_from field.
        host.pickTime(0, 0);
        assertShown(host, details, "Početak mora biti najmanje 24 sata od sada");
        assertEquals("", text(details, R.id.time_from));
        // Waits up to 10000 ms for the date message to go away, so the next assertShown cannot
        // match the old text.
        host.runUntil(() -> !KioskHost.visibleTexts(details).contains("Početak mora biti najmanje 24 sata od sada"), 10000);
        details.findViewById(R.id.transaction_proceed).performClick();
        // With no time left after the refusal, proceed asks for a date and time and stays on the
        // same screen.
        assertShown(host, details, "Izaberite datum i vrijeme");
        assertSame(details, host.current());

        // The agreement link opens a PDF, whose text must include the cancellation rule.
        details.findViewById(R.id.transfer_agreement).performClick();
        assertTrue(pdfShown(host).contains("Otkaz je moguc najkasnije 24 sata prije preuzimanja."));
    }

    /** Home, transfers: from the airport to Budva for up to 7 passengers, then the only car. */
    public static Activity openVanFromAirportToBudva(KioskHost host) throws Exception {
        host.openModule(R.string.module_transfers);
        host.runUntil(() -> host.current() instanceof TransfersActivity
                && ((Spinner) host.current().findViewById(R.id.location_from)).getAdapter() != null, 10000);
        Activity transfers = host.current();
        select(host, transfers.findViewById(R.id.location_from), "Aerodrom Podgorica");
        select(host, transfers.findViewById(R.id.location_to), "Budva");
        transfers.findViewById(R.id.passengers2).performClick();
        transfers.findViewById(R.id.transfer_proceed).performClick();
        host.runUntil(() -> host.current() instanceof TransferListActivity, 5000);
        RecyclerView cars = host.current().findViewById(R.id.transfers);
        // Exactly one car is offered for this route, so tapping row 0 picks it.
        assertEquals(1, cars.getAdapter().getItemCount());
        KioskHost.tap(cars, 0);
        host.runUntil(() -> host.current() instanceof TransferDetailsActivity, 5000);
        return host.current();
    }
}
