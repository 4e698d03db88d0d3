/*
 * Shows one wiki entry. The entry id from the launching Intent goes to ApiRequest.getContentHome,
 * and bindContent reads two JSON strings from the returned map: "content" fills the title, time,
 * like and collect state and the WebView, and "others" fills the recommendation list. Like and
 * collect taps send the opposite of the current flag and flip local state in the response
 * callback. The share menu builds a link from the entry id and the user's nickname, and the share
 * listener reports each share to the server. A back press first steps back through the WebView
 * history before leaving the page.
 */
package com.selronex.school.wiki.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntryContentActivity extends ToolbarActivity implements UMShareListener {
    @BindView(R.id.rc_recommend)
    RecyclerView                  mRcRecommend;
    @BindView(R.id.tv_h1)
    TextView                      mTvH1;
    @BindView(R.id.tv_time)
    TextView                      mTvTime;
    @BindView(R.id.iv_like)
    ImageView                     mIvLike;
    @BindView(R.id.tv_like)
    TextView                      mTvLike;
    @BindView(R.id.iv_collection)
    ImageView                     mIvCollection;
    @BindView(R.id.web_content)
    WebView                       mWebContent;

    private EntryContentRecommendAdapter recommendAdapter;

    /**
     * Read from the Intent in loadContent and reused by the like, collect, share and share-report
     * requests, so it is null until loadContent has run.
     */
    private String  entryId;
    /**
     * likeCount and isLiked are seeded from the server in bindContent, then changed locally after
     * each like toggle; refreshLikeState renders them.
     */
    private int     likeCount;
    private boolean isLiked;
    private boolean isCollected;
    /**
     * True between onStop and onStart; toPay checks it so the pay screen is launched only while
     * this page is started.
     */
    private boolean isStopped;

    /**
     * contentShort and coverImage are used as share text and image. They stay null until content
     * arrives, and coverImage keeps its old value when the new entry has no image string.
     */
    private String contentShort;
    private String coverImage;

    public static Intent newIntent(Context context, String entryId) {
        Intent intent = new Intent(context, EntryContentActivity.class);
        // The key "KEY1" must match the one loadContent reads.
        intent.putExtra("KEY1", entryId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // initView creates recommendAdapter, which bindContent needs when the response arrives.
        initView();
        loadContent();
        // 页面内链接在当前 WebView 中打开
        setupWebViewClient();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_content;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    private void initView() {
        initToolbar(true);

        // 推荐列表
        mRcRecommend.setLayoutManager(new LinearLayoutManager(this));
        mRcRecommend.addItemDecoration(new EmptyLastItemDecoration());
        // Starts empty; bindContent replaces the data on each load.
        recommendAdapter = new EntryContentRecommendAdapter(new ArrayList<>());
        mRcRecommend.setAdapter(recommendAdapter);

        WebSettings webSetting = mWebContent.getSettings();
        //允许加载javascript
        webSetting.setJavaScriptEnabled(true);
        // 自适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport with overview mode scales pages that declare a wider layout down to the
        // screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 多窗口
        webSetting.setSupportMultipleWindows(true);
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        // 允许 HTML5 Local Storage
        webSetting.setDomStorageEnabled(true);
    }

    private void loadContent() {
        mWebContent.setVisibility(View.VISIBLE);

        // Read again on every load, including refreshData, so the id always comes from the
        // launching Intent.
        entryId = getIntent().getStringExtra("KEY1");

        // The response map holds JSON strings under "content" and "others", which bindContent
        // parses.
        ApiRequest.getContentHome(entryId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                bindContent(map);
            }
        });
    }

    private void setupWebViewClient() {
        mWebContent.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every link inside this WebView, which builds the
            // history that shouldInterceptBack walks. This overload is only called on API 24 and later.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void bindContent(Map<String, String> map) {
        // fastjson turns the "content" string into the entity whose flags and counts seed the
        // local state.
        WiKiContentEntity entity =
                JSON.parseObject(map.get("content"), WiKiContentEntity.class);

        // Must be set before refreshCollectState, which reads this field.
        isCollected = entity.isYouCollect();
        refreshCollectState();

        // 时间
        mTvTime.setText(AppUtils.formatTimeAgo(entity.getCreateTime()));

        String contentImgs = entity.getContentImgs();
        // Only the first comma-separated URL becomes the share cover, e.g. "a.jpg,b.jpg" gives
        // "a.jpg". The string "," splits into zero parts, so the cover becomes an empty string.
        if (!TextUtils.isEmpty(contentImgs)) {
            String[] imgUrls = contentImgs.split(",");
            if (imgUrls.length > 0) {
                coverImage = imgUrls[0];
            } else {
                coverImage = "";
            }
        }
        contentShort = entity.getContentShort();

        mTvH1.setText(entity.getContentTitle());

        // 点赞
        likeCount = entity.getLikeNum();
        isLiked = entity.isYouLike();
        refreshLikeState();

        // 内容
        if (TextUtils.isEmpty(entity.getH5Url())) {
            // With no H5 URL, the entity's inline HTML is wrapped by AppUtils.wrapHtml and loaded
            // with a null base URL.
            mWebContent.loadDataWithBaseURL(null, AppUtils.wrapHtml(entity.getContent()), "text/html", "UTF-8", null);
        } else {
            // Otherwise the remote page loads, and setupWebViewClient keeps link taps inside this
            // WebView.
            mWebContent.loadUrl(entity.getH5Url());
        }

        List<WiKiContentEntity> recommendList =
                JSON.parseArray(map.get("others"), WiKiContentEntity.class);
        // Replaces the whole list each time content loads, for example after refreshData.
        recommendAdapter.setNewData(recommendList);
        // 点击跳转
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local entity shadows the outer one; it is the tapped recommendation.
                WiKiContentEntity entity = (WiKiContentEntity) adapter.getData().get(position);
                startActivity(
                        IntentRouter.getEntryContentIntent(EntryContentActivity.this, entity.getContentId()));
                // Finishing makes the new entry replace this page rather than stack above it.
                finish();
            }
        });
    }

    private void refreshLikeState() {
        mTvLike.setTextColor(
                getColor(isLiked ? R.color.home_text_select : R.color.wiki_icon));
        mIvLike.setImageResource(isLiked ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        // For example, likeCount 12 shows "12次".
        mTvLike.setText(likeCount + "次");
    }

    private void refreshCollectState() {
        mIvCollection.setImageResource(isCollected ? R.mipmap.policy_selected_star : R.mipmap.policy_not_star);
    }

    @OnClick({R.id.rl_like, R.id.rl_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_like: {
                // Sends the wanted new state, the negation of isLiked. Local state flips only in
                // onDataReceived, not before the request.
                ApiRequest.likeWikiContent(entryId, !isLiked, new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object data) {
                        onLikeSuccess((String) data);
                    }

                    protected void onLikeSuccess(String data) {
                        // Example: isLiked false with count 12 becomes true with 13 after the
                        // callback; the next tap sends false and returns the count to 12.
                        isLiked = !isLiked;
                        likeCount += (isLiked ? 1 : -1);
                        refreshLikeState();
                    }
                });
                break;
            }
            case R.id.rl_collection: {
                // Same pattern as like: it sends !isCollected, and the icon changes only when the
                // callback runs.
                ApiRequest.collectContent(entryId, !isCollected, new BaseObserver(this, false) {
                    @Override
                    protected void onDataReceived(Object data) {
                        onCollectSuccess((String) data);
                    }

                    protected void onCollectSuccess(String data) {
                        isCollected = !isCollected;
                        refreshCollectState();
                    }
                });
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // share
        UserEntity userEntity = UserManager.getInstance().getUser();
        // Nickname is empty when no user is held by UserManager.
        String userName = userEntity != null ? userEntity.getNickName() : "";
        // The entry id and the nickname fill %1$s and %2$s in the share link.
        String url = String.format(
                "http://app.example/edu-h5/recommend.html?id=%1$s&nickName=%2$s",
                entryId, userName);
        // The title comes from the displayed heading. This activity is passed as the share
        // listener, so its onStart reports the share.
        AppUtils.shareWeb(this, mTvH1.getText().toString(), contentShort, coverImage, url, this);

        // The item is not checked, so any selected menu item starts a share.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Fetches the content again with the same id.
        loadContent();
    }

    @Subscribe
    public void toPay(PayEvent payEvent) {
        // Skips the launch while the activity is stopped.
        if (!isStopped) {
            IntentRouter.launch(
                    this, IntentRouter.getPayIntent(this, payEvent.getPayId(), payEvent.getPayType(), payEvent.getPayAmount()));
        }
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult event) {
        if (event.getSuccess()) {
            // Only a successful payment sets needReload; a failed payment leaves it unchanged.
            needReload = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected boolean shouldInterceptBack() {
        // 后退
        if (mWebContent.canGoBack()) {
            // Consumes the back press while the WebView has history, so pages opened from links
            // are popped one at a time.
            mWebContent.goBack();
            return true;
        }
        // Returning false leaves the back press to the base class.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView when the page is destroyed.
        mWebContent.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can handle results from the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Reports the share when sharing starts; the result, error and cancel callbacks below do
        // nothing.
        ApiRequest.shareSuccess(entryId, new DataObserver(this, false));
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
}
