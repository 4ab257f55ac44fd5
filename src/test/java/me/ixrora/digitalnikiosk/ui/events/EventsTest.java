/*
 * Drives the events module of the app in Robolectric against the stub API. The test registers a
 * user with a card and opens the list through openEvents. It checks the first event's text against
 * the stub's seat count less the successful sales the stub already holds, then pays through the
 * price button and compares the transaction the server recorded. Finally it empties the events
 * catalogue, expects the empty-list message, and puts the catalogue back in a finally block so
 * later tests still find the event.
 */
package me.ixrora.digitalnikiosk.ui.events;

import static org.junit.Assert.assertEquals;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.row;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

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
public class EventsTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void eventsShowDatePlacesLeftAndPriceThatStartsThePayment() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        RecyclerView list = openEvents(host);
        Activity events = host.current();
        // Free places are shown as 80 less the successful (status "000") KIC sales the stub
        // already holds, so with two earlier sales the text reads "Slobodnih mjesta: 78".
        long sold = KioskHost.api().transactions().stream()
                .filter(t -> t.getServiceTag().equals("KIC") && t.getStatus().equals("000")).count();
        assertShown(host, events, "Koncert na Trgu");
        assertShown(host, events, "Datum: " + LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd.MM.yyyy."))
                + "\nUkupno mjesta: 200\nSlobodnih mjesta: " + (80 - sold));
        assertShown(host, events, "15.00€");

        row(host, list, 0).findViewById(R.id.multi_use_price).performClick();
        TransactionIntent payment = handedToPayment(host);
        assertEquals("Koncert na Trgu", payment.getDesc());
        State.Transaction paid = paid(host);
        // The amount is in cents: 1500 is the 15.00€ shown on the row.
        assertEquals(List.of("event", "KIC", phone, 1500, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));

        // Passing null clears the catalogue; the old catalogue it returns is what the finally
        // block restores.
        JsonElement onSale = KioskHost.api().replaceCatalogue("events", null);
        try {
            host.openModule(R.string.module_events);
            // The first events screen is still in the stack, so the wait is for a new instance of
            // the screen.
            host.runUntil(() -> host.current() instanceof EventsActivity && host.current() != events, 5000);
            assertShown(host, host.current(), "Trenutno nema dostupnih događaja");
        } finally {
            KioskHost.api().replaceCatalogue("events", onSale);
        }
    }

    /** Home, events: the list once its rows are laid out. */
    public static RecyclerView openEvents(KioskHost host) throws Exception {
        host.openModule(R.string.module_events);
        // Polls for up to 10000 ms until the events screen is in front and its list has an
        // adapter.
        host.runUntil(() -> host.current() instanceof EventsActivity
                && ((RecyclerView) host.current().findViewById(R.id.recycler)).getAdapter() != null, 10000);
        return host.current().findViewById(R.id.recycler);
    }
}
