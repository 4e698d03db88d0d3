/*
 * Shows three tabs of followed items, each page a plain view built by a holder object rather than
 * a fragment. initData sets up the title, fills the pager from InfoPagerAdapter and links the tab
 * strip to it, which takes tab labels from getPageTitle. The adapter returns each page's root view
 * as its key object, and isViewFromObject relies on that identity.
 */
package com.selronex.school.user.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.follow.holder.CompanyHolder;
import com.selronex.school.user.follow.holder.MentorHolder;
import com.selronex.school.wiki.entry.holder.EntryHolder;
import com.google.android.material.tabs.TabLayout;

/**
 * @describe：Wiki关注界面
 */
public class FollowInfoActivity extends PaddingToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FollowInfoActivity.class);
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPager();
    }

    private void initPager() {
        setImmersive(true);
        mTvTitle.setText(R.string.i_focus_wiki);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        InfoPagerAdapter pagerAdapter = new InfoPagerAdapter();
        mVpPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // all three stay instantiated once created.
        mVpPager.setOffscreenPageLimit(2);
        // Must come after setAdapter so the tabs can be built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mVpPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_info;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    class InfoPagerAdapter extends PagerAdapter {
        /**
         * Order must match the position branches in instantiateItem.
         */
        final String[] titles = new String[]{"技术·方案", "智库·导师", "企业·项目"};

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the holder's view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            BindableView holder;
            // Position 0 is the entry list, 1 the mentor list, and any other position, in practice
            // 2, the company list.
            if (position == 0) {
                holder = new EntryHolder("blockchain");
            } else if (position == 1) {
                holder = new MentorHolder();
            } else {
                holder = new CompanyHolder("company");
            }
            // The holder is given the container first, and then its view is added to the container
            // and returned as the page key.
            holder.attach(container);
            container.addView(holder.getView());
            return holder.getView();
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            super.destroyItem(container, position, object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(final int position) {
            // Any position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public int getCount() {
            // Must match the length of titles and the branches in instantiateItem.
            return 3;
        }

    }
}
