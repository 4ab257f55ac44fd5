/*
 * Robolectric tests cover WebActivity opened from an event row and from a course row. The WebView
 * renders nothing here, so the first test calls the WebViewClient's callbacks itself. It checks
 * the progress bar, a same-server link loaded in place, and a store link handed to another app.
 */
package me.ixrora.digitalnikiosk.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.pdfShown;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.row;
import static me.ixrora.digitalnikiosk.ui.ServiceSteps.toOtherApp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.courses.CoursesTest;
import me.ixrora.digitalnikiosk.ui.events.EventsTest;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void pageLoadsInTheWebViewAndItsStoreLinkOpensTheStore() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        row(host, EventsTest.openEvents(host), 0).findViewById(R.id.multi_use_learn_more).performClick();
        host.runUntil(() -> host.current() instanceof WebActivity, 5000);
        Activity web = host.current();
        assertEquals("Koncert na Trgu", ((AppCompatActivity) web).getSupportActionBar().getTitle());
        WebView view = web.findViewById(R.id.web_view);
        // The page is the event's document under the server's public/ path, and it must be the URL
        // the view was last told to load.
        String page = KioskHost.api().baseUrl() + "public/event-koncert.html";
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // the WebView renders nothing here: its client gets what a real one reports
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        // onPageFinished hides the progress bar that shows while loading.
        client.onPageFinished(view, page);
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
        String program = KioskHost.api().baseUrl() + "public/event-koncert-program.html";
        // A link to another page of the same server is taken over by the client and loaded into
        // the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, program));
        assertEquals(program, shadowOf(view).getLastLoadedUrl());

        // A store web address is taken over too but leaves the app: the intent is ACTION_VIEW on a
        // market: details URI with the same id, and the web activity finishes.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://play.google.com/store/apps/details?id=me.example.festival"));
        Intent store = toOtherApp(host);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=me.example.festival", store.getDataString());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pdfLinkGoesToThePdfViewer() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        // Course row 1 links to a PDF, so learn more ends in the PDF viewer, whose text pdfShown
        // returns.
        row(host, CoursesTest.openCourses(host), 1).findViewById(R.id.multi_use_learn_more).performClick();
        assertTrue(pdfShown(host).contains("Jednodnevna radionica, ponesite fotoaparat."));
    }
}
