/*
 * Robolectric tests of the parking screen. Each test starts a phone host, reaches parking from the
 * home screen's module tile and checks both the app and the stub API server. Podgorica's zones are
 * paid in the app through PaymentActivity; afterwards the ticket is kept in Preferences and, after
 * a set time, a reminder notification is posted. Other cities are paid by SMS, which needs a
 * registered user and leaves a report on the server along with a view intent for another app. The
 * helpers userWithCard, openParking and payInApp are public and static, so other test classes can
 * use them.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import apistub.State;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.plates.AddNewPlatesActivity;
import me.ixrora.digitalnikiosk.ui.plates.PlatesTest;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /**
     * Podgorica with a saved card: zone II hands a "park" payment of 0.50 to PaymentActivity; paid,
     * the server's ticket is shown and kept.
     */
    @Test
    public void payPodgoricaZoneInApp() throws Exception {
        KioskHost host = userWithCard();
        ParkingActivity parking = openParking(host);
        // Tapping the city's button opens its details dialog, which is closed with its cancel view
        // before a zone is tapped.
        cityButton(parking, "Podgorica").performClick();
        assertEquals(parking.getString(R.string.podgorica_details), KioskHost.dialogTexts().get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        // Zone index 1 is the one that the intent below describes as zone II.
        KioskHost.tap(parking.findViewById(R.id.zones), 1);
        host.runUntil(() -> host.current() instanceof PaymentActivity, 5000);
        TransactionIntent payment = host.current().getIntent().getParcelableExtra(Constants.INTENT_TRANSACTION);
        // The intent carries the amount as the string "050", while the server stores the integer
        // 50; both mean 0.50 in cents.
        assertEquals(List.of("050", "PG123AB", "PG", "park", "14552", "Podgorica, Zona II"), List.of(payment.getAmount(),
                payment.getSubNum(), payment.getServiceTag(), payment.getService(), payment.getId(), payment.getDesc()));
        host.pay();
        List<State.Transaction> server = KioskHost.api().transactions();
        State.Transaction paid = server.get(server.size() - 1);
        assertEquals(List.of("park", "PG", "PG123AB", 50, "000"), List.of(paid.getService(), paid.getServiceTag(),
                paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
        // The dialog texts are joined so that one check covers them all, and the ticket meta's
        // newlines are turned into spaces before matching.
        assertTrue(String.join("\n", KioskHost.dialogTexts()).contains(paid.getTicketMeta().replace("\n", " ")));
        List<Transaction> tickets = Preferences.getTickets();
        // The kept ticket stores the server's ticket meta as its code, and exactly one ticket is
        // kept.
        assertEquals(List.of(paid.getTicketId(), paid.getTicketMeta(), 1), List.of(tickets.get(0).getTicketId(),
                tickets.get(0).getCode(), tickets.size()));
    }

    /** 55 minutes after a parking payment the reminder is posted; tapped, it opens parking. */
    @Test
    public void reminderBeforeTheTicketExpires() throws Exception {
        KioskHost host = userWithCard();
        // Zone 0 of the city parking opens on is paid with the saved card.
        payInApp(host, openParking(host), 0);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // After 54 minutes of host time nothing is posted; one more minute posts the reminder, so
        // it appears 55 minutes after payment.
        host.passTime(Duration.ofMinutes(54));
        assertEquals(0, shadowOf(notifications).size());
        host.passTime(Duration.ofMinutes(1));
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(List.of(Constants.PARKING_CHANNEL_ID, host.current().getString(R.string.parking_times_up)),
                List.of(reminder.getChannelId(), shadowOf(reminder).getContentText().toString()));
        // Sending the notification's content PendingIntent stands in for a user's tap.
        reminder.contentIntent.send();
        host.runUntil(() -> host.current() instanceof ParkingActivity, 5000);
    }

    /**
     * Other cities pay by SMS: unregistered, only the registration dialog; registered, the report
     * reaches the server and the messaging app opens (Herceg Novi's daily ticket; Tivat's zone II,
     * which shares its number with zone I, gets the prefix "2 ").
     */
    @Test
    public void payBySms() throws Exception {
        // This host is not registered, so the first SMS attempt is refused.
        KioskHost host = KioskHost.phone();
        host.startApp();
        ParkingActivity parking = openParking(host);
        // The report count taken here shows that the refused attempt sent nothing to the server.
        int reports = KioskHost.api().smsReports().size();
        smsDialogFor(host, parking, 1, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> true, 0);
        assertEquals(parking.getString(R.string.registration_needed), KioskHost.dialogTexts().get(0));
        assertEquals(reports, KioskHost.api().smsReports().size());

        // Finishing parking returns to MainActivity, where registerUser returns the phone number
        // that the later SMS reports must carry.
        parking.finish();
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        String phone = host.registerUser();
        host.back();
        ParkingActivity registered = openParking(host);
        // City 2's dialog is answered with its neutral button and city 4's with its positive
        // button; each answer must yield one new report and one launched intent.
        smsDialogFor(host, registered, 2, 2).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertSms(host, phone, "14513", "PG123AB");
        smsDialogFor(host, registered, 4, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertSms(host, phone, "14701", "2 PG123AB");
    }

    private static AlertDialog smsDialogFor(KioskHost host, ParkingActivity parking, int city, int zone) throws Exception {
        ((ViewPager) parking.findViewById(R.id.cities_pager)).setCurrentItem(city);
        host.runUntil(() -> true, 0);
        KioskHost.tap(parking.findViewById(R.id.zones), zone);
        // smsDialogFor waits up to 5000 ms for a dialog to be showing, then checks that it is the
        // SMS payment dialog.
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals(parking.getString(R.string.sms_payment), KioskHost.dialogTexts().get(0));
        // The cast to the appcompat AlertDialog gives access to its buttons through the
        // DialogInterface constants.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertSms(KioskHost host, String phone, String number, String text) throws Exception {
        ApiServer api = KioskHost.api();
        int before = api.smsReports().size();
        // assertSms waits up to 5000 ms for the report count to grow past the count read on entry.
        host.runUntil(() -> api.smsReports().size() > before, 5000);
        List<State.SmsReport> reports = api.smsReports();
        State.SmsReport report = reports.get(reports.size() - 1);
        assertEquals(List.of(phone, text, number), List.of(report.getPhone(), report.getMessage(), report.getNumber()));
        // otherApps holds the intents that the app sent outward; the newest must be the SMS view,
        // with the number as its address extra and the text as its body.
        Intent sms = host.otherApps.get(host.otherApps.size() - 1);
        assertEquals(List.of(Intent.ACTION_VIEW, "sms:", number, text), List.of(sms.getAction(),
                sms.getDataString(), sms.getStringExtra("address"), sms.getStringExtra("sms_body")));
    }

    /** A registered user with a saved card, on the home screen. */
    public static KioskHost userWithCard() throws Exception {
        // userWithCard registers the user and saves one card.
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        host.saveCard("4111111111111111", "12/30", "123", "MARKO MARKOVIC", "Visa");
        return host;
    }

    /** Taps the zone (Podgorica's, the favourite city) and pays it with the saved card. */
    public static void payInApp(KioskHost host, ParkingActivity parking, int zone) throws Exception {
        // payInApp waits for nothing after host.pay; callers read the results themselves.
        KioskHost.tap(parking.findViewById(R.id.zones), zone);
        host.pay();
    }

    /** Home's parking tile; on the first visit the plates PG123AB are added. */
    public static ParkingActivity openParking(KioskHost host) throws Exception {
        // openParking always passes through the home drawer item, so tile index 1 is reached from
        // any screen that leaves MainActivity current.
        host.runUntil(() -> host.current() instanceof MainActivity, 5000);
        host.openDrawerItem(R.drawable.menu_home);
        KioskHost.tap(host.current().findViewById(R.id.modules), 1);
        // Either screen may come next; AddNewPlatesActivity comes on the first visit.
        host.runUntil(() -> host.current() instanceof ParkingActivity || host.current() instanceof AddNewPlatesActivity, 5000);
        if (host.current() instanceof AddNewPlatesActivity) {
            // Once the plates are added, the app goes on to parking; the third argument is passed
            // as null.
            PlatesTest.addPlates(host, "PG123AB", null);
            host.runUntil(() -> host.current() instanceof ParkingActivity, 5000);
        }
        return (ParkingActivity) host.current();
    }

    private static TextView cityButton(Activity parking, String name) {
        ViewPager cities = parking.findViewById(R.id.cities_pager);
        // Only the pages the ViewPager currently holds as child views are searched, so a city with
        // no page among them ends in the AssertionError.
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView button = cities.getChildAt(i).findViewById(R.id.city_name);
            if (button.getText().toString().equals(name)) {
                return button;
            }
        }
        throw new AssertionError("no city " + name);
    }
}
