/*
 * Shows one news item: its H5 page in a WebView, with title, time, like count and collect state
 * above it. initData configures the WebView, then fetches the item by the intent's id and binds
 * it. Like and collect taps send the opposite of the current state to the server. The local flag
 * flips only when the server replies with data. The share menu builds a link from the id, and the
 * start of each share is reported to the server.
 */
package com.selronex.school.wiki.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PolicyNewsActivity extends PaddingToolbarActivity implements UMShareListener {

    /**
     * Set in loadData and reused by the like, collect and share requests.
     */
    private String newsId;

    @BindView(R.id.tv_h1)
    TextView mTvH1;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.web_content)
    WebView mWebContent;

    private boolean liked;
    private int likeCount;
    private boolean collected;
    /**
     * newsIntro and newsImageUrl feed the share card, and both stay null until the item arrives.
     */
    private String newsIntro;
    private String newsImageUrl;

    public static Intent newIntentWithKey(Context context, String keyId) {
        Intent intent = new Intent(context, PolicyNewsActivity.class);
        intent.putExtra("KEY1", keyId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initWebView();
        loadData();
        setupShare();
    }

    private void setupShare() {
    }

    private void initWebView() {
        setLightToolbar(true);
        mTvTitle.setText(R.string.info_details);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Once the page loads, its own title replaces the toolbar text set in initWebView.
                mTvTitle.setText(title);
            }
        };
        mWebContent.setWebViewClient(webViewClient);
        mWebContent.setWebChromeClient(webChromeClient);
        WebSettings webSettings = mWebContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);//设置此属性支持撑大网页
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持页面上的缩放动作
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);//支持DOM Storage存储
    }

    private void loadData() {
        mWebContent.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        newsId = intent.getStringExtra("KEY1");
        ApiRequest.getHomeInfo(newsId, new BaseObserver<HomeInfoEntity>(this) {
            @Override
            protected void onDataReceived(HomeInfoEntity homeInfo) {
                bindNewsData(homeInfo);
            }
        });
    }

    private void bindNewsData(HomeInfoEntity homeInfo) {
        mWebContent.loadUrl(homeInfo.getH5Url());
        newsIntro = homeInfo.getInfoIntro();
        // Only the first comma-separated image URL is used, e.g. "a.jpg,b.jpg" gives "a.jpg". A
        // string of only commas splits into no parts and gives "". An empty value leaves
        // newsImageUrl unchanged.
        if (!TextUtils.isEmpty(homeInfo.getShowImgs())) {
            String[] imageUrls = homeInfo.getShowImgs().split(",");
            if (imageUrls.length > 0) {
                newsImageUrl = imageUrls[0];
            } else {
                newsImageUrl = "";
            }
        }
        mTvH1.setText(homeInfo.getInfoTitle());
        liked = homeInfo.isYouLike();
        // Local copies of the server state, which the click handlers toggle instead of fetching
        // again.
        likeCount = homeInfo.getLikeNum();
        collected = homeInfo.isYouCollect();
        mTvTime.setText(AppUtils.formatTimeAgo(homeInfo.getCreateTime()));
        refreshLikeView();
        refreshCollectView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Runs when a share begins, before its outcome is known, so every started share is
        // reported.
        ApiRequest.shareNews(newsId, new DataObserver<>(this, false));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The share link embeds newsId through %1$s. The share title is read from mTvH1, so its
        // text depends on whether bindNewsData has run.
        String shareUrl = String.format("http://share.example/edu-h5/infoShare.html?id=%1$s", newsId);
        AppUtils.shareWeb(PolicyNewsActivity.this, mTvH1.getText().toString(),
                newsIntro, newsImageUrl, shareUrl, PolicyNewsActivity.this);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_news;
    }

    @OnClick({R.id.rl_collection, R.id.rl_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_like:
                // Sends the wanted new state, !liked. The flag and count change only in
                // onDataReceived, so a request that delivers no data leaves the view as it was.
                ApiRequest.likeNews(newsId, !liked, new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        toggleLiked(s);
                    }

                    protected void toggleLiked(String s) {
                        liked = !liked;
                        // The count follows the flag: liking at 5 gives 6, and unliking at 6 gives
                        // 5.
                        likeCount += liked ? 1 : -1;
                        refreshLikeView();
                    }
                });
                break;
            case R.id.rl_collection:
                ApiRequest.collectNews(newsId, !collected, new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        toggleCollected(s);
                    }

                    protected void toggleCollected(String s) {
                        collected = !collected;
                        refreshCollectView();
                    }
                });
                break;
        }
    }

    private void refreshLikeView() {
        int likeT = liked ? R.color.home_text_select : R.color.wiki_icon;
        mTvLike.setTextColor(getColor(likeT));
        mIvLike.setImageResource(liked ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        // Shows the count followed by 次, e.g. "6次".
        mTvLike.setText(likeCount + "次");
    }

    private void refreshCollectView() {
        // The collect icon is driven only by the collected flag, which changes in the collection
        // handler.
        mIvCollection.setImageResource(collected ? R.mipmap.policy_selected_star : R.mipmap.policy_not_star);
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
