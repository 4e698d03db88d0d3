/*
 * Shows the signed-in user's profile page: a toolbar with a settings menu, counts of followers,
 * followed users and courses, a description, a school row, a number badge and many tap targets
 * that each open another screen. lazyInit sets up the toolbar and starts two independent requests
 * whose replies fill the views in whichever order they arrive. The current-user reply is also
 * stored in UserManager, and the test entry later reads the user back from there. Login and
 * message events set needReload, and refreshData repeats both requests.
 */
package com.selronex.school.home;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.home.bean.TestBean;
import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.user.UserActivity;
import com.selronex.school.user.UserDynamicActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.WikiListActivity;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment {

    private boolean mFlag;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_school)
    View mRlSchool;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_follower)
    TextView mTvFollower;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.tv_des)
    TextView mTvDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();

        setupToolbar();
        loadUserData();
    }

    /**
     * Installing mToolbar as the action bar requires the host to be an AppCompatActivity, and
     * enabling the options menu makes onCreateOptionsMenu supply its items.
     */
    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        setHasOptionsMenu(true);

        // Every menu item leads to settings; the item is not inspected, and returning true marks
        // the click as handled.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(IntentRouter.getSettingIntent(getActivity()));
                return true;
            }
        });

        // The same one-shot adjustment as the social page, applied to the app bar: the absolute
        // gap between the visible frame's top and the content view's top is added to its top
        // margin, for example 63 px when the content starts at 0 under a 63 px status bar.
        mAppBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Shift the app bar down by the gap between the visible frame and the content view
                Rect r = new Rect();
                Activity activity = getActivity();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                int statusBarHeight = r.top;
                View v = window.findViewById(Window.ID_ANDROID_CONTENT);
                int contentViewTop = v.getTop();
                int statusBarHeightDiff = contentViewTop - statusBarHeight;
                // The cast requires the app bar's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAppBar.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin + Math.abs(statusBarHeightDiff), lp.rightMargin, lp.bottomMargin);

                mAppBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The bar is made visible right away, and again 150 ms later on the main thread.
                mAppBar.setVisibility(View.VISIBLE);
                Observable.timer(150, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Make the app bar visible again after a short delay
                                mAppBar.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }

    private void loadUserData() {
        // Both requests are sent at once, and neither waits for the other.
        ApiRequest.getStringLatest(new BaseObserver<String>(getActivity(), false) {
            @Override
            protected void onDataReceived(String data) {
                showNumber(data);
            }

            protected void showNumber(String data) {
                // Null, empty or "0" hides the badge; any other text, such as "5", is shown
                // unchanged.
                if (TextUtils.isEmpty(data) || "0".equals(data)) {
                    mTvNumber.setVisibility(View.GONE);
                } else {
                    mTvNumber.setVisibility(View.VISIBLE);
                    mTvNumber.setText(data);
                }
            }
        });
        ApiRequest.getCurrentUser(new BaseObserver<UserEntity>(getActivity(), false) {
            @Override
            protected void onDataReceived(UserEntity userEntity) {
                // The user is stored before the views are filled, so code that reads UserManager
                // later, such as the test entry, sees this reply.
                UserManager.getInstance().setUser(userEntity);
                showUserInfo(userEntity);
            }
        });
    }

    private void showUserInfo(UserEntity userEntity) {
        mTvName.setText(userEntity.getNickName());
        ImageLoader.loadImage(userEntity.getUserHeadImg(), mIvHead);

        // Each count is turned into a String with + "", because passing an int to setText would be
        // read as a string resource id.
        mTvFollow.setText(userEntity.getFollowingNum() + "");

        mTvFollower.setText(userEntity.getFollowNum() + "");
        mTvCourse.setText(userEntity.getCourseOrderNum() + "");

        // A null or empty description hides the line, but its text is set in either case.
        mTvDes.setVisibility(TextUtils.isEmpty(userEntity.getUserDes()) ? View.GONE : View.VISIBLE);
        mTvDes.setText(userEntity.getUserDes());

        // The school row is shown only when the user has a school object.
        mRlSchool.setVisibility(userEntity.getSchool() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only the items from
        // user_setting appear.
        menu.clear();
        inflater.inflate(R.menu.user_setting, menu);
    }

    /**
     * The handled ids are listed here as raw values, but the switch matches them by resource name.
     */
    @OnClick({2131296819, 2131296632, 2131296633, 2131296624, 2131296779, 2131296802, 2131296823, 2131296814,
            2131296782, 2131296791, 2131296777, 2131296822, 2131296815, 2131296812, 2131296811})
    public void onViewClicked(View view) {
        // Each case opens one screen through IntentRouter; an id that matches no case does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_user:
                startActivity(IntentRouter.getUserIntent(getActivity(), UserActivity.TYPE_USER_INFO));
                break;
            case R.id.ll_follow:
                startActivity(IntentRouter.getFollowIntent(getActivity()));
                break;
            case R.id.ll_follower:
                startActivity(IntentRouter.getFollowerIntent(getActivity()));
                break;
            case R.id.ll_course:
                startActivity(IntentRouter.getUserIntent(getActivity(), 16));
                break;
            case R.id.rl_dynamic:
                startActivity(IntentRouter.getUserDynamicIntent(getActivity(), UserDynamicActivity.TYPE_DYNAMIC));
                break;
            case R.id.rl_social:
                startActivity(IntentRouter.getCircleListIntent(getActivity()));
                break;
            case R.id.rl_wiki:
                startActivity(IntentRouter.getWikiListIntent(getActivity(), 0, WikiListActivity.TYPE_FOCUS));
                break;
            case R.id.rl_school:
                startActivity(IntentRouter.getSchoolIntent(getActivity()));
                break;
            case R.id.rl_article:
                startActivity(IntentRouter.getUserDynamicIntent(getActivity(), UserDynamicActivity.TYPE_ARTICLE));
                break;
            case R.id.rl_bought:
                startActivity(IntentRouter.getBoughtIntent(getActivity()));
                break;
            case R.id.rl_resume:
                startActivity(IntentRouter.getResumeIntent(getActivity()));
                break;
            case R.id.rl_collection:
                startActivity(IntentRouter.getCollectIntent(getActivity()));
                break;
            case R.id.rl_message:
                startActivity(IntentRouter.getMessageIntent(getActivity()));
                break;
            case R.id.rl_wallet:
                startActivity(IntentRouter.getWalletIntent(getActivity()));
                break;

            case R.id.rl_test:

                // The test entry first requests the quiz result and opens the web test only when
                // data comes back.
                ApiRequest.getQuizResult(new BaseObserver<TestBean>(getActivity(), false) {
                    @Override
                    protected void onDataReceived(TestBean testBean) {
                        UserEntity user = UserManager.getInstance().getUser();
                        KeyEntity key = DatabaseManager.getInstance().getKey("token");
                        String status = testBean.getStatus();

                        // The query carries the user id, the stored token, a status flag and the
                        // nickname. A result status of "-1" sends status=2, and any other value,
                        // null included, sends status=1. For example, user 42 with status "-1"
                        // gives url + "?userId=42&token=<token>&status=2&nickName=<name>".
                        String url = testBean.getUrl() + String.format("?userId=%1$s&token=%2$s&status=%3$s&nickName=%4$s", String.valueOf(user.getUserId()), key.getValue(), "-1".equals(status) ? "2" : "1", user.getNickName());


                        startActivity(IntentRouter.getWebTestIntent(getActivity(), url));
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.selronex.school.utils.event.LoginEvent event) {
        // A login only sets needReload; no request is made here.
        needReload = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.selronex.school.user.message.MessageEvent event) {
        // A message event sets needReload only while the number badge is not GONE.
        if (mTvNumber.getVisibility() != View.GONE) {
            needReload = true;
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        loadUserData();
    }

    @Override
    public void onDestroy() {
        // Unregistering from the default EventBus stops both @Subscribe handlers from being called
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
