/*
 * Shows a live session: a toolbar with a back button and title, the video player, and a poster
 * image. initData sets up the window and toolbar, reads the live id, then requests the live
 * details. The response sets the title, cover and poster and chooses a playback source: the play
 * auth when it is present, otherwise an m3u8 URL only when the live status is 2. Orientation
 * changes restore or remove the root's top padding and hide the app bar in landscape. refreshData
 * requests the details again.
 */
package com.selronex.school.course.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.selronex.school.base.BaseVideoActivity;
import com.selronex.school.course.content.bean.VideoAuthEntity;
import com.selronex.school.course.video.bean.LiveEntity;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveActivity extends BaseVideoActivity implements CancelAdapt {


    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.video)
    AliyunVodPlayerView mVideo;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    /**
     * Defaults to -1 when the intent lacks "KEY1", and that value is still sent in the request.
     */
    private long liveId;

    /**
     * Unlike CourseVideoActivity.createIntent, the id comes before the context.
     */
    public static Intent createIntent(long id, Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("KEY1", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public AliyunVodPlayerView getPlayerView() {
        return mVideo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initWindow(true);
        initLiveViews();
        loadLiveInfo();

    }


    private void initLiveViews() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);

        // Read here because loadLiveInfo runs right after initLiveViews and sends this id.
        liveId = getIntent().getLongExtra("KEY1", -1);
        mToolbar.setNavigationOnClickListener(new LiveBackClickListener(this));

        mVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreMenu(LiveActivity.this);
            }
        });
        // Keeps the screen on while the player view is visible.
        mVideo.setKeepScreenOn(true);
    }

    private void loadLiveInfo() {


        ApiRequest.getLiveDetails(liveId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                showLiveInfo(map);

            }
        });
    }

    /**
     * Stays 0 until the first details response; while it is 0, portrait layout leaves the padding
     * untouched.
     */
    private int paddingTop;

    private void showLiveInfo(Map<String, String> map) {

        // liveObj must be present, because the title, cover, poster and status are all read from
        // it.
        LiveEntity liveItem = JSON.parseObject(map.get("liveObj"), LiveEntity.class);
        mTvTitle.setText(liveItem.getLiveTitle());


        mVideo.setCoverUri(liveItem.getLiveCoverImg());
        ImageLoader.loadImage(this, liveItem.getLivePosterImg(), mIvImg);

        String sign = map.get("videoPlayAuth");
        // An auth string takes precedence, and the m3u8 URL is consulted only when the auth string
        // is empty.
        if (!TextUtils.isEmpty(sign)) {
            VideoAuthEntity videoAuth = JSON.parseObject(sign, VideoAuthEntity.class);
            videoAuth.setQuality("SD", false);

            mVideo.setAuthInfo(videoAuth);
            mVideo.setAutoPlay(true);
        } else {
            String m3u8Url = map.get("m3u8Url");
            // Both conditions must hold; if either fails, no source is given to the player.
            if (!TextUtils.isEmpty(m3u8Url) && liveItem.getLiveStatus() == 2) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(m3u8Url);
                mVideo.setLocalSource(urlSource);
                mVideo.setAutoPlay(true);
            }
        }


        // Records the root's padding at response time. If the screen is in landscape then,
        // adjustLayoutForOrientation has already set it to 0, so 0 is what gets recorded.
        paddingTop = mLlRoot.getPaddingTop();
    }

    @Override
    public void adjustLayoutForOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        // Portrait fits system windows and restores the saved padding. Landscape clears both and
        // hides the app bar. The base adjustment runs last, after these changes.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLlRoot.setFitsSystemWindows(true);
            if (paddingTop != 0) {
                mLlRoot.setPadding(0, paddingTop, 0, 0);
            }
            mAppBar.setVisibility(View.VISIBLE);
        } else {
            mLlRoot.setFitsSystemWindows(false);
            mLlRoot.setPadding(0, 0, 0, 0);
            mAppBar.setVisibility(View.GONE);
        }
        super.adjustLayoutForOrientation();
    }

    /**
     * Login only flags the screen; the refetch happens later through refreshData().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }

    /**
     * Redeclared here so the toolbar's LiveBackClickListener, in this package, can call it.
     */
    @Override
    protected void onBack() {
        super.onBack();
    }

    @Override
    protected void refreshData() {
        // The base refresh runs first, then the live details are requested again with the same
        // liveId.
        super.refreshData();

        loadLiveInfo();
    }
}
