/*
 * Sends API calls as one POST to the base URL plus api/api.php, carrying the params array joined
 * with slashes as a single field named request. Requests go through a lazily built Volley queue
 * whose TLS trusts only the certificate read from raw resource r3. A reply whose Error field is
 * 000 is decoded and handed to the caller's callback. Other codes go to handleServiceError, which
 * may log the user in again and resend, retry up to three times, ask for an update, or show the
 * code. Network failures and timeouts end in error dialogs, and the queue, retry counter and last
 * re-login params are static and shared by all callers.
 */
package me.ixrora.digitalnikiosk.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.splash.SplashActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.utils.helpers.OpenAppHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RestApi {

    /**
     * Per-request socket timeout in seconds; addToRequestQueue multiplies it to 90000 ms.
     */
    private static final int TIMEOUT_AFTER = 90;
    /**
     * Query path appended to Setup.getBaseUrl() to form the single endpoint every call posts to.
     */
    private static final String API = "api/api.php?";

    /**
     * Built once by getRequestQueue, then reused for every request and cancellation.
     */
    private static RequestQueue requestQueue;
    /**
     * Counts consecutive 130 replies across all requests; it is reset to 0 by any 000 reply and
     * after the busy dialog.
     */
    private static int attempt;
    /**
     * Array last sent as a re-login call; reLoginUser compares against it by reference to detect
     * that the re-login itself was rejected.
     */
    private static String[] reLoginParams;

    /**
     * The Activity must be a BaseActivity: this cast runs outside any try, so any other Activity
     * makes the call throw ClassCastException.
     */
    public static void POST(Activity context, String[] params, JsonObjectResponse successCallback) {
        handleObjectRequest((BaseActivity) context, params, successCallback);
    }

    /**
     * Guards on connectivity, shows the progress bar, strips separators and queues the request; on
     * reply it either decodes and calls successCallback or passes the error code on. Any exception
     * raised while building or queuing shows a generic error dialog.
     */
    private static void handleObjectRequest(final BaseActivity context, final String[] params,
                                            final JsonObjectResponse successCallback) {
        try {
            if (checkConnection(context)) {
                return;
            }
            // The tag is built before sanitising, so it keeps the raw params: {"a","b/c"} gives
            // tag a/b/c plus the callback hash, while the request carries a/bc. The error path
            // cancels by this tag.
            String tag = TextUtils.join("/", params) + successCallback.hashCode();

            // The splash screen runs without the progress bar, though both callbacks still hide
            // it.
            if (!(context instanceof SplashActivity)) {
                context.showProgressBar(true);
            }

            // Removes slashes and pipes so no value can add or split segments once joined with a
            // slash. The caller's array is changed in place, and a null entry throws here and
            // lands in the outer catch.
            for (int i = 0; i < params.length; i++) {
                params[i] = params[i].replaceAll("/", "");
                params[i] = params[i].replace("|", "");
            }

            Map<String, String> requestParams = new HashMap<>();

            // The whole call travels as one field; for example {"login","x"} becomes
            // request=login/x.
            requestParams.put("request", TextUtils.join("/", params));
            Log.d("---REQUEST---", requestParams.toString());
            Log.d("------", "--------------");

            String url = Setup.getBaseUrl() + API;
            addToRequestQueue(context, new CustomJSONRequest(Request.Method.POST, url, requestParams,
                    response -> {
                        context.showProgressBar(false);
                        try {

                            Log.d("---RESPONSE---", response.toString());

                            // Only an Error value of 000 counts as success, and it also clears the
                            // busy-retry counter.
                            if (response.has("Error") && response.getString("Error").equals("000")) {
                                attempt = 0;
                                successCallback.onSuccess(EncodeHelper.decodeResponse(response));
                            } else {
                                // Any other code goes to handleServiceError with the sanitised
                                // params and callback so the call can be resent. A reply without
                                // an Error field throws JSONException here, which shows the parse
                                // error dialog.
                                handleServiceError(context, response.getString("Error"),
                                        new MyObjectRequest(params, successCallback));
                            }
                        } catch (JSONException e) {
                            SweetDialog.errorDialog(context, context.getString(R.string.parse_error));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            SweetDialog.errorDialog(context, context.getString(R.string.parse_error));
                        }
                    },
                    error -> {
                        context.showProgressBar(false);
                        // Cancels any other queued requests carrying the same tag, meaning
                        // identical raw params and the same callback.
                        cancelRequest(context, tag);
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            Log.d("---------", new String(error.networkResponse.data));
                        }
                        // Exact class match, so only a TimeoutError itself, not a subclass, gets
                        // the timeout message.
                        if (error.getClass() == TimeoutError.class) {
                            SweetDialog.errorDialog(context, context.getString(R.string.timeout_error));
                        } else {
                            System.out.println("============== " + error.getLocalizedMessage());
                            SweetDialog.errorDialog(context, context.getString(R.string.network_error));
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    // Sends no extra headers.
                    return new HashMap<>();
                }
            }, tag);
        } catch (Exception e) {
            SweetDialog.errorDialog(context, context.getString(R.string.error));
        }
    }

    /**
     * Check network connection
     *
     * @param context Context
     * @return returns TRUE if connection is NOT available, FALSE OTHERWISE
     */
    private static boolean checkConnection(Activity context) {
        if (!isNetworkAvailable(context)) {
            SweetDialog.errorDialog(context, context.getString(R.string.no_connection));
            return true;
        }
        return false;
    }

    /**
     * Builds the queue on first use. It loads one X.509 certificate from raw resource r3 into an
     * empty KeyStore and makes a TrustManagerFactory from it. Volley then gets an SSLSocketFactory
     * from a TLS context using those trust managers, so HTTPS connections accept only servers
     * whose chain that certificate anchors.
     */
    private static RequestQueue getRequestQueue(Activity context) {
        if (requestQueue == null) {
            try {
                // loading CAs from an InputStream
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                InputStream caInput = new BufferedInputStream(context.getResources().openRawResource(R.raw.r3));
                Certificate ca;
                ca = cf.generateCertificate(caInput);
                caInput.close();

                // creating a KeyStore containing our trusted CAs
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

                // creating a TrustManager that trusts the CAs in our KeyStore.
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                // creating an SSLSocketFactory that uses our TrustManager
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, tmf.getTrustManagers(), null);
                SSLSocketFactory sf = sslContext.getSocketFactory();

                // Holds the application context so the long-lived static queue does not keep the
                // calling activity.
                requestQueue = Volley.newRequestQueue(
                        context.getApplicationContext(), new HurlStack(null, sf));

            } catch (Exception e) {
                // If any step throws, requestQueue stays null and the next call repeats the whole
                // setup.
                e.printStackTrace();
            }
        }
        return requestQueue;
    }

    private static <T> void addToRequestQueue(Activity context, Request<T> request, String tag) {
        // Responses are never stored in Volley's cache.
        request.setShouldCache(false);
        request.setTag(tag);
        // Zero retries, so Volley makes one attempt that may wait up to 90 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_AFTER * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue(context).add(request);
    }

    /**
     * Check if internet connection exits
     *
     * @param context Context
     */
    private static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private static void cancelRequest(Activity context, String tag) {
        getRequestQueue(context).cancelAll(tag);
    }

    /**
     * Check if Error (user messages) received with server response
     *
     * @param context  Activity context where dialog will be shown
     * @param errorKey server returned with this error code
     */
    private static void handleServiceError(BaseActivity context, String errorKey,
                                           MyObjectRequest myRequest) {

        // Codes 120 and 121 trigger re-login and resend, 130 resends up to three times, 110 asks
        // for an update, and anything else shows the raw code.
        switch (errorKey) {
            case "120":
            case "121":
                reLoginUser(context, myRequest);
                break;
            case "130":
                // Trace: four 130 replies in a row give attempt 1, 2 and 3, each resending, then
                // 4, which shows the busy dialog and resets to 0.
                attempt++;
                if (attempt > 3) {
                    attempt = 0;
                    SweetDialog.errorDialog(context, context.getString(R.string.API_ERROR_SERVICE_BUSY));
                } else {
                    // Resends the already sanitised params through POST, so the call passes the
                    // connectivity check and progress bar again.
                    POST(context, myRequest.getParams(), myRequest.getSuccessCallback());
                }
                break;
            case "110":
                showUpdateDialog(context);
                break;
            default:
                showProgressDialogError(context, errorKey);
                break;
        }
    }

    private static void showUpdateDialog(final Activity context) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setMessage(context.getString(R.string.update_app_title));
        // Only a positive button, which opens the store page for this app's package.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.update_app),
                (dialog1, which) -> OpenAppHelper.goToPlayStore(context, context.getPackageName()));
        dialog.show();
    }

    private static void reLoginUser(final BaseActivity context, final MyObjectRequest myRequest) {
        // Reference comparison: if the rejected request is the re-login just sent, the user goes
        // to SplashActivity instead of looping through further logins.
        if (myRequest.getParams() == reLoginParams) {
            context.startActivity(new Intent(context, SplashActivity.class));
            context.finish();
            return;
        }
        // Stored before sending so that a rejected re-login is recognised by the check above.
        reLoginParams = PostParams.loginUser();
        POST(context, reLoginParams, response -> {
            // isNull also treats a missing Error key as a failed login.
            if (!response.isNull("Error") && response.getString("Error").equals("000")) {
                final String newToken = response.getString("Token");
                final String[] newTokenArray = myRequest.getParams();
                // Replaces every param equal to the stored token with the new one. This must run
                // before setUserToken, since it matches against the old stored value.
                for (int i = 0; i < newTokenArray.length; i++) {
                    if (newTokenArray[i] != null && newTokenArray[i].equals(Preferences.getUserToken())) {
                        newTokenArray[i] = newToken;
                    }
                }
                // After 200 ms the new token is saved and the original call resent, posted on a
                // Handler bound to the current thread's Looper.
                new Handler().postDelayed(() -> {
                    Preferences.setUserToken(newToken);
                    POST(context, newTokenArray, myRequest.getSuccessCallback());
                }, 200);
            } else {
                // A failed re-login sends the user back to SplashActivity and closes this screen.
                context.startActivity(new Intent(context, SplashActivity.class));
                context.finish();
            }
        });
    }

    private static void showProgressDialogError(final Activity context, final String errorCode) {
        // Two lines: the error text, a newline, then the error_code text followed directly by the
        // code, e.g. 999.
        String message = String.format("%s\n%s%s", context.getString(R.string.error),
                context.getString(R.string.error_code), errorCode);
        new AlertDialog.Builder(context).setMessage(message).show();
    }


    /**
     * Receives the decoded reply; a JSONException thrown from it is caught in handleObjectRequest
     * and shows the parse error dialog.
     */
    public interface JsonObjectResponse {
        void onSuccess(JSONObject response) throws JSONException;
    }

}
