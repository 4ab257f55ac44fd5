/*
 * Robolectric test of the about-app page. It checks the version text and that the contact button
 * starts a chooser around a mailto send. It also checks that each of the three document cards
 * fetches its PDF from the stub API, in card order.
 */
package me.ixrora.digitalnikiosk.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

    @BeforeClass
    public static void startApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void showsTheVersionMailsAndDownloadsTheThreePdfs() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_about_app);
        Activity main = host.current();
        assertTrue(KioskHost.visibleTexts(main).contains("Verzija 1.0"));

        main.findViewById(R.id.contact).performClick();
        // The contact tap starts a chooser whose EXTRA_INTENT holds the SENDTO mail intent being
        // checked.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, "mailto", "kiosk@example.com"), Arrays.asList(
                chooser.getAction(), mail.getAction(), mail.getData().getScheme(), mail.getData().getSchemeSpecificPart()));

        // Every HttpURLConnection asks the response cache first, so it sees each file the app fetches.
        List<String> downloads = new CopyOnWriteArrayList<>();
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                downloads.add(uri.getPath());
                // Returning null means there is no cached answer, so the connection goes on to the
                // server and the download proceeds as usual while its path is recorded.
                return null;
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        });
        try {
            int[] cards = {R.id.user_agreement, R.id.user_manual, R.id.policy_privacy};
            for (int i = 0; i < cards.length; i++) {
                main.findViewById(cards[i]).performClick();
                // Waiting for the count to reach i + 1 before the next tap keeps the recorded
                // paths in card order.
                int requested = i + 1;
                host.runUntil(() -> downloads.size() == requested, 10000);
            }
        } finally {
            // The default cache is process-wide, so it is cleared even when a wait fails;
            // otherwise later connections would still be recorded.
            ResponseCache.setDefault(null);
        }
        // URI.getPath returns decoded paths, so the file names keep their spaces.
        assertEquals(Arrays.asList("/mobapp/public/Opsti uslovi koriscenja_Final.pdf",
                "/mobapp/public/Korisnicko uputstvo_Final.pdf", "/mobapp/public/Politika privatnosti_Final.pdf"), downloads);
    }
}
