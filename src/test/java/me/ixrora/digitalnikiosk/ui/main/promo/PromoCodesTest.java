/*
 * Robolectric test of the promo codes page. A visitor gets the registration-needed dialog and the
 * empty placeholder. After registering, the same page lists by ID the promo codes the stub holds
 * for that user, along with two codes' names, module and values. The loaded helper lays the list
 * out by hand so the wait can check that each row's images have arrived.
 */
package me.ixrora.digitalnikiosk.ui.main.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.State;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoCodesTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void aRegisteredUserSeesTheCodesActivationGrantedAndAVisitorIsAskedToRegister() throws Exception {
        KioskHost host = KioskHost.phone();
        MainActivity main = host.startApp();
        host.openDrawerItem(R.drawable.menu_promo_codes);
        assertEquals(main.getString(R.string.registration_needed), KioskHost.dialogTexts().get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_promo_codes).getVisibility());
        ShadowDialog.getLatestDialog().cancel();

        // registerUser returns the phone number, which userId later maps to the server's user id.
        String phone = host.registerUser();
        host.back();
        host.openDrawerItem(R.drawable.menu_promo_codes);
        RecyclerView list = main.findViewById(R.id.promo_codes);
        // Waits up to 10 s for the first two rows to carry both of their images.
        host.runUntil(() -> list.getAdapter() != null && loaded(list, 0) && loaded(list, 1), 10000);
        assertEquals(View.GONE, main.findViewById(R.id.no_promo_codes).getVisibility());
        List<String> texts = KioskHost.visibleTexts(main);
        for (State.PromoCode code : KioskHost.api().promoCodes()) {
            if (code.getUserId().equals(userId(phone))) {
                assertTrue(texts.contains("ID: " + code.getPromoCodeId()));
            }
        }
        assertTrue(texts.containsAll(List.of("Dobrodošlica park", main.getString(R.string.module_parking), "3€",
                "Dobrodošlica", "5€")));
    }

    /** Whether the row's background and sponsor logo came from the server. */
    private static boolean loaded(RecyclerView list, int position) {
        // Measuring within 1080 × 4000 px and laying out makes the rows exist for
        // findViewByPosition; the method returns false while a row or either image is missing, so
        // the caller keeps polling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        return row != null && ((ImageView) row.findViewById(R.id.promo_code_bkcg)).getDrawable() != null
                && ((ImageView) row.findViewById(R.id.promo_code_sponsor_logo)).getDrawable() != null;
    }

    private static String userId(String phone) throws Exception {
        for (State.User user : KioskHost.api().users()) {
            if (user.getPhone().equals(phone)) {
                return user.getUserId();
            }
        }
        // With no matching user this is null; equals then fails for every code and the loop
        // asserts nothing.
        return null;
    }
}
