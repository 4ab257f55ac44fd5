package me.ixrora.digitalnikiosk.ui.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.user.RegistrationActivity;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    private static File downloaded(String type, String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), type + "/" + name + ".pdf");
    }

    private static Bitmap page(PdfViewerActivity viewer) {
        return ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.pdf_page_view)).getDrawable()).getBitmap();
    }

    @Test
    public void termsOfUseOpenFromRegistration() throws Exception {
        KioskHost host = KioskHost.phone();
        host.startApp();
        host.openDrawerItem(R.drawable.menu_settings);
        host.current().findViewById(R.id.register).performClick();
        host.runUntil(() -> host.current() instanceof RegistrationActivity, 5000);
        host.current().findViewById(R.id.terms_and_conditions).performClick();
        host.runUntil(() -> host.current() instanceof PdfViewerActivity, 10000);

        File terms = downloaded("app", "pravila_koriscenja");
        assertTrue(new String(Files.readAllBytes(terms.toPath()), StandardCharsets.ISO_8859_1)
                .contains("Korisnik se registruje brojem telefona i aktivacionim kodom."));
        PdfViewerActivity viewer = (PdfViewerActivity) host.current();
        assertEquals(terms.getName(), viewer.getSupportActionBar().getTitle());
        assertEquals(2 * 595, page(viewer).getWidth());
        assertEquals(2 * 842, page(viewer).getHeight());
        assertEquals(View.GONE, viewer.findViewById(R.id.buttons).getVisibility());
    }
}
