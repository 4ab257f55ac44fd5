package me.ixrora.digitalnikiosk.ui.main.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.ui.main.HistorySteps;
import me.ixrora.digitalnikiosk.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @BeforeClass
    public static void pointAppAtApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void paidTicketsAreListedShowTheirDetailAndGoWhenSwipedAway() throws Exception {
        KioskHost host = HistorySteps.userWithCards(false);
        HistorySteps.pay(host, new TransactionIntent("060", "PG123AB", "PG", "park", "14551", "Podgorica, Zona I"), 0);
        HistorySteps.payTopUp(host, false, 0);
        HistorySteps.pay(host, new TransactionIntent("4550", AndroidApp.getInstance().getCurrentUser().getPhone(), "FOTO",
                "course", "K202", "Radionica fotografije"), 0);
        List<Transaction> paid = AndroidApp.getInstance().getAllTransactions();
        Transaction course = paid.get(0), park = paid.get(2);

        host.openDrawerItem(R.drawable.menu_tickets);
        RecyclerView list = host.current().findViewById(R.id.tickets);
        assertEquals(List.of(course.getTicketId(), park.getTicketId()), shown(list));
        List<String> texts = KioskHost.visibleTexts(host.current());
        assertTrue(texts.containsAll(List.of("Radionica fotografije", "ID: " + course.getTicketId(), "45.50€",
                "Podgorica, Zona I", "ID: " + park.getTicketId(), "0.60€")));

        KioskHost.tap(list, 0);
        host.runUntil(() -> true, 300);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_image);
        assertEquals("course/FOTO/K202/" + course.getId(), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        ShadowDialog.getLatestDialog().dismiss();
        KioskHost.tap(list, 1);
        host.runUntil(() -> true, 300);
        assertEquals(HistorySteps.serverTransaction(park.getId()).getTicketMeta(), KioskHost.dialogTexts().get(0));
        ShadowDialog.getLatestDialog().dismiss();

        host.swipeLeft(list, 1);
        assertEquals(host.current().getString(R.string.delete_ticket), KioskHost.dialogTexts().get(0));
        HistorySteps.proceed();
        host.runUntil(() -> true, 500);
        assertEquals(List.of(course.getTicketId()), shown((RecyclerView) host.current().findViewById(R.id.tickets)));
        assertEquals(course.getTicketId(), Preferences.getTickets().get(0).getTicketId());
        assertEquals(1, Preferences.getTickets().size());
    }

    private static List<String> shown(RecyclerView list) {
        TicketsAdapter adapter = (TicketsAdapter) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItemInPosition(i).getTicketId());
        }
        return ids;
    }

    /** The text of the QR code in the bitmap, as a scanner reads it. */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
