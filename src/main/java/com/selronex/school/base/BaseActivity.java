/*
 * Gives every screen a fixed start-up order: the layout is set, views are bound, initViews() runs,
 * then initData(), and only after that does the screen join EventBus. Screens that set needReload
 * get a single refreshData() call at their next onResume. The back key and the toolbar arrow both
 * pass through handleBack(), and the key asks shouldInterceptBack() first. The remaining helpers
 * only change window and system UI flags on the current decor view.
 */
package com.selronex.school.base;

import android.graphics.Color;
import android.os.Build;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selronex.school.utils.event.ExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: lays out getLayoutId(), binds the views, then runs initViews() and
 * initData(). Every screen is registered with EventBus for its lifetime and closes on an
 * ExitEvent (logout, crash).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set (usually by an event) to have refreshData() run when the screen comes back.
     */
    protected boolean needReload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        finish();
    }

    /**
     * Hands a permission answer on to EasyPermissions, which calls back the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            // The flag is cleared before refreshData(), so a refresh that sets needReload again
            // schedules one more run at the next resume instead of being wiped out afterwards.
            needReload = false;
            refreshData();
        }
    }

    protected void refreshData() {
    }

    /**
     * Toolbar navigation: handleBack() may take it (e.g. a WebView going back), else the screen
     * closes.
     */
    protected void onBack() {
        if (!handleBack()) {
            finish();
        }
    }

    /**
     * Default false: the toolbar arrow closes the screen and the back key falls through to the
     * system.
     */
    protected boolean handleBack() {
        return false;
    }

    /**
     * Back key: a screen returns true to consume it.
     */
    protected boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits, so handleBack() only runs when shouldInterceptBack() returned
        // false. Returning true consumes the key, so the default handling does not finish the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && (shouldInterceptBack() || handleBack())) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toolbar hook of the screens. The back arrow itself comes from ToolbarActivity's
     * getNavStyle(), which the screens passing false set too, so the flag leaves it shown.
     */
    protected void initToolbar(boolean showBack) {
    }

    /**
     * Transparent status bar with the content drawn under it.
     */
    @Override
    public void setImmersive(boolean immersive) {
        Window window = getWindow();
        // Drops the translucent flag and lets the window paint the bar itself so the transparent
        // colour shows. The layout flags let content extend under the status bar, and OR-ing onto
        // the current value keeps the other visibility bits.
        if (immersive) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Only the two layout flags are cleared; the transparent colour and the window flags
            // from the other branch stay as they are.
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
    }

    /**
     * A light toolbar gets dark status bar icons.
     */
    protected void setLightToolbar(boolean light) {
        // Below API 23 the light status bar flag does not exist, so nothing changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setFitsSystemWindow(boolean fits) {
        // The first child of the content frame is the root of the layout set in onCreate. With no
        // content or no child nothing happens. requestApplyInsets asks for insets to be dispatched
        // again so the new setting is applied.
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. Without it EventBus would keep a reference to the
        // finished screen and would still deliver ExitEvent to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
