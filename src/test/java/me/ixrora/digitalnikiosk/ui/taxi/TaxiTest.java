/*
 * Checks the taxi directory: the list for the default city, filtering by the city spinner, and
 * that both the row's call button and the info dialog's positive button send an ACTION_DIAL intent
 * with the same number. The names helper reads each row's taxi_name, and dialed reads the intent
 * handed to another app.
 */
package me.ixrora.digitalnikiosk.ui.taxi;

import static org.junit.Assert.assertEquals;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.row;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.toOtherApp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;

@RunWith(RobolectricTestRunner.class)
public class TaxiTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void cityFiltersTaxisAndCallsOpenTheDialer() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openModule(R.string.module_taxi);
        host.runUntil(() -> host.current() instanceof TaxiActivity
                && ((RecyclerView) host.current().findViewById(R.id.taxi_list)).getAdapter() != null, 10000);
        Activity taxis = host.current();
        RecyclerView list = taxis.findViewById(R.id.taxi_list);
        assertEquals(List.of("Taxi Alo", "Red Taxi"), names(host, list));

        Spinner cities = taxis.findViewById(R.id.taxi_cities_spinner);
        // In the stub data, Budva sits at spinner position 3, and selecting it narrows the list to
        // one taxi.
        assertEquals("Budva", cities.getItemAtPosition(3));
        cities.setSelection(3);
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals(List.of("Taxi Budva"), names(host, list));

        row(host, list, 0).findViewById(R.id.taxi_call).performClick();
        assertEquals("tel:+38233019777", dialed(host));

        // Tapping the row itself, not its call button, opens an info dialog. dialogTexts gives
        // title, description, negative and positive button labels in that order.
        KioskHost.tap(list, 0);
        host.runUntil(() -> !KioskHost.dialogTexts().isEmpty(), 5000);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Taxi Budva", "Transferi do aerodroma Tivat.", "Zatvori", "Pozovi"), KioskHost.dialogTexts());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("tel:+38233019777", dialed(host));
    }

    /**
     * Collects the names in adapter order, so the assertion also checks the order of the list.
     */
    private static List<String> names(KioskHost host, RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(host, list, i).findViewById(R.id.taxi_name)).getText().toString());
        }
        return names;
    }

    /** The number the app handed to the dialer. */
    private static String dialed(KioskHost host) throws Exception {
        // Fails unless the handed-off intent is ACTION_DIAL; the returned string is its tel: URI.
        Intent intent = toOtherApp(host);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }
}
