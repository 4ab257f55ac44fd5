/*
 * Tests the launch path that starts at the splash screen: a first run through onboarding to the
 * home tiles, a registered user whose token was emptied being logged in again, and a login the
 * server refuses. Each test builds its own phone host. The API stub is set up once for the class.
 */
package me.ixrora.digitalnikiosk.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.onBoarding.OnBoardingActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void firstRunShowsTheFourOnboardingPagesThenHomeWithTheFourteenTiles() throws Exception {
        KioskHost host = KioskHost.phone();
        host.launch(SplashActivity.class, KioskHost.launcherIntent());
        // The splash screen hands off to onboarding on its own, so the test waits for that, up to
        // 10000 ms.
        host.runUntil(() -> host.current() instanceof OnBoardingActivity, 10000);
        ViewPager pages = host.current().findViewById(R.id.pager);
        assertEquals(4, pages.getAdapter().getCount());
        // Before each click the pager must be on the page the loop expects, so each skip click
        // moves exactly one page. The fourth click leaves onboarding for home.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pages.getCurrentItem());
            host.current().findViewById(R.id.skip).performClick();
        }
        host.runUntil(() -> host.current() instanceof MainActivity
                && host.current().findViewById(R.id.modules) != null, 10000);
        RecyclerView modules = host.current().findViewById(R.id.modules);
        assertEquals(14, modules.getAdapter().getItemCount());
        // The first run must leave both flags set; otherwise the next launch would show onboarding
        // again.
        assertTrue(Preferences.isDatabaseCodeCreated() && Preferences.isOnBoardingDone());
    }

    @Test
    public void registeredUserWithoutTokenIsLoggedInAndSeesTheHomeBanners() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        String phone = host.registerUser();
        // Emptying the stored token is what makes the relaunched splash log the registered user in
        // again.
        Preferences.setUserToken("");

        host.relaunch();
        host.runUntil(() -> host.current() instanceof MainActivity
                && host.current().findViewById(R.id.modules) != null, 20000);

        assertEquals(phone, AndroidApp.getInstance().getCurrentUser().getPhone());
        String token = null;
        // Finds the token the stub issued for this phone number; if several users matched, the
        // last one would win.
        for (apistub.State.User user : KioskHost.api().users()) {
            if (user.getPhone().equals(phone)) {
                token = user.getToken();
            }
        }
        assertEquals(token, Preferences.getUserToken());
        ViewPager banners = host.current().findViewById(R.id.banners).findViewById(R.id.pager);
        // The banner pager has one page per sponsor banner of the "main" bin, and the stub
        // supplies more than one.
        assertEquals(AndroidApp.getInstance().getSponsorBannersForBin("main").size(), banners.getAdapter().getCount());
        assertTrue(banners.getAdapter().getCount() > 1);
    }

    @Test
    public void loginRefusedByTheServerShowsTheErrorAndStaysOnTheSplash() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.registerUser();
        Preferences.setUserToken("");
        // Unlike the previous test, the stored IMEI is replaced before relaunch, and the login
        // that follows is expected to be refused.
        Preferences.setIMEI("0000000000000000");

        host.relaunch();
        host.runUntil(() -> !KioskHost.dialogTexts().isEmpty(), 20000);

        // Only the first dialog text is checked, and only that it ends with "101".
        assertTrue(KioskHost.dialogTexts().toString(), KioskHost.dialogTexts().get(0).endsWith("101"));
        assertTrue(host.current() instanceof SplashActivity);
        // A refused login leaves the token empty rather than storing anything.
        assertEquals("", Preferences.getUserToken());
    }
}
