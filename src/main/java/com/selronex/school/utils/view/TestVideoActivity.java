/*
 * Test screen that hosts an AliyunVodPlayerView and plays one fixed URL. initData runs the base
 * setup and then initPlayer, which configures the player, registers listeners that only log their
 * event names, and sets the source last. A button logs every track of the loaded media.
 * getPlayerView hands the bound view to BaseVideoActivity. Implementing CancelAdapt makes the
 * AutoSize library skip its density adaptation for this activity.
 */
package com.selronex.school.utils.view;

import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.selronex.school.base.BaseVideoActivity;
import com.util.log.Logger;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class TestVideoActivity extends BaseVideoActivity implements CancelAdapt {
    @BindView(R.id.video)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initPlayer dereferences mAliyunVodPlayerView, so the view binding must already have
        // filled that field when initData runs.
        super.initData(savedInstanceState);
        initPlayer();
    }

    private void initPlayer() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // The first argument to setPlayingCache is false, so caching is off. The directory and the
        // limits (60 * 60 = 3600 and 300) are passed but have no effect.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(false, sdDir, 60 * 60, 300);
        //设置主题
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // With autoplay on, playback starts once the source is prepared, so no explicit start call
        // follows setLocalSource.
        mAliyunVodPlayerView.setAutoPlay(true);

        // This and every following listener only writes its event name to the log; none changes
        // player or activity state, so they serve as hooks for tracing the callback order.
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //准备成功触发
                Logger.debug("onPrepared: " );
            }
        });

        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                Logger.debug("onReNetConnected: " );
            }

            @Override
            public void onNetUnConnected() {
                Logger.debug("onNetUnConnected: " );
            }
        });

        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {

            @Override
            public void onCompletion() {
                //视频播放结束回调
                Logger.debug("onCompletion: " );
            }
        });

        mAliyunVodPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Logger.debug("onRenderingStart: " );
            }
        });

        mAliyunVodPlayerView.setOnChangeQualityListener(new OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                Logger.debug("onChangeQualitySuccess: " );
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                Logger.debug("onChangeQualityFail: " );
            }
        });

        mAliyunVodPlayerView.setOnStoppedListener(new OnStoppedListener() {
            @Override
            public void onStop() {
                Logger.debug("onStop: " );
            }
        });

        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new AliyunVodPlayerView.OnPlayerViewClickListener() {
            @Override
            public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
                Logger.debug("onClick: " );
            }
        });

        mAliyunVodPlayerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                Logger.debug("orientationChange: " );
            }
        });

        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new AliyunVodPlayerView.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                Logger.debug("onTimeExpiredError: " );
            }
        });

        mAliyunVodPlayerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                Logger.debug("showMore: " );
            }
        });

        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playerState) {
                Logger.debug("onPlayBtnClick: " );
            }
        });

        mAliyunVodPlayerView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                Logger.debug("onSeekComplete: " );
            }
        });


        mAliyunVodPlayerView.setOnSeekStartListener(new AliyunVodPlayerView.OnSeekStartListener() {

            @Override
            public void onSeekStart(int position) {
                Logger.debug("onSeekStart: " );
            }
        });

        mAliyunVodPlayerView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                Logger.debug("onScreenBrightness: " );
            }
        });

        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Logger.debug("onError: " );
            }
        });

        // Seeds the player's brightness from the window's current brightness, so brightness
        // gestures start from the real screen level.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        mAliyunVodPlayerView.setSeiDataListener(new IPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(int type, byte[] data) {
                Logger.debug("onSeiData: " );
            }
        });

        //设置本地开启日志
        mAliyunVodPlayerView.enableNativeLog();

        // The source is set after every listener is registered, so callbacks raised during
        // preparation reach them.
        UrlSource source = new UrlSource();
        source.setUri("http://player.alicdn.com/video/aliyunmedia.mp4");
        mAliyunVodPlayerView.setLocalSource(source);
    }


    @OnClick(R.id.bt_click)
    public void onViewClicked() {
        // Precondition: the player must already hold media info, since mediaInfo and its track
        // list are used without checks.
        MediaInfo mediaInfo = mAliyunVodPlayerView.getMediaInfo();

        List<TrackInfo> list = mediaInfo.getTrackInfos();
        for (TrackInfo trackInfo : list) {
            Logger.debug("onViewClicked: " + trackInfo.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_video;
    }


    @Override
    public AliyunVodPlayerView getPlayerView() {
        return mAliyunVodPlayerView;
    }
}
