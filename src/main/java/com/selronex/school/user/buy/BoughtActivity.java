/*
 * Hosts two list tabs in a ViewPager, with the TabLayout mirroring the pager's pages and titles.
 * Position 0 holds an EntryFragment and position 1 an EntryContentFragment. The base
 * ToolbarActivity takes the layout and navigation style from the overrides, and initData is where
 * the pager and tabs get wired together.
 */
package com.selronex.school.user.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.buy.fragment.EntryContentFragment;
import com.selronex.school.user.buy.fragment.EntryFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * @Desc 已购买列表
 */
public class BoughtActivity extends ToolbarActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    /**
     * Callers start the screen with this intent; it carries no extras, so the activity reads no
     * arguments.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BoughtActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bought;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        setImmersive(true);
        mVpPager.setAdapter(new BoughtPagerAdapter(getSupportFragmentManager()));
        // The adapter is set before this call so the tabs are built at once from its page titles.
        mTabLayout.setupWithViewPager(mVpPager);
    }

    /**
     * titles, getItem and getCount must stay in step: getPageTitle indexes titles directly, so a
     * count above 2 would throw ArrayIndexOutOfBoundsException.
     */
    class BoughtPagerAdapter extends FragmentPagerAdapter {
        final String[] titles = {"订阅", "文章"};

        public BoughtPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page reaches RESUMED; the off-screen page stays
            // at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new EntryFragment();
            }
            return new EntryContentFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
