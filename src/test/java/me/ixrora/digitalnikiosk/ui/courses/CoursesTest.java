/*
 * Checks the courses module against the stub API. A course row shows its title, a date ten days
 * ahead, total and free places, and a price. Tapping the price hands a TransactionIntent to
 * payment, and the paid transaction is recorded for the user's phone. Free places are derived from
 * FOTO transactions the stub already holds as paid. The catalogue is then emptied to show the
 * empty-list message and restored in a finally block, so later tests still see courses.
 */
package me.ixrora.digitalnikiosk.ui.courses;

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
public class CoursesTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void coursesShowDatePlacesLeftAndPriceInCentsThatStartsThePayment() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        RecyclerView list = openCourses(host);
        Activity courses = host.current();
        // Counts completed ("000") FOTO sales before this payment; free places are 8 minus that
        // count, e.g. 8 with none sold and 7 after one.
        long sold = KioskHost.api().transactions().stream()
                .filter(t -> t.getServiceTag().equals("FOTO") && t.getStatus().equals("000")).count();
        // Scrolls row 1 into view so its texts are on screen for the checks below.
        row(host, list, 1);
        assertShown(host, courses, "Radionica fotografije");
        assertShown(host, courses, "Datum: " + LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd.MM.yyyy."))
                + "\nUkupno mjesta: 10\nSlobodnih mjesta: " + (8 - sold));
        assertShown(host, courses, "45.50€");

        // The row is fetched again before the click, since the view holder at that position may
        // have been rebound.
        row(host, list, 1).findViewById(R.id.multi_use_price).performClick();
        TransactionIntent payment = handedToPayment(host);
        assertEquals("Radionica fotografije", payment.getDesc());
        State.Transaction paid = paid(host);
        // The price shown as "45.50€" is recorded as 4550, and the subscriber is the user's phone.
        assertEquals(List.of("course", "FOTO", phone, 4550, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));

        // replaceCatalogue returns the catalogue it replaces, which is put back in the finally
        // block.
        JsonElement onSale = KioskHost.api().replaceCatalogue("courses", null);
        try {
            host.openModule(R.string.module_courses);
            // Requires a new CoursesActivity, not the one from before, so the list reflects the
            // emptied catalogue.
            host.runUntil(() -> host.current() instanceof CoursesActivity && host.current() != courses, 5000);
            assertShown(host, host.current(), "Trenutno nema dostupnih kurseva");
        } finally {
            KioskHost.api().replaceCatalogue("courses", onSale);
        }
    }

    /** Home, courses: the list once its rows are laid out. */
    public static RecyclerView openCourses(KioskHost host) throws Exception {
        // Waits for the list's adapter as well as the activity, so rows can be scrolled to right
        // away.
        host.openModule(R.string.module_courses);
        host.runUntil(() -> host.current() instanceof CoursesActivity
                && ((RecyclerView) host.current().findViewById(R.id.recycler)).getAdapter() != null, 10000);
        return host.current().findViewById(R.id.recycler);
    }
}
