package me.ixrora.digitalnikiosk.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void registerAndActivateBySms() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        String phone = host.registerUser();
        assertTrue(Preferences.isUserRegistered());
        assertEquals(phone, AndroidApp.getInstance().getDb().getUser().getPhone());
    }
}
