package me.ixrora.digitalnikiosk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import kioskhost.AndroidKeyStoreStandIn;

/**
 * The host's part, the phone that Robolectric is: the API stand-in on this machine, the device
 * state a real phone has (a secure lock screen, the Android key store, the permissions a user
 * grants, the server's CA among the trusted ones), and Android's part of starting the activities
 * that the app asks for.
 */
public final class KioskHost {

    private static ApiServer api;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the API stand-in once and points the app at it; runs before the app is created. */
    public static synchronized ApiServer api() {
        if (api == null) {
            api = ApiServer.start(0);
            System.setProperty("kiosk.baseUrl", api.baseUrl());
            AndroidKeyStoreStandIn.install();
        }
        return api;
    }

    /** The phone: a new one, with a secure lock screen, the permissions granted, the CA trusted. */
    public static KioskHost phone() throws Exception {
        api();
        AndroidKeyStoreStandIn.clear();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        trustServerCertificate(context);
        return new KioskHost();
    }

    private static void trustServerCertificate(Context context) throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        try (InputStream in = context.getResources().openRawResource(R.raw.r3)) {
            trusted.setCertificateEntry("r3", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /** Launches the activity as the launcher does, and returns it once resumed. */
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The activity in front. */
    public Activity current() {
        return started.get(started.size() - 1).get();
    }

    /**
     * Runs the main looper (the clock moving on too, for delayed work) until the condition holds,
     * starting each activity the app asks for as Android would.
     */
    public void runUntil(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(getMainLooper()).idle();
            startRequestedActivities();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; in front: " + current().getClass().getSimpleName()
                        + " " + visibleTexts(current()) + ", dialog: " + dialogTexts());
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    private void startRequestedActivities() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                continue;
            }
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            started.add(Robolectric.buildActivity(activityClass, intent).setup());
        }
    }

    /** The texts of the dialog shown last, if it is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts of the visible text views in the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
