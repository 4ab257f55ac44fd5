/*
 * Robolectric tests of push messages. Each test builds a data payload with push, hands it to
 * KioskHost.deliverPush and inspects what the app did. notifications reads the posted
 * notifications from Robolectric's shadow NotificationManager, and logged searches the analytics
 * events recorded in FirebaseAnalytics.LOGGED_EVENTS. Opening a notification is simulated by
 * sending its content PendingIntent: an empty web address opens the message screen, and a
 * non-empty one opens the web screen. The third test turns push off in settings first and expects
 * neither a notification nor a received event.
 */
package me.ixrora.digitalnikiosk.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.web.WebActivity;
import me.ixrora.digitalnikiosk.utils.Setup;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    /**
     * Builds the payload as a string map. paragraphs is the text of a JSON array with two entries,
     * each holding text and an image under the API base URL. Map.of rejects null values, so "no
     * web page" is passed as an empty string.
     */
    private static Map<String, String> push(String title, String webURL) {
        return Map.of("title", title, "subtitle", "Plaćanje bez provizije", "longtext", "Cijeli tekst poruke",
                "iconURL", Setup.getBaseUrl() + "img/push-icon.png", "webURL", webURL,
                "paragraphs", "[{\"text\":\"Prvi pasus\",\"imageURL\":\"" + Setup.getBaseUrl() + "img/push-1.png\"},"
                        + "{\"text\":\"Drugi pasus\",\"imageURL\":\"" + Setup.getBaseUrl() + "img/push-2.png\"}]");
    }

    private static List<android.app.Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Returns true when some event has this name and any value in its bundle equals the title.
     * Which bundle key holds the title does not matter.
     */
    private static boolean logged(String event, String title) {
        for (Pair<String, android.os.Bundle> logged : FirebaseAnalytics.LOGGED_EVENTS) {
            if (logged.first.equals(event) && logged.second.keySet().stream().anyMatch(key -> title.equals(logged.second.get(key)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pushWithoutWebPageOpensTheMessage() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        // Starting the app is expected to subscribe it to the configured topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(Setup.getTopic()));

        KioskHost.deliverPush(push("Nova usluga", ""));
        assertEquals(1, notifications().size());
        android.app.Notification shown = notifications().get(0);
        // The notification must be posted on the channel named "KIOSK".
        assertEquals("KIOSK", shown.getChannelId());
        assertEquals("Nova usluga", shown.extras.getString(android.app.Notification.EXTRA_TITLE));

        // send() fires the notification's PendingIntent, just as a tap would.
        shown.contentIntent.send();
        host.runUntil(() -> host.current() instanceof PushNotificationActivity, 5000);
        RecyclerView paragraphs = host.current().findViewById(R.id.paragraphs);
        // Waits until all texts are shown and the image in the second laid-out row has a drawable,
        // which can only happen once the image is loaded.
        host.runUntil(() -> KioskHost.visibleTexts(host.current()).containsAll(
                List.of("Nova usluga", "Plaćanje bez provizije", "Prvi pasus", "Drugi pasus"))
                && ((ImageView) paragraphs.getChildAt(1).findViewById(R.id.img)).getDrawable() != null, 10000);
        assertTrue(logged("notification_opened_android", "Nova usluga"));
    }

    @Test
    public void pushWithWebPageOpensThePage() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        String page = Setup.getBaseUrl() + "public/event-koncert.html";
        KioskHost.deliverPush(push("Akcija", page));
        notifications().get(0).contentIntent.send();
        host.runUntil(() -> host.current() instanceof WebActivity, 5000);
        WebView web = host.current().findViewById(R.id.web_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(logged("notification_opened_android", "Akcija"));
    }

    @Test
    public void noNotificationWhilePushIsOff() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_settings);
        // One click on the switch, from its state after start-up, is expected to turn push off.
        host.current().findViewById(R.id.push_enabled).performClick();
        KioskHost.deliverPush(push("Tiha poruka", ""));
        assertTrue(notifications().isEmpty());
        // While push is off, not even a received event may be logged.
        assertFalse(logged("notification_received_android", "Tiha poruka"));
    }
}
