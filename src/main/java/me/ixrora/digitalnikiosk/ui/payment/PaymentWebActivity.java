/*
 * Completes the card check page for a payment. It URL-encodes PaReq, TermUrl and MD from the GW
 * extra and POSTs them to the ACS URL in a WebView, keeping every redirect inside the view. When a
 * page finishes loading at the term URL, its body text is read and parsed into a SecureResponse.
 * That response is returned to the caller as RESULT_OK with SECURE_RESPONSE, and the activity
 * closes. Leaving by back or home returns no result.
 */
package me.ixrora.digitalnikiosk.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.GW;
import me.ixrora.digitalnikiosk.data.SecureResponse;
import me.ixrora.digitalnikiosk.databinding.ContentPaymentWebBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class PaymentWebActivity extends BaseActivity {

    private ContentPaymentWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ContentPaymentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The spinner stays visible until the first page finishes loading.
        showProgressBar(true);

        if (getIntent().getParcelableExtra("GW") != null) {
            GW gw = getIntent().getParcelableExtra("GW");
            String acsURL = gw.getAcsURL();
            String paReq = gw.getPareq();
            String termURL = gw.getTermURL();
            String paymentID = gw.getPaymentID();

            StringBuilder dataBuilder = new StringBuilder();
            try {
                // PaReq, TermUrl and MD are all URL-encoded. UTF-8 is always supported, so the
                // catch is not reached in practice.
                dataBuilder.append("PaReq=" + URLEncoder.encode(paReq, "UTF-8"))
                        .append("&TermUrl=" + URLEncoder.encode(termURL, "UTF-8"))
                        .append("&MD=" + URLEncoder.encode(paymentID, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Caching is off so that every load of the ACS form and the term page comes fresh from
            // the server.
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // Redirects are loaded in this same WebView, so the chain of pages up to the term URL
            // stays where onPageFinished can see it.
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    showProgressBar(false);

                    // Only an exact match with the term URL from GW counts as the end of the flow;
                    // a query or a trailing slash that differs would not match.
                    if (url.equals(termURL)) {
                        view.evaluateJavascript("document.getElementsByTagName('body')[0].innerText", value -> {
                            // evaluateJavascript hands the result back as a JSON string literal,
                            // so Gson turns it into the plain body text.
                            String content = new Gson().fromJson(value, String.class);
                            new MyJavaScriptInterface().processContent(content);
                        });
                    }
                }
            });

            // The body is sent as form fields in UTF-8 bytes, so postUrl makes a POST request, not
            // a GET.
            binding.webview.postUrl(acsURL, dataBuilder.toString().getBytes(StandardCharsets.UTF_8));

        } else {
            showSnackBar(R.string.try_again);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and closes the activity only when there is
        // no page left, without a result.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home button skips the WebView history and takes the parent class's back
            // path.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processContent(String content) {
            SecureResponse secureResponse;

            // Response may come Base64 encoded or as plain JSON
            try {
                // First the content is read as Base64 and the decoded text is parsed as JSON. If
                // either step throws, the raw content is parsed as JSON instead.
                secureResponse = new Gson().fromJson(new String(Base64.decode(content, Base64.DEFAULT)), SecureResponse.class);
            } catch (Exception e) {
                try {
                    secureResponse = new Gson().fromJson(content, SecureResponse.class);
                } catch (Exception ex) {
                    // Neither form parses; finish with no result, as the back key does.
                    finish();
                    return;
                }
            }
            // The caller reads SECURE_RESPONSE only when the result is RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("SECURE_RESPONSE", secureResponse));
            finish();
        }
    }
}
