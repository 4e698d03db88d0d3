/*
 * Shows one web page in a Tencent X5 WebView placed inside the fl_view container, under the
 * toolbar from PaddingToolbarActivity. createIntent stores the URL under "KEY1", and initData
 * reads it back, builds and configures the WebView, and loads it. Each page title is copied into
 * the toolbar title. Back presses step through web history first. onStop halts loading and
 * onDestroy releases the WebView.
 */
package com.selronex.school.utils.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.util.log.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends PaddingToolbarActivity {
    @BindView(R.id.fl_view)
    FrameLayout mFlView;
    WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // This key must match the getStringExtra lookup in initData.
        intent.putExtra("KEY1", url);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setLightToolbar(true);

        String url = getIntent().getStringExtra("KEY1");
        Logger.info("init: " + url);

        // The WebView is created in code and added with -1, -1, which is MATCH_PARENT, so it fills
        // the container.
        webView = new WebView(this, null);
        mFlView.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTvTitle.setText(title);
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
        // Local file access is allowed, but pages loaded from file URLs cannot read other files or
        // cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected boolean handleBack() {
        // Returning true consumes the back press; false leaves it to PaddingToolbarActivity.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_title_web;
    }

    protected int getRightButtonType() {
        return 3;
    }
}
