// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient); WebView hands it the calls of
// android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }
}
