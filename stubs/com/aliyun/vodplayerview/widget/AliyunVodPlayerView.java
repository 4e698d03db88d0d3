// Stand-in for the Aliyun player view module (com.aliyun.vodplayerview.widget.AliyunVodPlayerView),
// which no registry serves. A plain player view: it keeps the source (UrlSource or VidAuth), the
// play state and the position (which runs on the clock while playing), shows a control bar, and
// calls the listeners the code sets. It decodes no media.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends RelativeLayout {

    public enum Theme {
        Blue,
        Green
    }

    public enum PlayViewType {
        Download,
        ScreenCast
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    // The player states, as the SDK numbers them.
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;

    private final ControlView controlView;
    private Object source;
    private String coverUri;
    private Theme theme = Theme.Blue;
    private boolean autoPlay;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private int playerState = STATE_IDLE;
    private MediaInfo mediaInfo;
    private long positionMs;
    private long startedAt;
    private int screenBrightness;
    private boolean playingCacheEnabled;
    private String playingCacheDir;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnSeiDataListener seiDataListener;
    private NetConnectedListener netConnectedListener;
    private OnChangeQualityListener onChangeQualityListener;
    private OnStoppedListener onStoppedListener;
    private OnPlayerViewClickListener onPlayerViewClickListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;
    private OnScreenBrightnessListener onScreenBrightnessListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        controlView = new ControlView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlView, params);
        controlView.setOnPlayStateClickListener(new ControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                if (playerState == STATE_STARTED) {
                    pause();
                } else if (playerState == STATE_PREPARED || playerState == STATE_PAUSED) {
                    start();
                }
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(playerState);
                }
            }
        });
    }

    /**
     * Only stored in this stub; the real view recolours its controls to the chosen theme.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay && playerState == STATE_PREPARED) {
            start();
        }
    }

    /**
     * Only the flag and the directory are kept, and nothing here reads them; maxDuration and
     * maxSize are ignored, while the real view passes all four to the player's cache settings.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        this.playingCacheEnabled = enable;
        this.playingCacheDir = saveDir;
    }

    /**
     * Empty in this stub; the real view turns on the player SDK's native log output.
     */
    public void enableNativeLog() {
    }

    public void setCoverUri(String uri) {
        this.coverUri = uri;
    }

    public void setLocalSource(UrlSource urlSource) {
        prepare(urlSource);
    }

    public void setAuthInfo(VidAuth vidAuth) {
        prepare(vidAuth);
    }

    /**
     * Preparation here is instant and synchronous, so OnPrepared (and, with autoPlay, the start)
     * runs before setLocalSource or setAuthInfo returns; the real view prepares through the player
     * asynchronously, fetching the stream first, and reports readiness later.
     */
    private void prepare(Object newSource) {
        source = newSource;
        positionMs = 0;
        mediaInfo = new MediaInfo();
        playerState = STATE_PREPARED;
        controlView.updateState(false, 0);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (autoPlay) {
            start();
        }
    }

    /**
     * OnRenderingStart fires on every start here, a resume after a pause included, whereas the
     * real player reports the first rendered frame once after each preparation.
     */
    private void start() {
        startedAt = SystemClock.uptimeMillis();
        playerState = STATE_STARTED;
        controlView.updateState(true, positionMs);
        if (onFirstFrameStartListener != null) {
            onFirstFrameStartListener.onRenderingStart();
        }
    }

    private void pause() {
        positionMs = getPositionMs();
        playerState = STATE_PAUSED;
        controlView.updateState(false, positionMs);
    }

    private long getPositionMs() {
        if (playerState == STATE_STARTED) {
            return positionMs + SystemClock.uptimeMillis() - startedAt;
        }
        return positionMs;
    }

    /** The current position, in seconds. */
    public int getVideoCurrent() {
        return (int) (getPositionMs() / 1000);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Only the requested orientation changes here; the real view also resizes itself to fill or
     * leave the screen.
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        screenMode = targetMode;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(targetMode == AliyunScreenMode.Full
                    ? (isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Sets the window's brightness, 0-100. */
    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
        if (getContext() instanceof Activity) {
            android.view.Window window = ((Activity) getContext()).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = brightness / 100f;
            window.setAttributes(attributes);
        }
    }

    public void onResume() {
        if (playerState == STATE_PAUSED && autoPlay) {
            start();
        }
    }

    public void onStop() {
        if (playerState == STATE_STARTED) {
            pause();
        }
    }

    /**
     * Only records the position and the stopped state, then calls OnStoppedListener; the real view
     * also stops and releases its player.
     */
    public void onDestroy() {
        positionMs = getPositionMs();
        playerState = STATE_STOPPED;
        if (onStoppedListener != null) {
            onStoppedListener.onStop();
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * The completion, seek-complete, error, SEI, network, quality, view-click, orientation,
     * time-expired, seek-start and brightness listeners are stored but never called in this stub,
     * while the real view fires them from player and gesture events.
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.onFirstFrameStartListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setSeiDataListener(IPlayer.OnSeiDataListener listener) {
        this.seiDataListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        this.onChangeQualityListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        this.onStoppedListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        this.onPlayerViewClickListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        this.onTimeExpiredErrorListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.onPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        this.onSeekStartListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.onScreenBrightnessListener = listener;
    }
}
