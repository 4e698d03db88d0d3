/*
 * Hosts the user page. Inside fl_layout it shows one fragment, the user info fragment or the
 * learning fragment, chosen by the intent's page type, and loads the current user's nickname and
 * avatar into the toolbar title and head image. After the first layout pass it moves the head
 * image below the toolbar. A tap on the chain icon asks the server for a hash and opens a web page
 * for it, or shows a "still processing" toast when none exists yet. A LoginEvent marks the page
 * for reload, and refreshData fetches the user again.
 */
package com.selronex.school.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.info.fragment.LearningFragment;
import com.selronex.school.user.info.fragment.UserInfoFragment;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends PaddingToolbarActivity {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    public static final String TAG_USER_FRAGMENT = "USER";
    public static final int REQUEST_CODE = 16;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserPageFlag {
    }

    private static final String KEY_PAGE_TYPE = "KEY1";
    public static final int TYPE_USER_INFO = 1;

    /**
     * The page type travels as an int extra under KEY_PAGE_TYPE and is read back in initFragment.
     */
    public static Intent newIntent(Context context, @UserPageFlag int type) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, type);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragment();
        loadUserInfo();
    }

    private void initFragment() {
        initToolbar(false);
        // A missing extra defaults to TYPE_USER_INFO; any other value selects LearningFragment.
        // For example, type 1 gives UserInfoFragment and type 2 gives LearningFragment.
        int type = getIntent().getIntExtra(KEY_PAGE_TYPE, TYPE_USER_INFO);
        // The lookup by tag reuses a fragment the fragment manager restored after recreation, so a
        // second copy is not added on top of it.
        Fragment userFragment = (BaseFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_USER_FRAGMENT);
        if (userFragment == null) {
            userFragment = type == TYPE_USER_INFO ? UserInfoFragment.newInstance("") : LearningFragment.newInstance("");
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only a fragment not yet attached is added under the tag; an already added one is just
        // shown.
        if (!userFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_layout, userFragment, TAG_USER_FRAGMENT).
                    show(userFragment).commit();
        } else {
            fragmentTransaction.show(userFragment).commit();
        }

        // The toolbar height is read after layout, and the listener removes itself on its first
        // call, so the margin is set once. For example, a toolbar height of 168 px plus 12 dp at
        // density 3 (36 px) gives a top margin of 204 px.
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This uses the toolbar's layout-params height rather than its measured height.
                int toolbarHeight = mToolbar.getLayoutParams().height;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvHead.getLayoutParams();
                layoutParams.setMargins(0, toolbarHeight + AutoSizeUtils.dp2px(UserActivity.this, 12.0F), 0, 0);
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void loadUserInfo() {
        ApiRequest.getCurrentUser(new BaseObserver<UserEntity>(this, false) {
            @Override
            protected void onDataReceived(UserEntity data) {
                // On success the toolbar title shows the user's nickname and the head image loads
                // the avatar URL.
                mTvTitle.setText(data.getNickName());
                ImageLoader.loadImage(data.getUserHeadImg(), mIvHead);
            }
        });
    }

    @OnClick(R.id.iv_chain)
    public void onViewClicked() {
        // The current user's id is sent as a string, so UserManager must hold a logged-in user
        // when the icon is tapped.
        ApiRequest.getChainHash(String.valueOf(UserManager.getInstance().getUser().getUserId()),
                1, new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String data) {
                        // An empty response and the literal string "null" both count as "no hash
                        // yet" and produce the toast rather than a page.
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            ToastUtils.showShortText(UserActivity.this, "链上信息处理中,请稍后");
                        } else {
                            startActivity(IntentRouter.getWebIntent(UserActivity.this,
                                    AppConstants.chainUrl(data)));
                        }
                    }
                });
    }

    /**
     * Only sets needReload; the user is fetched again in refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent eventMode) {
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // refreshData adds a fresh fetch of the current user after the base refresh.
        loadUserInfo();
    }

    @Override
    protected int getPaddingMode() {
        return MODE_TOOLBAR_HEIGHT;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }
}
