package me.ixrora.digitalnikiosk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.RemoteMessage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import apistub.State;
import kioskhost.AndroidKeyStoreStandIn;
import kioskhost.WebViewStandIn;
import me.ixrora.digitalnikiosk.services.MyFirebaseMessagingService;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.ui.main.MainActivity;
import me.ixrora.digitalnikiosk.ui.main.MenuAdapter;
import me.ixrora.digitalnikiosk.ui.onBoarding.OnBoardingActivity;
import me.ixrora.digitalnikiosk.ui.payment.PaymentActivity;
import me.ixrora.digitalnikiosk.ui.scanner.ScanActivity;
import me.ixrora.digitalnikiosk.ui.splash.SplashActivity;
import me.ixrora.digitalnikiosk.ui.user.RegistrationActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;

/**
 * The host's part, the phone that Robolectric is: the API stand-in on this machine, the device
 * state a real phone has (a secure lock screen, the Android key store, the permissions a user
 * grants, the server's CA among the trusted ones), and Android's part of starting the activities
 * that the app asks for.
 */
public final class KioskHost {

    private static ApiServer api;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private final Map<Activity, Intent> resultRequests = new HashMap<>();

    /** The intents the app sent to other apps (dialer, messages, Play Store, ...), in order. */
    public final List<Intent> otherApps = new ArrayList<>();

    private static int apiPort;

