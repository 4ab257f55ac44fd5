/*
 * Robolectric tests of the settings page. A profile edit must reach the stub server, the local
 * database and the current user. The language flags must switch the stored language, the checked
 * flag and the screen texts, and the push switch must be saved in shared preferences and read back
 * when the page opens again.
 */
package me.ixrora.digitalnikiosk.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import apistub.State;
import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void profileChangeReachesTheServerTheDatabaseAndTheUser() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        String phone = host.registerUser();
        // Back returns to the main screen, where the profile fields are shown for the registered
        // user.
        host.back();
        Activity main = host.current();
        assertTrue(main.findViewById(R.id.user_name).isShown());
        assertEquals(phone, ((TextView) main.findViewById(R.id.user_phone)).getText().toString());
        ((TextView) main.findViewById(R.id.user_name)).setText("Petar Petrovic ");
        ((TextView) main.findViewById(R.id.user_address)).setText("Bulevar Revolucije 5");
        ((TextView) main.findViewById(R.id.user_zip)).setText("85000");
        // Saving is confirmed by the data-saved message before the server is read.
        main.findViewById(R.id.register).performClick();
        host.seeMessage(main, main.getString(R.string.data_saved_successfully));

        // The name was typed with a trailing space; every place checked below must hold it
        // trimmed.
        List<String> expected = Arrays.asList("Petar Petrovic", "Bulevar Revolucije 5", "85000");
        State.User server = null;
        // Keeps the last user with the registered phone; server stays null if none matches.
        for (State.User user : KioskHost.api().users()) {
            server = user.getPhone().equals(phone) ? user : server;
        }
        assertEquals(expected, Arrays.asList(server.getName(), server.getAddress(), server.getZip()));
        User stored = AndroidApp.getInstance().getDb().getUser();
        assertEquals(expected, Arrays.asList(stored.getName(), stored.getAddress(), stored.getZip()));
        assertEquals("Petar Petrovic", AndroidApp.getInstance().getCurrentUser().getName());
    }

    @Test
    public void flagsSwitchTheLanguageOfTheScreens() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_settings);
        // Each row holds the language code to be stored, then three texts the page must show,
        // taken with subList(1, 4).
        String[][] texts = {{"en", "Settings", "Notifications", "Register"}, {"me", "Podešavanja", "Obavještenja", "Registrujte se"}};
        int[] flags = {R.id.language_en, R.id.language_me};
        int[] checkedFlags = {R.drawable.flag_en_checked, R.drawable.flag_me_checked};
        for (int i = 0; i < flags.length; i++) {
            Activity before = host.current();
            before.findViewById(flags[i]).performClick();
            // Switching language brings up a new activity, so the wait is for a different instance
            // that has the flags laid out again.
            host.runUntil(() -> host.current() != before && host.current().findViewById(R.id.language_en) != null, 5000);
            ImageView flag = host.current().findViewById(flags[i]);
            assertEquals(texts[i][0], Preferences.getSelectedLanguage());
            // Robolectric records the resource a drawable was created from, which proves the
            // checked flag image is in place.
            assertEquals(checkedFlags[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
            assertTrue(KioskHost.visibleTexts(host.current()).containsAll(Arrays.asList(texts[i]).subList(1, 4)));
        }
    }

    @Test
    public void pushToggleIsStoredUnderPush() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_settings);
        Activity main = host.current();
        // No user is registered, so neither profile field is visible.
        assertFalse(main.findViewById(R.id.user_name).isShown() || main.findViewById(R.id.user_phone).isShown());
        CompoundButton push = main.findViewById(R.id.push_enabled);
        assertTrue(push.isChecked());
        push.performClick();
        // The default given is true, the switch's starting state, so only a written false passes.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("DIG_KIOSK_PREFERENCE", Context.MODE_PRIVATE).getBoolean("push", true));
        // Leaving for the about page and coming back rebuilds the settings page, whose switch must
        // come back unchecked from the stored value.
        host.openDrawerItem(R.drawable.menu_about_app);
        host.openDrawerItem(R.drawable.menu_settings);
        assertFalse(((CompoundButton) main.findViewById(R.id.push_enabled)).isChecked());
    }
}
