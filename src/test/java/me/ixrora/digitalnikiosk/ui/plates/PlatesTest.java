/*
 * Robolectric test of the parking plates flow, plus two public helpers other tests can reuse. The
 * test starts the app and opens parking, which first sends the user to the add-plates screen, and
 * saves local plates there. It then adds free-text plates from the menu and deletes them again
 * with a long press. After each step it checks the parking screen's pager, the id saved in
 * Preferences and the plates in the app database. addPlates fills in the add screen in front, and
 * savedPlates reads the stored plate strings in database order.
 */
package me.ixrora.digitalnikiosk.ui.plates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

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
import me.ixrora.digitalnikiosk.data.Plates;
import me.ixrora.digitalnikiosk.ui.parking.ParkingActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PlatesTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /** The first parking visit asks for plates; the menu adds more; a long press deletes one. */
    @Test
    public void addShowAndDeletePlates() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        // Module tile 1 is parking. With no plates saved yet, it opens the add screen first.
        KioskHost.tap(host.current().findViewById(R.id.modules), 1);
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        addPlates(host, "pg123ab", null);
        host.runUntil(() -> host.current() instanceof ParkingActivity, 5000);
        ParkingActivity parking = (ParkingActivity) host.current();
        ViewPager pager = parking.findViewById(R.id.plates_pager);
        // A single plate gives one page and hides the page indicator. With two plates the
        // indicator becomes visible.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, parking.findViewById(R.id.plates_indicator).getVisibility());
        // Local plates are shown one character per box, upper-cased from the typed "pg123ab".
        assertTrue(KioskHost.visibleTexts(parking).containsAll(List.of("P", "G", "1", "2", "3", "A", "B")));
        // The first saved plates get id 1 in Preferences.
        assertEquals(1, Preferences.getPlatesID());

        shadowOf(parking).clickMenuItem(R.id.action_add_plates);
        host.runUntil(() -> host.current() instanceof AddNewPlatesActivity, 5000);
        addPlates(host, null, "B 1234 XY");
        // Waits until the parking screen is back in front and its pager has picked up the second
        // plate.
        host.runUntil(() -> host.current() == parking && pager.getAdapter().getCount() == 2, 5000);
        // Local plates are stored upper-cased. Plates typed as free text are stored with a "***"
        // prefix and shown without it, as the page text checked below confirms.
        assertEquals(List.of("PG123AB", "***B 1234 XY"), savedPlates());
        assertEquals(View.VISIBLE, parking.findViewById(R.id.plates_indicator).getVisibility());

        pager.setCurrentItem(1);
        // An always-true wait of zero length only drains pending work, so the pager creates page
        // 1.
        host.runUntil(() -> true, 0);
        // getItem returns the page fragment, whose view holds the free-text plates.
        View page = ((UpdatePageAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("B 1234 XY", ((TextView) page.findViewById(R.id.other_plates)).getText().toString());
        page.findViewById(R.id.plates_frame).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation text ends with the plates about to be deleted.
        assertTrue(KioskHost.dialogTexts().get(0).endsWith("B 1234 XY"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> pager.getAdapter().getCount() == 1, 5000);
        assertEquals(List.of("PG123AB"), savedPlates());
    }

    /** Types local plates into the seven boxes, or other plates as free text, and saves them. */
    public static void addPlates(KioskHost host, String local, String other) {
        AddNewPlatesActivity add = (AddNewPlatesActivity) host.current();
        // When both arguments are given, the local plates win and the other argument is ignored.
        if (local != null) {
            ((TextView) add.findViewById(R.id.addPlates)).setText(local);
        } else {
            // The "other" toggle switches the screen to the free-text field before the field is
            // filled.
            add.findViewById(R.id.other).performClick();
            ((TextView) add.findViewById(R.id.other_plates)).setText(other);
        }
        add.findViewById(R.id.save_plates).performClick();
    }

    /**
     * Returns each stored plate string in the order the database returns them.
     */
    public static List<String> savedPlates() {
        List<String> texts = new ArrayList<>();
        for (Plates plates : AndroidApp.getInstance().getDb().getAllPlates()) {
            texts.add(plates.getPlates());
        }
        return texts;
    }
}
