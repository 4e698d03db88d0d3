/*
 * Callbacks page JavaScript can invoke: leave, or share a string.
 */
package com.selronex.school.utils.view;

import android.webkit.JavascriptInterface;

public interface WebJsBridge {
    @JavascriptInterface
    void onBack();

    @JavascriptInterface
    void onShare(String msg);

}
