package me.ixrora.digitalnikiosk.ui.splash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.ixrora.digitalnikiosk.KioskHost;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startApi() throws Exception {
        KioskHost.pointAppAtApi();
    }

    @Test
    public void firstRunReachesHomeWithTheFourteenTiles() throws Exception {
        KioskHost host = KioskHost.phone();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.runUntil(() -> host.current() instanceof MainActivity
                && host.current().findViewById(R.id.modules) != null, 20000);
        RecyclerView modules = host.current().findViewById(R.id.modules);
        assertEquals(14, modules.getAdapter().getItemCount());
    }
}
