/*
 * Robolectric test of the navigation drawer. Each entry in turn must put its fragment into the
 * main frame, and the CKB Go entry must leave the app for a store page.
 */
package me.ixrora.digitalnikiosk.ui.main;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardsFragment;
import me.ixrora.digitalnikiosk.ui.main.home.HomeFragment;
import me.ixrora.digitalnikiosk.ui.main.promo.PromoCodesFragment;
import me.ixrora.digitalnikiosk.ui.main.settings.SettingsFragment;
import me.ixrora.digitalnikiosk.ui.main.tickets.TicketsFragment;
import me.ixrora.digitalnikiosk.ui.main.transactions.TransactionsFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void everyDrawerEntryOpensItsPageAndCkbGoItsStorePage() throws Exception {
        KioskHost host = KioskHost.phone();
        MainActivity main = host.startApp();
        // Each row pairs a drawer icon with the fragment class its tap must show; home comes last,
        // so the loop ends back on the start page.
        Object[][] entries = {
                {R.drawable.menu_credit_cards, CreditCardsFragment.class},
                {R.drawable.menu_promo_codes, PromoCodesFragment.class},
                {R.drawable.menu_transactions, TransactionsFragment.class},
                {R.drawable.menu_tickets, TicketsFragment.class},
                {R.drawable.menu_settings, SettingsFragment.class},
                {R.drawable.menu_about_app, AboutAppFragment.class},
                {R.drawable.menu_home, HomeFragment.class}};
        for (Object[] entry : entries) {
            host.openDrawerItem((Integer) entry[0]);
            // Polls the frame for up to 5000 ms until it holds an instance of the expected class.
            host.runUntil(() -> ((Class<?>) entry[1]).isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame)), 5000);
        }

        host.openDrawerItem(R.drawable.ckb_go);
        host.runUntil(() -> !host.otherApps.isEmpty(), 5000);
        assertEquals("market://details?id=me.ckb.mobile", host.otherApps.get(0).getDataString());
    }
}
