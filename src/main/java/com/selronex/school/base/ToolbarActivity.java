/*
 * Sets up the shared toolbar for screens. After the parent's setup, it installs mToolbar as the
 * action bar and picks a back icon from getNavStyle. It routes navigation clicks to
 * ToolbarBackClickListener, blanks the built-in title and lets subclasses fill the centered
 * tv_title.
 */
package com.selronex.school.base;

import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selronex.school.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Function: Toolbar Activity
 */
public abstract class ToolbarActivity extends BaseActivity {

    protected @BindView(R.id.toolbar)
    Toolbar mToolbar;
    protected @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * mToolbar must already be bound when this runs, because it is used right after
     * super.initViews.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setSupportActionBar(mToolbar);

        // A value outside the three NAV_ constants keeps whatever navigation icon the toolbar
        // already has.
        switch (getNavStyle()) {
            case NAV_BLACK_BACK:
                mToolbar.setNavigationIcon(R.mipmap.black_back);
                break;
            case NAV_WHITE_BACK:
                mToolbar.setNavigationIcon(R.mipmap.white_back);
                break;
            case NAV_GRAY_BACK:
                mToolbar.setNavigationIcon(R.mipmap.gray_back);
                break;
        }

        mToolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
        // The title is cleared so the action bar's own title does not show beside tv_title.
        getSupportActionBar().setTitle("");

        setupTitle(mTvTitle);
    }

    /**
     * 导航样式
     */
    protected @NavStyleDef
    int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    public static final int NAV_WHITE_BACK = 1;
    public static final int NAV_GRAY_BACK = 2;
    public static final int NAV_BLACK_BACK = 3;


    @IntDef({NAV_WHITE_BACK, NAV_GRAY_BACK, NAV_BLACK_BACK})
    @Retention(RetentionPolicy.SOURCE)
    @interface NavStyleDef {
    }

    /**
     * 中间标题如何设置
     * textview 设置后会替代 setSupportActionBar(mToolbar) 设置的标题
     */
    protected void setupTitle(TextView title) {
    }
}
