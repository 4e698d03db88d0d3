/*
 * Shows another user's page for the id passed under "KEY1". initData sets up three fragment tabs
 * keyed by that id, then loadUser fetches the user and fills the title, avatar and follow button.
 * The follow state lives in youFollow. It is set from the fetched user and flipped after each
 * successful follow or unfollow request, and the button is redrawn from it each time.
 */
package com.selronex.school.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.info.fragment.FollowerFragment;
import com.selronex.school.user.info.fragment.LearningFragment;
import com.selronex.school.user.info.fragment.UserInfoFragment;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Another user's page: avatar, name and follow button above three tabs (profile, learning,
 * followers) that are the profile fragments given this user's id.
 */
public class OtherUserActivity extends PaddingToolbarActivity {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    /**
     * Read once from "KEY1" in initData. Both requests and all three tabs use this same value.
     */
    private String userId;
    /**
     * Stays false until loadUser succeeds, so a tap before the user arrives sends !false, which
     * means follow.
     */
    private boolean youFollow;

    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("KEY1", userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        userId = getIntent().getStringExtra("KEY1");
        // The pager is built before loadUser runs, so the tabs do not wait for the header request.
        mVpPager.setAdapter(new UserPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager takes its tab labels from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mVpPager);
        loadUser();
    }

    private void loadUser() {
        // Type 1 of user/home.do holds the user under "user".
        ApiRequest.getUserHome(1, userId, new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                // fastjson returns null when the "user" entry is missing or empty. The check below
                // then leaves the header unchanged.
                UserEntity user = JSON.parseObject(data.get("user"), UserEntity.class);
                if (user != null) {
                    mTvTitle.setText(user.getNickName());
                    ImageLoader.loadImage(user.getUserHeadImg(), mIvHead);
                    youFollow = user.isYouFollow();
                    AppUtils.setFocusState(OtherUserActivity.this, mTvFocus, youFollow);
                }
            }
        });
    }

    @OnClick(R.id.tv_focus)
    public void onFocusClicked() {
        // Sends the opposite of the current state; the button changes only after the server
        // accepts it.
        ApiRequest.followUser(userId, !youFollow, new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(String data) {
                // The reply string is ignored. Flipping the flag mirrors the !youFollow value that
                // was sent.
                youFollow = !youFollow;
                AppUtils.setFocusState(OtherUserActivity.this, mTvFocus, youFollow);
                // Posts on the default EventBus, so its subscribers are notified after every
                // successful follow change.
                EventBus.getDefault().post(new LoginEvent());
            }
        });
    }

    /**
     * Builds one fragment per tab when asked. Positions 0, 1 and 2 map to UserInfoFragment,
     * LearningFragment and FollowerFragment, in the same order as titles.
     */
    class UserPagerAdapter extends FragmentPagerAdapter {
        final String[] titles = {"资料", "学习", "粉丝"};

        UserPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible tab's fragment is resumed, and the others stop
            // at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return UserInfoFragment.newInstance(userId);
            } else if (position == 1) {
                return LearningFragment.newInstance(userId);
            }
            // Every position other than 0 or 1 lands here, which with getCount returning 3 means
            // position 2.
            return FollowerFragment.newInstance(userId);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so getCount must not go beyond the array's three entries.
            return titles[position];
        }

        @Override
        public int getCount() {
            // Must stay equal to titles.length and to the branches in getItem.
            return 3;
        }
    }
}
