/*
 * Hosts the home screen: four bottom tabs, each tied to one page fragment shown inside the
 * fl_fragment container. initData builds or recovers the four fragments, fills the parallel tab
 * arrays, and sends the type-tag request whose result goes to the local key store. Tab clicks go
 * through onViewClicked to switchTab, which may open login instead, then restyles the tabs and
 * hands the chosen page to showFragment. Added pages stay alive and are swapped by hide and show,
 * with currentFragment recording the visible one. Back must be pressed twice within two seconds to
 * finish.
 */
package com.selronex.school.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseActivity;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMShareAPI;

/**
 * 首页界面
 */

public class HomeActivity extends BaseActivity {

    @BindView(R.id.iv_wiki)
    ImageView mIvWiki;
    @BindView(R.id.tv_wiki)
    TextView mTvWiki;
    @BindView(R.id.iv_lecture)
    ImageView mIvLecture;
    @BindView(R.id.tv_lecture)
    TextView mTvLecture;
    @BindView(R.id.iv_social)
    ImageView mIvSocial;
    @BindView(R.id.tv_social)
    TextView mTvSocial;
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;
    @BindColor(R.color.home_text_normal)
    int mTextNormal;
    @BindColor(R.color.home_text_select)
    int mTextSelect;

    /**
     * Each page is created once and kept for the activity's life; currentFragment is the page
     * showFragment last made visible, null until the first call.
     */
    private BaseFragment wikiFragment;
    private BaseFragment lectureFragment;
    private BaseFragment socialFragment;
    private BaseFragment userFragment;
    private BaseFragment currentFragment;
    /**
     * Parallel arrays indexed by tab position: 0 wiki, 1 lecture, 2 social, 3 user, the same index
     * switchTab takes and currentIndex holds.
     */
    private TextView[] tabTexts = new TextView[4];
    private ImageView[] tabIcons = new ImageView[4];
    int[] normalIcons = new int[4];
    int[] selectedIcons = new int[4];
    /**
     * Time in milliseconds of the last back press that only showed the hint; starting at 0 puts
     * the first press far outside the two-second window.
     */
    private Long lastBackPressTime = 0L;
    /**
     * Tags under which showFragment adds each page, so initFragments can find the same instances
     * again after the activity is recreated.
     */
    String tagWiki = "wiki";
    String tagLecture = "lecture";
    String tagSocial = "social";
    String tagUser = "user";
    private int currentIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragments();
        uploadTypeTag();
    }

    private void initFragments() {
        //查找所有可用更新
        Beta.checkUpgrade(false, true);
        setImmersive(true);
        // Lookup by tag returns the instances the FragmentManager restored after recreation; a new
        // page is built only when none was found, so duplicates are not stacked in the container.
        wikiFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagWiki);
        lectureFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagLecture);
        socialFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagSocial);
        userFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tagUser);
        if (wikiFragment == null) {
            wikiFragment = new WikiFragment();
            wikiFragment.setPageTag(tagWiki);
        }
        if (lectureFragment == null) {
            lectureFragment = new LectureFragment();
            lectureFragment.setPageTag(tagLecture);
        }
        if (socialFragment == null) {
            socialFragment = new SocialFragment();
            socialFragment.setPageTag(tagSocial);
        }
        if (userFragment == null) {
            userFragment = new UserFragment();
            userFragment.setPageTag(tagUser);
        }
        tabIcons[0] = mIvWiki;
        tabIcons[1] = mIvLecture;
        tabIcons[2] = mIvSocial;
        tabIcons[3] = mIvUser;
        tabTexts[0] = mTvWiki;
        tabTexts[1] = mTvLecture;
        tabTexts[2] = mTvSocial;
        tabTexts[3] = mTvUser;
        normalIcons[0] = R.mipmap.home_wiki;
        normalIcons[1] = R.mipmap.home_lecture;
        normalIcons[2] = R.mipmap.home_social;
        normalIcons[3] = R.mipmap.home_user;
        selectedIcons[0] = R.mipmap.home_wiki_select;
        selectedIcons[1] = R.mipmap.home_lecture_select;
        selectedIcons[2] = R.mipmap.home_social_select;
        selectedIcons[3] = R.mipmap.home_user_select;
        // currentIndex is already 0 here, so this call returns at the equality check without
        // restyling or showing anything; the wiki page is shown by showFragment below.
        switchTab(0);
        // Pages restored after recreation may still be visible, so they are hidden before the
        // wiki page is shown.
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : new BaseFragment[]{lectureFragment, socialFragment, userFragment}) {
            // Only pages already attached to the manager are hidden; the others are added later on
            // their first selection.
            if (fragment.isAdded()) {
                restoreTransaction.hide(fragment);
            }
        }
        restoreTransaction.commit();
        showFragment(wikiFragment);
    }

    protected void switchTab(int index) {
        // 讨论和我的页需要先登录
        if (index >= 2 && UserManager.getInstance().getState() == 1) {
            UserManager.getInstance().setInitialized(true);
            startActivity(IntentRouter.getWxLoginIntent(HomeActivity.this));
            return;
        }
        if (currentIndex == index) {
            return;
        }
        // The old tab is restyled before currentIndex moves, since its index is read from it.
        // index must be 0 to 3: other values throw ArrayIndexOutOfBoundsException at these array
        // reads.
        tabTexts[currentIndex].setTextColor(mTextNormal);
        tabTexts[index].setTextColor(mTextSelect);
        tabIcons[currentIndex].setImageResource(normalIcons[currentIndex]);
        tabIcons[index].setImageResource(selectedIcons[index]);
        currentIndex = index;
        BaseFragment targetFragment;
        switch (index) {
            case 0:
                targetFragment = wikiFragment;
                break;
            case 1:
                targetFragment = lectureFragment;
                break;
            case 2:
                targetFragment = socialFragment;
                break;
            case 3:
                targetFragment = userFragment;
                break;
            default:
                targetFragment = wikiFragment;
                break;
        }
        showFragment(targetFragment);
    }

    /**
     * Fetches the type tag and stores it under key "type_tag" with id AppConstants.TYPE_TAG_ID. The
     * received data is cast to String, so any other type throws ClassCastException.
     */
    private void uploadTypeTag() {
        final DatabaseManager manager = DatabaseManager.getInstance();
        ApiRequest.getAllTagsRaw(new BaseObserver(HomeActivity.this, false) {
            @Override
            protected void onDataReceived(Object tag) {
                saveTypeTag((String) tag);
            }

            protected void saveTypeTag(String type) {
                manager.saveKey(new KeyEntity(AppConstants.TYPE_TAG_ID, "type_tag", type));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @OnClick({R.id.ll_wiki, R.id.ll_lecture, R.id.ll_social, R.id.ll_user,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wiki:
                //Wiki
                switchTab(0);
                break;
            case R.id.ll_lecture:
                //讲义
                switchTab(1);
                break;
            case R.id.ll_social:
                //讨论
                switchTab(2);
                break;
            case R.id.ll_user:
                //我的
                switchTab(3);
                break;
        }
    }

    /**
     * 显示fragment
     *
     * @param targetFragment 目标fragment
     */
    private void showFragment(BaseFragment targetFragment) {
        // One transaction hides the old page and either adds the target under its page tag, the
        // tag initFragments looks up, or shows it if already added; pages are never removed, so
        // each keeps its state between switches.
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // currentFragment changes before commit; commit is asynchronous, so the swap appears
            // on a later main-thread pass.
            currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fl_fragment, targetFragment, targetFragment.getPageTag())
                        .show(targetFragment).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI, which needs them to complete share or login
        // flows started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*退出应用*/
    @Override
    protected boolean shouldInterceptBack() {
        // Example: a press at 10000 ms stores that time and shows the hint, returning true; a
        // second press at 11500 ms gives 1500 < 2000, so finish runs and false is returned. A
        // later press just restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finish();
            return false;
        }
        lastBackPressTime = System.currentTimeMillis();
        ToastUtils.showShortRes(this, R.string.exit_app_hint);
        return true;
    }
}