    /**
     * Points the app at the API stand-in on this machine: must run before the app is created
     * (a test class's @BeforeClass); the stand-in itself starts with the first phone.
     */
    public static synchronized void pointAppAtApi() throws Exception {
        if (apiPort == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                apiPort = socket.getLocalPort();
            }
            System.setProperty("kiosk.baseUrl", "https://127.0.0.1:" + apiPort + "/mobapp/");
            AndroidKeyStoreStandIn.install();
        }
    }

    /**
     * The API stand-in, started inside a test (where Robolectric's security providers are in
     * place) and kept for the rest of the run.
     */
    public static synchronized ApiServer api() throws Exception {
        if (api == null) {
            pointAppAtApi();
            api = ApiServer.start(apiPort);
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
        // The phone's own trust store holds the CA too, for the clients that build their own.
        File store = File.createTempFile("trusted", ".p12");
        store.deleteOnExit();
        try (OutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts the app from the launcher and runs it to the home screen. */
    public MainActivity startApp() throws Exception {
        launch(SplashActivity.class, launcherIntent());
        runUntil(() -> {
            if (current() instanceof OnBoardingActivity) {
                current().findViewById(R.id.skip).performClick();
            }
            return current() instanceof MainActivity && current().findViewById(R.id.modules) != null;
        }, 30000);
        return (MainActivity) current();
    }

    /**
     * The app started again as after its process ended: its screens closed, the application
     * created anew over the same storage, the launcher pressed.
     */
    public void relaunch() {
        for (ActivityController<? extends Activity> controller : started) {
            leave(controller, true);
        }
        started.clear();
        ((AndroidApp) RuntimeEnvironment.getApplication()).onCreate();
        launch(SplashActivity.class, launcherIntent());
    }

    /** The user leaves the app with the home button and comes back to the screen in front. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> front = started.get(started.size() - 1);
        leave(front, false);
        front.restart().resume();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen in front is made anew from its saved state, as Android does on a rotation. */
    public Activity recreate() {
        started.get(started.size() - 1).recreate();
        shadowOf(getMainLooper()).idle();
        return current();
    }

    /**
     * Taps the row at the position of a RecyclerView, as a finger does, once it is scrolled into
     * view: a list on screen keeps its size (a row laid out outside it would be taken off before
     * its click runs), one not laid out yet gets the size of its rows.
     */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        boolean shown = list.getHeight() > 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(shown ? list.getWidth() : 1080, shown ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(shown ? list.getHeight() : 4000, shown ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the drawer entry with this icon on the main screen. */
    public void openDrawerItem(int iconRes) throws Exception {
        MainActivity main = (MainActivity) current();
        RecyclerView menu = main.findViewById(R.id.nav_menu);
        MenuAdapter adapter = (MenuAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemInPosition(i).getIcon() == iconRes) {
                tap(menu, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry with icon " + iconRes);
    }

    /** The SMS the phone gets, delivered by Play services' SMS Retriever broadcast. */
    public static void deliverSms(String text) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text));
    }

    private static int registrations;

    /**
     * Registers a new user from the home screen (Settings, register, activation by the SMS the
     * stand-in sends) and returns its phone number once the card editor opens.
     */
    public String registerUser() throws Exception {
        String phone = String.format(Locale.ENGLISH, "0691%05d", ++registrations + (int) (System.nanoTime() % 50000));
        openDrawerItem(R.drawable.menu_settings);
        current().findViewById(R.id.register).performClick();
        runUntil(() -> current() instanceof RegistrationActivity, 5000);
        Activity registration = current();
        ((TextView) registration.findViewById(R.id.email)).setText("marko.markovic@example.com");
        ((TextView) registration.findViewById(R.id.name)).setText("Marko Markovic");
        ((TextView) registration.findViewById(R.id.phone_prefix)).setText("382");
        ((TextView) registration.findViewById(R.id.phone)).setText(phone);
        ((TextView) registration.findViewById(R.id.address)).setText("Njegoseva 12");
        ((TextView) registration.findViewById(R.id.zip)).setText("81000");
        ((CompoundButton) registration.findViewById(R.id.checkbox)).setChecked(true);
        registration.findViewById(R.id.submit).performClick();
        String number = "382" + phone.substring(1);
        runUntil(() -> Preferences.isActivationCodeSent() && smsTo(number) != null, 10000);
        deliverSms(smsTo(number));
        runUntil(() -> current() instanceof CreditCardEditActivity, 10000);
        return number;
    }

    private static String smsTo(String phone) {
        String text = null;
        for (State.Sms sms : api.sentSms()) {
            if (sms.getPhone().equals(phone)) {
                text = sms.getText();
            }
        }
        return text;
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
            closeFinishedActivities();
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
            ShadowActivity.IntentForResult request = shadowOf(current()).getNextStartedActivityForResult();
            boolean forResult = request != null && request.requestCode >= 0;
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                otherApps.add(intent);
                continue;
            }
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!current().isFinishing()) {
                leave(started.get(started.size() - 1), false);
            }
            started.add(Robolectric.buildActivity(activityClass, intent).setup());
            if (forResult) {
                resultRequests.put(current(), intent);
            }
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

    /**
     * Waits for the message on the screen; a snackbar that shows it is then left to run out, as
     * the user reads it. Material holds a snackbar that waits behind a shown one only weakly, so
     * one shown over another can be collected, and never show, as garbage collection happens.
     */
    public void seeMessage(Activity activity, String message) throws Exception {
        runUntil(() -> visibleTexts(activity).contains(message), 10000);
        runUntil(() -> !showsSnackbar(activity.getWindow().getDecorView()), 10000);
    }

    private static boolean showsSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSnackbar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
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

    /**
     * Presses back in the activity in front; the activities that have finished go, and the one
     * left in front resumes, as Android does.
     */
    public void back() throws Exception {
        current().onBackPressed();
        shadowOf(getMainLooper()).idle();
        closeFinishedActivities();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Android's part when activities finish: each leaves the stack; when the one in front finishes,
     * the one below gets the result it asked for and comes back to the front.
     */
    private void closeFinishedActivities() {
        for (int i = started.size() - 1; i > 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            started.remove(i);
            leave(controller, true);
            Intent request = resultRequests.remove(activity);
            if (i == started.size()) {
                ActivityController<? extends Activity> below = started.get(i - 1);
                boolean stopped = !((LifecycleOwner) below.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (stopped) {
                    below.restart();
                }
                if (request != null) {
                    shadowOf(below.get()).receiveResult(request, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                if (stopped) {
                    below.resume();
                }
            }
        }
    }

    /** Takes the activity out of the front (paused, stopped) and, if it finished, destroys it. */
    private static void leave(ActivityController<? extends Activity> controller, boolean destroy) {
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        if (destroy && state != Lifecycle.State.DESTROYED) {
            controller.destroy();
        }
    }

    /**
     * Fills the card editor in front page by page, as a user types (number, expiry "MM/YY", CVV,
     * holder, alias), and taps save.
     */
    public void saveCard(String number, String expiry, String cvv, String holder, String alias) throws Exception {
        Activity editor = current();
        int[] pages = {R.id.page1, R.id.page2, R.id.page3, R.id.page4, R.id.page5};
        int[] fields = {R.id.card_number_field, R.id.card_expiry, R.id.card_cvv, R.id.card_name, R.id.card_alias};
        String[] entries = {number, expiry, cvv, holder, alias};
        for (int page = 0; page < pages.length; page++) {
            editor.findViewById(pages[page]).performClick();
            shadowOf(getMainLooper()).idle();
            ((EditText) editor.findViewById(fields[page])).setText(entries[page]);
            shadowOf(getMainLooper()).idle();
        }
        editor.findViewById(R.id.credit_card_save).performClick();
        runUntil(() -> true, 1000);
    }

    /** Taps the home screen's module tile with this title, as a finger does. */
    public void openModule(int titleRes) {
        RecyclerView modules = current().findViewById(R.id.modules);
        String title = current().getString(titleRes);
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = modules.getAdapter().createViewHolder(modules, 0);
            modules.getAdapter().bindViewHolder(row, i);
            if (((TextView) row.itemView.findViewById(R.id.title)).getText().toString().equals(title)) {
                tap(modules, i);
                return;
            }
        }
        throw new AssertionError("no module " + title);
    }

    /** Sets the day in the date picker dialog in front, as its OK button does (listener, then dismiss). */
    public void pickDate(int year, int monthOfYear, int dayOfMonth) throws Exception {
        DatePickerDialog picker = picker(DatePickerDialog.class);
        picker.getOnDateSetListener().onDateSet(picker, year, monthOfYear, dayOfMonth);
        picker.dismiss();
        runUntil(() -> true, 0);
    }

    /** Sets the time in the time picker dialog in front, as its OK button does. */
    public void pickTime(int hourOfDay, int minute) throws Exception {
        TimePickerDialog picker = picker(TimePickerDialog.class);
        picker.getOnTimeSetListener().onTimeSet(picker, hourOfDay, minute, 0);
        picker.dismiss();
        runUntil(() -> true, 0);
    }

    private <T extends Fragment> T picker(Class<T> type) throws Exception {
        List<T> shown = new ArrayList<>();
        runUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isAdded()) {
                    shown.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        }, 5000);
        return shown.get(0);
    }

    /** The camera sees a QR code: the scanner library hands its decoded text to ScanActivity. */
    public void scanQrCode(String text) throws Exception {
        runUntil(() -> current() instanceof ScanActivity, 5000);
        ((ScanActivity) current()).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /**
     * The browser's part for the WebView in front, which loads nothing under Robolectric: posts
     * what the app posted to it, then submits the form of each page that submits it on load; tells
     * the app's WebViewClient as each page finishes, and answers the script the app evaluates
     * then with the text of the last page's body (its innerText).
     */
    public void loadWebPages() throws Exception {
        WebView webView = findView(current().getWindow().getDecorView(), WebView.class);
        WebViewStandIn browser = Shadow.extract(webView);
        String url = browser.getPostedUrl();
        String page = post(url, new String(browser.getPostedData(), StandardCharsets.UTF_8));
        browser.getWebViewClient().onPageFinished(webView, url);
        Matcher form = Pattern.compile("onload=\"document.forms\\[0\\].submit\\(\\)\".*?<form[^>]* action=\"([^\"]*)\"(.*?)</form>",
                Pattern.DOTALL).matcher(page);
        while (form.find()) {
            StringBuilder fields = new StringBuilder();
            Matcher input = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form.group(2));
            while (input.find()) {
                fields.append(fields.length() == 0 ? "" : "&").append(URLEncoder.encode(unescape(input.group(1)), "UTF-8"))
                        .append('=').append(URLEncoder.encode(unescape(input.group(2)), "UTF-8"));
            }
            url = unescape(form.group(1));
            page = post(url, fields.toString());
            browser.getWebViewClient().onPageFinished(webView, url);
            form.reset(page);
        }
        shadowOf(getMainLooper()).idle();
        if (browser.getLastEvaluatedJavascriptCallback() != null) {
            String body = page.replaceAll("(?s).*<body[^>]*>(.*)</body>.*", "$1").replaceAll("<[^>]*>", "").trim();
            browser.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(unescape(body)));
        }
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the request the activity in front made with startActivityForResult for this action,
     * as the app that handles it would (another app: the host only delivers its result).
     */
    public void answerForResult(String action, int resultCode, Intent data) throws Exception {
        Activity activity = current();
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(request.intent.getAction())) {
                shadowOf(activity).receiveResult(request.intent, resultCode, data);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no request for " + action + " from " + activity.getClass().getSimpleName());
    }

    /** How far passTime has moved the phone's clocks on. */
    private long timePassed;

    /** The app and the activities it created: each context holds the alarms set through it. */
    private final List<Context> contexts = new ArrayList<>(List.of(RuntimeEnvironment.getApplication()));

    {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { contexts.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Lets the phone's clocks run on by this much (the main looper's delayed work too) and fires
     * the alarms that have come due, as AlarmManager does. The app reads the wall clock from the
     * JVM, which does not move: wall-clock alarms come due at it plus the time passed.
     */
    public void passTime(Duration duration) {
        shadowOf(getMainLooper()).idleFor(duration);
        timePassed += duration.toMillis();
        for (Context context : contexts) {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
                if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() + timePassed : SystemClock.elapsedRealtime())) {
                    alarms.fireAlarm(alarm);
                }
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Swipes the row at the position of a RecyclerView to the left, as a finger does. */
    public void swipeLeft(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x -= list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y, 0));
        runUntil(() -> true, 1000);
    }

    /**
     * A push to the app's topic, delivered as the push service does: to the app's messaging
     * service, on a worker thread.
     */
    public static void deliverPush(Map<String, String> data) throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> service.onMessageReceived(new RemoteMessage("/topics/" + Setup.getTopic(), data, null))).get();
        } finally {
            worker.shutdown();
        }
    }

    /**
     * On the payment screen in front, once it is set up (its pay button works after the promo
     * codes arrive, for the services that take them): taps pay and confirms; returns the confirm
     * dialog.
     */
    public Dialog submitPayment() throws Exception {
        runUntil(() -> current() instanceof PaymentActivity
                && current().findViewById(R.id.payment_submit).hasOnClickListeners(), 10000);
        current().findViewById(R.id.payment_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return confirm;
    }

    /** Pays on the payment screen in front (submitPayment); returns the answer's dialog. */
    public Dialog pay() throws Exception {
        Dialog confirm = submitPayment();
        runUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }
}
