/*
 * Hosts the follower list fragment inside a single container under a toolbar titled with the
 * followers string. initData sets the title and then shows the fragment, reusing one already
 * registered under TAG if it exists. Because of that reuse, recreating the activity does not stack
 * a second copy of the fragment.
 */
package com.selronex.school.user.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.info.fragment.FollowerFragment;

/**
 * 我的粉丝
 */
public class FollowerActivity extends PaddingToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FollowerActivity.class);
    }
    /**
     * Tag under which the fragment is added and later looked up.
     */
    public static final String TAG = "FOLLOWER";

    @BindView(R.id.fl_fragment)
    FrameLayout mFlLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        initTitle();
        showFollowerFragment();
    }

    private void initTitle() {
        mTvTitle.setText(R.string.my_follower);
    }

    private void showFollowerFragment() {
        // Finds a fragment already restored by the FragmentManager; the cast throws
        // ClassCastException if a fragment with this tag is not a BaseFragment.
        Fragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = FollowerFragment.newInstance("");
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A new fragment is added to the container under TAG; a fragment already added is only
        // shown, so it is never added twice.
        if (!fragment.isAdded()) {
            ft.add(R.id.fl_fragment, fragment, TAG).show(fragment)
                    .commit();
        } else {
            ft.show(fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follower;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
