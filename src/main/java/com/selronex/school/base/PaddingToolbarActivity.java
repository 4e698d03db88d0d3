/*
 * Adds top padding so the app bar or toolbar clears the status bar area. After the parent's setup,
 * a one-shot layout listener measures the gap between the window's visible top and the content
 * view's top. It then pads the view chosen by getPaddingMode.
 */
package com.selronex.school.base;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.IntDef;

import butterknife.BindView;

import com.selronex.school.R;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Function:  Toolbar填充Activity
 */
public abstract class PaddingToolbarActivity extends ToolbarActivity {

    protected @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    /**
     * 不填充
     */
    public static final int MODE_NONE = 1;
    /**
     * AppBar
     */
    public static final int MODE_APP_BAR = 2;
    /**
     * Toolbar
     */
    public static final int MODE_TOOLBAR = 3;
    /**
     * Toolbar增加高度
     */
    public static final int MODE_TOOLBAR_HEIGHT = 4;

    /**
     * getPaddingMode must return one of the four MODE_ constants. MODE_NONE matches no branch, so
     * nothing is padded.
     */
    @IntDef({MODE_NONE, MODE_APP_BAR, MODE_TOOLBAR, MODE_TOOLBAR_HEIGHT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PaddingModeDef {
    }

    @PaddingModeDef
    protected abstract int getPaddingMode();

    @Override
    protected void initViews() {
        super.initViews();
        applyPadding();
    }

    /**
     * The offset can only be read after layout, which is why this uses a global-layout listener
     * instead of measuring here. For example, a visible top of 63 and a content top of 0 give a
     * topOffset of -63, so the view gets 63 px of padding.
     */
    protected void applyPadding() {
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                // 应用可以显示的区域。此处包括应用占用的区域加上标题栏的区域，不包括状态栏
                int visibleTop = r.top;
                // 获取内容区域的偏移量
                int topOffset = window.findViewById(Window.ID_ANDROID_CONTENT).getTop() - visibleTop;

                if (getPaddingMode() == MODE_APP_BAR) {
                    mAppBar.setPadding(0, Math.abs(topOffset), 0, 0);
                } else if (getPaddingMode() == MODE_TOOLBAR) {
                    mToolbar.setPadding(0, Math.abs(topOffset), 0, 0);
                } else if (getPaddingMode() == MODE_TOOLBAR_HEIGHT) {
                    // Besides padding the toolbar, this mode adds the same amount to its layout
                    // height, so its content area keeps its size.
                    mToolbar.setPadding(0, Math.abs(topOffset), 0, 0);
                    // 增加高度
                    mToolbar.getLayoutParams().height += Math.abs(topOffset);
                }

                // The listener is removed after the first pass so padding and height are not added
                // again on every later layout.
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
