/*
 * Shows a static about screen: the activity inflates activity_about, switches to immersive mode,
 * titles the toolbar with the about_us string and uses the black back-arrow navigation style.
 */
package com.selronex.school.user;

import android.os.Bundle;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        mTvTitle.setText(R.string.about_us);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
