// Stand-in for the page loading of Android's WebView, which Robolectric lacks (its WebView loads
// and renders nothing): keeps what the app posts with postUrl, for the host part to load as the
// browser would (KioskHost.loadWebPages). Installed through src/test/resources/robolectric.properties.
package kioskhost;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
    private String postedUrl;
    private byte[] postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = postData;
    }

    public String getPostedUrl() {
        return postedUrl;
    }

    public byte[] getPostedData() {
        return postedData;
    }
}
