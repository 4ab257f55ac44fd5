/*
 * Drives the assistance module end to end under Robolectric against the stubbed API. A registered
 * user with a saved card opens the module, and the emergency button sends a dial intent to another
 * app. Tapping a package first routes through adding plates, because the user has none yet. The
 * details screen then refuses to proceed until its terms box is ticked. After that, the shared
 * ServiceSteps helpers wait for the payment screen, pay, and read back the transaction the stub
 * server recorded.
 */
package me.ixrora.digitalnikiosk.ui.assists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.assertShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.handedToPayment;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.paid;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.toOtherApp;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.userWithCard;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistub.State;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.plates.AddNewPlatesActivity;

@RunWith(RobolectricTestRunner.class)
public class AssistTest {

    /**
     * Runs once before any test in the class, so every test's app talks to the stubbed API.
     */
    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void packageForThePlatesGoesToPaymentOnceTermsAreAccepted() throws Exception {
        KioskHost host = KioskHost.phone();
        String phone = userWithCard(host);
        host.openModule(R.string.module_assists);
        // Waits for the list's adapter as well as the activity, so the tap at position 1 below
        // acts on a populated list.
        host.runUntil(() -> host.current() instanceof AssistsActivity
                && ((RecyclerView) host.current().findViewById(R.id.assists)).getAdapter() != null, 10000);
        Activity assists = host.current();

        // The emergency button leaves the app; toOtherApp waits for a new entry in host.otherApps
        // and returns the newest one.
        assists.findViewById(R.id.assists_emergency).performClick();
        Intent dial = toOtherApp(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+381110000000", dial.getDataString());

        // Position 1 of the package list is the package whose details screen is later titled
        // "Asistencija Premium".
        KioskHost.tap(assists.findViewById(R.id.assists), 1);
        // no plates yet: the details screen asks for them first
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        Activity addPlates = host.current();
        // Choosing "other" enables the free-text plate field, and saving returns to the details
        // screen with exactly one plate in its pager.
        addPlates.findViewById(R.id.other).performClick();
        ((TextView) addPlates.findViewById(R.id.other_plates)).setText("BG123XY");
        addPlates.findViewById(R.id.save_plates).performClick();
        host.runUntil(() -> host.current() instanceof AssistsDetailsActivity, 5000);
        Activity details = host.current();
        assertEquals(1, ((ViewPager) details.findViewById(R.id.plates_pager)).getAdapter().getCount());

        assertEquals("Asistencija Premium", ((AssistsDetailsActivity) details).getSupportActionBar().getTitle());
        assertShown(host, details, "neograničeno u Crnoj Gori");
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.assists_details_recycler)).getAdapter().getItemCount());

        // Without the terms ticked, proceeding only shows the message; assertSame checks that no
        // other screen came to the front.
        details.findViewById(R.id.assists_details_proceed).performClick();
        assertShown(host, details, "Potrebno je da prihvatite uslove korišćenja");
        assertSame(details, host.current());

        details.findViewById(R.id.assists_details_terms).performClick();
        details.findViewById(R.id.assists_details_proceed).performClick();
        // The returned intent is not checked here; the call only waits until the payment screen is
        // in front.
        handedToPayment(host);
        State.Transaction paid = paid(host);
        // The five fields are compared as one list so a single assertion reports every mismatch;
        // the subscriber is the plate typed above, BG123XY, not the user's phone.
        assertEquals(List.of("assist", "CORIS", "BG123XY", 3500, "000"), List.of(paid.getService(),
                paid.getServiceTag(), paid.getSubscriber(), paid.getAmount(), paid.getStatus()));
    }
}
