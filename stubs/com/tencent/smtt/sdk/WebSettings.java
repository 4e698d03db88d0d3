// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebSettings): hands each setting on to the
// android.webkit.WebSettings of the WebView.
package com.tencent.smtt.sdk;

public class WebSettings {

    public enum LayoutAlgorithm {
        SINGLE_COLUMN
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    @SuppressWarnings("deprecation")
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    @SuppressWarnings("deprecation")
    public void setAllowFileAccessFromFileURLs(boolean flag) {
        settings.setAllowFileAccessFromFileURLs(flag);
    }

    @SuppressWarnings("deprecation")
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        settings.setAllowUniversalAccessFromFileURLs(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }
}
