/*
 * Robolectric test of booking a rental car, from the car list through to the hand-off to payment.
 * It uses ServiceSteps helpers for a user with a card, for choosing list items, for reading texts
 * and for paying. It checks the prices the details screen computes as locations, dates and times
 * are chosen. The booking request travels to payment as JSON in the TransactionIntent id, and the
 * server's record of the paid transaction is checked last.
 */
package me.ixrora.digitalnikiosk.ui.rentacar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.select;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.text;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;

import android.app.Activity;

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
public class RentaCarTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void fiveDaysFromTheAirportToBudvaArePricedAndGoToPayment() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        host.openModule(R.string.module_rent_a_car);
        // Waits for the list to show three cars, then for row 0 to be laid out before clicking it.
        host.runUntil(() -> host.current() instanceof RentaCarActivity
                && ((RecyclerView) host.current().findViewById(R.id.car_list)).getAdapter().getItemCount() == 3, 10000);
        RecyclerView cars = host.current().findViewById(R.id.car_list);
        host.runUntil(() -> cars.findViewHolderForAdapterPosition(0) != null, 5000);
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_info).performClick();
        host.runUntil(() -> host.current() instanceof CarDetailsActivity, 5000);
        Activity car = host.current();
        assertEquals("VW Polo", text(car, R.id.car_name));

        // picking a place opens the date picker, a date the time picker
        LocalDate pickUp = LocalDate.now().plusDays(3);
        LocalDate dropOff = pickUp.plusDays(5);
        select(host, car.findViewById(R.id.location_from), "Aerodrom Podgorica");
        // getMonthValue is 1-based, and pickDate is passed a 0-based month, hence the minus one.
        host.pickDate(pickUp.getYear(), pickUp.getMonthValue() - 1, pickUp.getDayOfMonth());
        host.pickTime(10, 0);
        select(host, car.findViewById(R.id.location_to), "Budva");
        // 77 km priced at 0.25€ each.
        assertEquals("77km x 0.25€", text(car, R.id.total_kms));
        car.findViewById(R.id.transaction_proceed).performClick();
        // Proceeding without a drop-off date and time is refused with the required-fields message.
        assertShown(host, car, "Popunite sva obavezna polja");

        host.pickDate(dropOff.getYear(), dropOff.getMonthValue() - 1, dropOff.getDayOfMonth());
        host.pickTime(9, 0);
        // 4 days 23 hours count as 5 days at the 4-7 days rate, plus 77 km x 0.25
        assertEquals("5 dana x 27.00€", text(car, R.id.total_days));
        // 5 × 27.00 = 135.00, plus 77 × 0.25 = 19.25, gives 154.25.
        assertEquals("154.25€", text(car, R.id.car_transaction_total));
        // Dropped off where it was picked up: no extra km, as the booking's extra km say.
        select(host, car.findViewById(R.id.location_to), "Aerodrom Podgorica");
        assertEquals(List.of("0.00€", "135.00€"), List.of(text(car, R.id.total_kms), text(car, R.id.car_transaction_total)));
        select(host, car.findViewById(R.id.location_to), "Budva");
        car.findViewById(R.id.transaction_proceed).performClick();
        assertShown(host, car, "Potrebno je da prihvatite uslove korišćenja");
        // The terms error keeps the details screen in front.
        assertSame(car, host.current());

        car.findViewById(R.id.rentacar_terms).performClick();
        car.findViewById(R.id.transaction_proceed).performClick();
        TransactionIntent payment = handedToPayment(host);
        assertEquals("VW Polo", payment.getDesc());
        // The payment id carries the booking request as JSON. Dates are dd-MM-yyyy, times are
        // HH:mm, and days and km are strings.
        JsonObject request = JsonParser.parseString(payment.getId()).getAsJsonObject();
        assertEquals(List.of(pickUp.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "10:00", "Aerodrom Podgorica",
                        dropOff.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "09:00", "Budva", "5", "77"),
                List.of(request.get("pickUpDate").getAsString(), request.get("pickUpTime").getAsString(),
                        request.get("pickUpPlace").getAsString(), request.get("dropOffDate").getAsString(),
                        request.get("dropOffTime").getAsString(), request.get("dropOffPlace").getAsString(),
                        request.get("totalDays").getAsString(), request.get("extraKM").getAsString()));
        State.Transaction paid = paid(host);
        // The server stores the amount in cents: 154.25€ becomes 15425. The user's phone is the
        // subscriber, and the status is "000".
        assertEquals(List.of("rentacar", "CONGRESS", phone, 15425, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
    }
}
