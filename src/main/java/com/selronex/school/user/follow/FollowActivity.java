/*
 * Shows two swipeable pages, followed friends and followed mentors, under a toolbar title that
 * names both. The title is a single spannable string whose two labels are recolored on each page
 * change, so the current page's label stands out. initData builds the pager, attaches a listener
 * that recolors the title, and colors the title once for page 0. updateTitleColors depends on the
 * fixed character positions of the title text set in initPager.
 */
package com.selronex.school.user.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.follow.fragment.TeacherFollowFragment;
import com.selronex.school.user.follow.fragment.UserFollowFragment;

/**
 * @describe：好友与导师关注界面
 */
public class FollowActivity extends PaddingToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FollowActivity.class);
    }

    /**
     * Color for the label of the current page; mNormal colors the label of the other page.
     */
    @BindColor(R.color.def_content)
    int mSelect;
    @BindColor(R.color.text_selected)
    int mNormal;
    /**
     * The value bound from resources is replaced in initPager before it is used.
     */
    @BindString(R.string.follow_title)
    String mTitle;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPager();
    }

    private void initPager() {
        setImmersive(true);
        // Two characters, eight spaces, two characters: the first label spans indexes 0 to 2 and
        // the second spans 10 to the end (length 12), which are the ranges updateTitleColors
        // colors.
        mTitle = "好友        导师";
        //默认好友
        updateTitleColors(0);
        FollowPagerAdapter adapter = new FollowPagerAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(adapter);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitleColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For position 0 the first label gets mSelect and the second gets mNormal; for position 1 the
     * colors swap, so the mentor label gets mSelect. A title shorter than 10 characters would make
     * setSpan throw IndexOutOfBoundsException.
     */
    private void updateTitleColors(final int position) {
        SpannableString spannableString = new SpannableString(mTitle);
        spannableString.setSpan(new ForegroundColorSpan(position == 0 ? mSelect : mNormal), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(position == 0 ? mNormal : mSelect), 10, mTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // mTvTitle is the toolbar title view that the base activity provides.
        mTvTitle.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
     * resumed state; the other stays started.
     */
    class FollowPagerAdapter extends FragmentPagerAdapter {

        public FollowPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no fragment stored for this position, so
            // each call builds a new instance.
            return position == 0 ? new UserFollowFragment() : new TeacherFollowFragment();
        }

        @Override
        public int getCount() {
            // Must stay at 2 to match the two branches in getItem and the two labels in the title.
            return 2;
        }
    }
}
