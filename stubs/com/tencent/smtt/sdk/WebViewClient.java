// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebViewClient); WebView hands it the calls of
// android.webkit.WebViewClient. By default a link loads in the same view.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
