/*
 * Ties an AliyunVodPlayerView owned by a subclass to the activity. onResume, onStop and onDestroy
 * are forwarded to the player, and each configuration change resizes it for the new orientation.
 * getPlayerView() is asked again at every step and may return null, in which case the step is
 * skipped. A two-item dialog can also switch the player's own screen mode.
 */
package com.selronex.school.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * Base of the video screens: passes the life cycle on to the player view and lays the player
 * out small in portrait and over the whole screen in landscape.
 */
public abstract class BaseVideoActivity extends BaseActivity {

    public abstract AliyunVodPlayerView getPlayerView();

    /**
     * Keeps the screen on while the video screen is shown.
     */
    protected void initWindow(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Portrait: the player is 16:9 across the width with the status bar shown. Landscape: the
     * player fills the screen and the status bar is hidden.
     */
    public void adjustLayoutForOrientation() {
        AliyunVodPlayerView playerView = getPlayerView();
        if (playerView == null) {
            return;
        }
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;
        View decorView = getWindow().getDecorView();
        // Portrait resets all system UI flags to visible, which also clears any flags set by
        // setImmersive or setLightToolbar. Orientation values other than portrait and landscape
        // leave both the flags and the size unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Keeps a 16:9 frame across the width. On a 1080 px wide screen this is 1080 * 9 /
                // 16 = 607, because integer division drops the .5.
                params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Sticky immersive mode hides both bars, and a swipe shows them briefly without
            // undoing these flags.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        // Setting the params again is what triggers a new layout; changing their fields alone does
        // not.
        playerView.setLayoutParams(params);
    }

    /**
     * The player's "more" menu: switch between small and full screen.
     */
    public void showMoreMenu(Activity activity) {
        // Captured as final for the click lambda. With no player, no dialog is shown.
        final AliyunVodPlayerView playerView = getPlayerView();
        if (playerView == null) {
            return;
        }
        // which is the index of the tapped item: 0 selects Full and 1 selects Small. The dialog
        // closes on the tap.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"全屏播放", "小屏播放"}, (dialog, which) ->
                        playerView.changeScreenMode(which == 0 ? AliyunScreenMode.Full : AliyunScreenMode.Small, false))
                .show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback only fires for changes the activity is declared to handle itself;
        // otherwise Android recreates the activity instead.
        adjustLayoutForOrientation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super, so the activity is resumed before the player is.
        if (getPlayerView() != null) {
            getPlayerView().onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPlayerView() != null) {
            getPlayerView().onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the activity is still in place.
        if (getPlayerView() != null) {
            getPlayerView().onDestroy();
        }
        super.onDestroy();
    }
}
