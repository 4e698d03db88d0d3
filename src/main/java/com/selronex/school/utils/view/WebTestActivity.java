/*
 * Web screen built like WebActivity that injects script into each page it shows. After every title
 * callback, it runs JavaScript that sets the src of the img inside #logo to a fixed image URL.
 * Through WebJsBridge, page script can finish the activity or pass a URL to AppUtils.shareImage,
 * with this activity as the share listener. The share callbacks are empty, so share results are
 * ignored.
 */
package com.selronex.school.utils.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.utils.AppUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebTestActivity extends BaseActivity implements WebJsBridge, UMShareListener {
    @BindView(R.id.fl_view)
    FrameLayout mFlView;
    WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebTestActivity.class);
        intent.putExtra("KEY1", url);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        String url = getIntent().getStringExtra("KEY1");

        webView = new WebView(this, null);
        mFlView.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This runs on every title callback, so the swap is repeated on each page. If the
                // page has no #logo, querySelector returns null and the script throws inside the
                // page, leaving it unchanged.
                String logo = "http://photocdn.sohu.com/20150906/mp30746702_1441530698601_2_th.jpg";
                String js = "JavaScript:function mFunc(){" +
                        "document.querySelector('#logo').querySelector('img').src=\"" + logo + "\";" +
                        "}" +
                        "mFunc();";
                // A JavaScript: URL runs the script in the current page rather than navigating
                // away.
                view.loadUrl(js);
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //缩放
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        // The URL comes from the "KEY1" extra written by createIntent.
        webView.loadUrl(url);
    }

    @Override
    @JavascriptInterface
    public void onBack() {
        finish();
    }

    @Override
    @JavascriptInterface
    public void onShare(String url) {
        // Passing this as the UMShareListener sends share results to the empty callbacks below.
        AppUtils.shareImage(this, url, this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the base onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_test;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {

    }
}
