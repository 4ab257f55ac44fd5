/*
 * Shows a web page, PDF or Play Store listing for the URL and title passed in the launching
 * intent. onCreate configures the WebView and installs a client that keeps ordinary links inside
 * it and sends Play Store links to the store. It then routes the intent URL to one of three paths:
 * the PDF helper, the Play Store, or the WebView. The progress bar is turned on before loading and
 * turned off by the client's page-finished callback. Back presses step through the WebView history
 * before closing the screen.
 */
package me.ixrora.digitalnikiosk.ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.ixrora.digitalnikiosk.databinding.ActivityWebBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.helpers.OpenAppHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");

        // Clearing the cache and disabling cache use makes every load fetch the page from the
        // network instead of a stored copy.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Overview mode with a wide viewport fits wide pages to the screen width on first display.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false); // this is required to make the webview control the zoom without displaying the zoom controls on the webview

        // Shown before any load starts; only onPageFinished below hides it again.
        showProgressBar(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Play Store links close this screen and open the store. Any other link is loaded into
            // this same WebView, and true is returned so the system does not hand it to another
            // app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith(Constants.PLAY_STORE_URL_START)) {
                    // Package name is the text after the first "=" up to any "&", e.g.
                    // "...details?id=com.example.app" gives "com.example.app".
                    String packageName = url.split("=")[1].split("&")[0];
                    OpenAppHelper.goToPlayStore(WebActivity.this, packageName);
                    finish();
                    return true;
                } else {
                    binding.webView.loadUrl(url);
                    return true;
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showProgressBar(false);

            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            // Defers straight to the default handling, so alerts behave as if there were no
            // override.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Routing needs the "url" extra, as set by GoTo.web; without it no page is loaded.
        if (getIntent().getStringExtra("url") != null) {
            setToolbarTitle(getIntent().getStringExtra("title"));
            // Spaces become %20 so the string is a usable URL, e.g. "a b.pdf" becomes "a%20b.pdf".
            String url = getIntent().getStringExtra("url").replaceAll(" ", "%20");
            // A PDF is opened by the helper instead of the WebView, and this screen finishes at
            // once. The check looks only at the end of the string, so a URL with a query after
            // ".pdf" goes to the WebView.
            if (url.endsWith(".pdf")) {
                PdfHelper.openPDF(this, url, "app", getIntent().getStringExtra("title"));
                finish();
            } else if (url.startsWith(Constants.PLAY_STORE_URL_START)) {
                // Same package-name parse as in shouldOverrideUrlLoading.
                String packageName = url.split("=")[1].split("&")[0];
                OpenAppHelper.goToPlayStore(this, packageName);
                finish();
            } else {
                binding.webView.loadUrl(url);
            }
        }

        // An intent with the "PUSH_NOTIFICATION" action is logged as a notification-opened event,
        // using the title extra.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("PUSH_NOTIFICATION")) {
                Analytics.sendNotificationOpenedEvent(getIntent().getStringExtra("title"));
            }
        }
    }

    /**
     * Back walks the WebView history first and closes the screen only when there is none. Other
     * keys are passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes the key, so the default handler does not also close
                    // the screen.
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
