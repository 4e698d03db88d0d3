/*
 * Shows a course's detail screen: it reads the course id from the launching intent, requests the
 * course details, and fills the header, the collect state, the related-company row and a content
 * pager from the returned string map. Each map value is a JSON string parsed with fastjson. The
 * bought flag decides whether the pager holds one introduction page or three tabbed pages:
 * lessons, introduction and materials. Toolbar menu items, header icons and the click handler all
 * route to the shared toggleCollect and share methods. EventBus handlers react to course-gained,
 * buy-confirm and job events, and the paused flag set in onStart and onStop makes the buy-confirm
 * handler ignore events while the screen is stopped.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.content.bean.CourseFileEntity;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.JobEntity;
import com.selronex.school.course.content.bean.LessonEntity;
import com.selronex.school.course.content.bean.MembersEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.content.event.CourseGainedEvent;
import com.selronex.school.course.content.fragment.FileListFragment;
import com.selronex.school.course.content.fragment.IntroductionFragment;
import com.selronex.school.course.content.fragment.LiveFragment;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.course.popup.CompanyPopupWindow;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.dialog.JobApplyDialog;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.bean.BaseEntity;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.view.GetCourseDialog;
import com.orhanobut.logger.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSchoolActivity extends PaddingToolbarActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_head_collect)
    ImageView mIvHeadCollect;
    @BindString(R.string.learn)
    String mLearn;

    @BindColor(R.color.white)
    int mTitleColor;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_head_learning)
    TextView mTvHeadLearning;
    @BindView(R.id.tv_head_content)
    TextView mTvHeadContent;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.cd_view)
    View mCdView;

    /**
     * Created lazily on the first company-row click. loadData discards it so that a popup built
     * from earlier data is not shown again.
     */
    private CompanyPopupWindow companyPopup;
    /**
     * Parsed from the "companyList" value in bindCompanies and handed to the popup. It is null
     * before details arrive or when that value is absent.
     */
    private List<HomeCompanyEntity> companies;
    /**
     * Parsed from "isBuy". It decides which views updateTabVisibility shows and which adapter
     * constructor bindDetail uses.
     */
    private boolean bought;

    private long courseId;
    /**
     * True between onStop and the next onStart. toPay(BuyConfirmEntity) returns early while it is
     * set.
     */
    private boolean paused;
    private String groupId;
    /**
     * Boxed so that null can mean the collect state is not loaded yet. toggleCollect does nothing
     * until bindDetail sets it.
     */
    private Boolean collected;
    private String poster;
    private String coverImage;
    /**
     * Read from the course entity and used only as the courseType parameter of the share address.
     */
    private int courseType;

    /**
     * Stores the course id under the "TYPE" extra, which loadData reads back with -1 as the
     * default.
     */
    public static Intent newIntent(Context context, long data) {
        Intent intent = new Intent(context, CourseSchoolActivity.class);
        intent.putExtra("TYPE", data);
        return intent;
    }

    private void initToolbar() {
        initToolbar(false);
        mToolbar.setTitle("");
        mTvTitle.setTextColor(mTitleColor);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar();
        loadData();
        bindListeners();
    }

    private void loadData() {
        // A missing extra yields -1, and that value is still sent in the details request.
        courseId = getIntent().getLongExtra("TYPE", -1);
        // Drops any popup and company list from an earlier load, so the popup is rebuilt from the
        // companies that arrive next.
        if (companyPopup != null) {
            if (companyPopup.isShowing()) {
                companyPopup.dismiss();
            }
            companyPopup = null;
        }
        if (companies != null) {
            companies.clear();
        }

        // bindDetail runs only when the observer delivers data, so every view it fills keeps its
        // layout defaults until then.
        ApiRequest.getCourseDetails(courseId, new BaseObserver<Map<String, String>>(this) {

            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindDetail(data);
            }
        });
    }

    private void bindListeners() {
        // Runs after the toolbar is laid out, when its height is known, and removes itself at the
        // end so it runs only once.
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                // For example, a visible frame top of 72 and a content top of 0 give -72; Math.abs
                // then turns that into 72.
                int titleBarHeight = contentTop - top;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvHeadTitle.getLayoutParams();
                // Pushes the header title down by the status-bar offset plus the toolbar height.
                // For example, 72 plus a toolbar of 168 adds 240 to the existing top margin.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + Math.abs(titleBarHeight) + mToolbar.getHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);

                // Makes the root layout visible 150 ms later on the main thread, after the margin
                // change above.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mLlRoot.setVisibility(View.VISIBLE);
                            }
                        });
                // Without this removal, every later layout pass would add the offset to the margin
                // again.
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // An offset of 0 means the app bar is fully expanded, so the header shows its own
                // title and icons and the toolbar title and course menu group are hidden. The
                // toolbar versions appear only when the bar is fully collapsed, for example an
                // offset of -400 with a scroll range of 400. Every partial offset hides them.
                if (verticalOffset == 0) {
                    Logger.d("onOffsetChanged: 展开");
                    mToolbar.getMenu().setGroupVisible(R.id.course, false);
                    mTvTitle.setVisibility(View.INVISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Logger.d("onOffsetChanged: 关闭");
                    mTvTitle.setVisibility(View.VISIBLE);
                    mToolbar.getMenu().setGroupVisible(R.id.course, true);
                } else {
                    Logger.d("onOffsetChanged: 过渡");
                    mTvTitle.setVisibility(View.INVISIBLE);
                    mToolbar.getMenu().setGroupVisible(R.id.course, false);
                }
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Routes toolbar menu clicks to the same actions as the header icons. It returns
                // true for every item, so every click counts as handled.
                if (item.getItemId() == R.id.star) {
                    toggleCollect();
                } else if (item.getItemId() == R.id.share) {
                    share();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the course_learn menu that refreshCollectIcon and the offset listener later
        // work with.
        getMenuInflater().inflate(R.menu.course_learn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles the same two items when they are dispatched through the options menu.
        if (item.getItemId() == R.id.star) {
            toggleCollect();
        } else if (item.getItemId() == R.id.share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_buy, R.id.iv_head_collect, R.id.iv_head_share, R.id.rl_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // When the user state is 1, the handler sets the initialized flag and opens the
                // login intent instead of the purchase dialog.
                if (UserManager.getInstance().getState() == 1) {
                    UserManager.getInstance().setInitialized(true);
                    startActivity(IntentRouter.getWxLoginIntent(this));
                    return;
                }
                // Reuses a dialog already attached under tag "KEY5" instead of creating a second
                // one.
                GetCourseDialog courseDialog = (GetCourseDialog) getSupportFragmentManager().findFragmentByTag("KEY5");
                if (courseDialog == null) {
                    courseDialog = (GetCourseDialog) GetCourseDialog.newInstance(String.valueOf(courseId));
                }
                courseDialog.show(getSupportFragmentManager(), "KEY5");
                break;
            case R.id.iv_head_collect:
                toggleCollect();
                break;
            case R.id.iv_head_share:
                share();
                break;
            case R.id.rl_company:
                // The popup takes the companies list as it stands on the first click; a later
                // click on the row toggles it between shown and dismissed.
                if (companyPopup == null) {
                    companyPopup = new CompanyPopupWindow(this, LayoutInflater.from(this).inflate(R.layout.item_company, null), companies);
                }
                if (companyPopup.isShowing()) {
                    companyPopup.dismiss();
                } else {
                    companyPopup.showAsDropDown(view);
                }
                break;
            default:
        }
    }

    /**
     * Reads the buy and collect flags and updates tab visibility before the course null check, so
     * these reflect the response even when "courseObj" is missing.
     */
    private void bindDetail(Map<String, String> data) {
        String isBuyStr = data.get("isBuy");
        bought = JSON.parseObject(isBuyStr, boolean.class);
        String isCollectStr = data.get("isCollect");
        collected = JSON.parseObject(isCollectStr, boolean.class);
        groupId = data.get("groupId");

        String courseInfoStr = data.get("courseObj");
        CourseEntity mCourse = JSON.parseObject(courseInfoStr, CourseEntity.class);
        String teacherStr = data.get("lecturerList");
        List<TeacherEntity> mTeachers = JSON.parseArray(teacherStr, TeacherEntity.class);
        // The adapter takes an ArrayList, so the parsed list is copied into one; a null list
        // becomes an empty one.
        ArrayList<TeacherEntity> teachers = new ArrayList<>();
        if (mTeachers != null) {
            teachers.addAll(mTeachers);
        }
        updateTabVisibility();

        // If the course object is missing, the method stops here and no header text, companies or
        // pager adapter are set.
        if (mCourse == null) {
            return;
        }
        //详情信息
        bindCourseInfo(mCourse);
        //相关企业
        bindCompanies(data);
        //监督员，辅导员
        String monitorStr = data.get("monitor");
        String counsellorStr = data.get("counsellor");
        MembersEntity monitor = JSON.parseObject(monitorStr, MembersEntity.class);
        MembersEntity counsellor = JSON.parseObject(counsellorStr, MembersEntity.class);
        CourseContentAdapter mPagerAdapter;
        // The bought variant gets the lesson and material lists. An offscreen limit of 2 keeps all
        // three pages alive, and the tabs are attached to the pager.
        if (bought) {
            mPagerAdapter = new CourseContentAdapter(bought, teachers, mCourse.getCourseTitle(), courseId, groupId, monitor,
                    counsellor, mCourse.getLiveLessons(), mCourse.getVodLessons(), mCourse.getMaterials(), mCourse.getCoursePoster(),
                    getSupportFragmentManager());
            mVpPager.setOffscreenPageLimit(2);
            mTabLayout.setupWithViewPager(mVpPager);
        } else {
            // Uses the poster field that bindCourseInfo set a few lines above, so that call must
            // stay before this branch.
            mPagerAdapter = new CourseContentAdapter(bought, teachers, mCourse.getCourseTitle(), courseId, groupId, monitor,
                    counsellor, poster, getSupportFragmentManager());
        }
        mVpPager.setAdapter(mPagerAdapter);
    }

    private void updateTabVisibility() {
        // Bought courses show the tabs and divider line and hide the cd view; unbought courses
        // show the reverse.
        mCdView.setVisibility(bought ? View.GONE : View.VISIBLE);
        mTabLayout.setVisibility(bought ? View.VISIBLE : View.GONE);
        mLine.setVisibility(bought ? View.VISIBLE : View.GONE);
    }

    private void bindCourseInfo(CourseEntity mCourse) {
        mTvTitle.setText(mCourse.getCourseTitle());
        poster = mCourse.getCoursePoster();
        coverImage = mCourse.getCourseCoverImg();
        mTvHeadTitle.setText(mCourse.getCourseTitle());
        mTvHeadContent.setText(mCourse.getCourseDes());
        // For example, an order count of 120 gives "120 " followed by the learn string resource.
        mTvHeadLearning.setText(mCourse.getOrderNum() + " " + mLearn);
        courseType = mCourse.getCourseType();
        // Refreshes the collect icon 100 ms later on the main thread. refreshCollectIcon inflates
        // the toolbar menu itself if it is still empty.
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                refreshCollectIcon();
            }
        });
    }

    private void bindCompanies(Map<String, String> data) {
        String companyStr = data.get("companyList");
        companies = JSON.parseArray(companyStr, HomeCompanyEntity.class);
        // The company row is shown only for a non-empty list and is never hidden here, so
        // otherwise it keeps its layout visibility.
        if (companies != null && companies.size() != 0) {
            mRlCompany.setVisibility(View.VISIBLE);
        }
    }

    private void toggleCollect() {
        if (collected == null) {
            return;
        }
        // Asks for the opposite of the current state. The local flag flips only after success; the
        // icons are then refreshed and a LoginEvent is posted to other subscribers.
        ApiRequest.collectCourse("2", String.valueOf(courseId), !collected, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                collected = !collected;
                refreshCollectIcon();
                EventBus.getDefault().post(new LoginEvent());
            }
        });
    }

    private void refreshCollectIcon() {
        // Inflates course_learn if the toolbar menu is still empty, so that getItem(0) below has
        // an item to return.
        if (mToolbar.getMenu().size() == 0) {
            getMenuInflater().inflate(R.menu.course_learn, mToolbar.getMenu());
        }
        MenuItem item = mToolbar.getMenu().getItem(0);
        // The toolbar item and the header image always show the same collect state.
        item.setIcon(collected ? R.mipmap.course_collection_selected : R.mipmap.course_collection_normal);
        mIvHeadCollect.setImageResource(collected ? R.mipmap.course_collection_selected : R.mipmap.course_collection_normal);
    }

    private void share() {
        // Fills the share address with the course id and type. For example, id 15 and type 3 give
        // the query "courseId=15&courseType=3".
        String format = String.format("http://share.example/edu-h5/courseShare.html?courseId=%1$s&courseType=%2$s",
                courseId, String.valueOf(courseType));
        // Uses the toolbar title and the trimmed header description. coverImage stays null until
        // bindCourseInfo has run.
        AppUtils.shareWeb(CourseSchoolActivity.this, mTvTitle.getText().toString(), mTvHeadContent.getText().toString().trim(), coverImage, format, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_school;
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
    protected void onStart() {
        super.onStart();
        // Clears the flag on every start, so pay events are handled again once the screen is back
        // in view.
        paused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseGainedEvent message) {
        // When a course is gained, the handler opens the course details intent for the same id
        // with the value 2 and finishes this screen.
        IntentRouter.launch(this, IntentRouter.getCourseDetailsIntent(this, courseId, 2));
        finish();
    }

    /**
     * 跳转支付页面
     *
     * @param entity 支付信息
     */
    @Subscribe
    public void toPay(BuyConfirmEntity entity) {
        // Skips the event while stopped, so a background instance does not open the pay screen.
        if (paused) {
            return;
        }
        // Builds the pay intent from the value 1, the entity's title and its course id as a
        // string.
        IntentRouter.launch(this, IntentRouter
                .getPayIntent(this, 1, entity.getCourseTitle(), String.valueOf(entity.getCourseId())));

    }

    /**
     * 查询申请状态，跳转职位申请页面或显示提示对话框
     */
    @Subscribe
    public void toPay(JobEntity job) {
        // Queries the job application status for this course. Handling happens in onEntitySuccess
        // because it needs the response message as well as the data map.
        ApiRequest.getJobApply(String.valueOf(courseId), new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onEntitySuccess(BaseEntity<Map<String, String>> baseData) {
                Map<String, String> data = baseData.getData();
                String status = data.get("status");
                // A missing or empty status ends the handling without any action.
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                switch (status) {
                    // Statuses "1" and "2" open the resume intent with the returned url, the job
                    // id and the course id. Statuses "3" and "4" dismiss the company popup and
                    // show a JobApplyDialog carrying the server message under "KEY1". Any other
                    // status is ignored.
                    case "1":
                    case "2":
                        startActivity(IntentRouter.getResumeIntent(CourseSchoolActivity.this, data.get("url"), job.getJobId(), String.valueOf(courseId)));
                        break;
                    case "3":
                    case "4":
                        if (companyPopup.isShowing()) {
                            companyPopup.dismiss();
                        }
                        JobApplyDialog dialog = new JobApplyDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY1", baseData.getMsg());
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "KEY2");
                        break;
                }
            }

            // Left empty because onEntitySuccess already handles the response.
            @Override
            protected void onDataReceived(Map<String, String> data) {
            }
        });
    }

    /**
     * Pager adapter whose page count is fixed by the constructor used: 1 for an unbought course
     * and 3 for a bought one. Fragments are passed the same course, teacher and member data.
     */
    class CourseContentAdapter extends FragmentPagerAdapter {

        /**
         * Tab titles, indexed by page position in getPageTitle.
         */
        final String[] titles = {"课程", "介绍", "资料"};
        private boolean bought;
        private ArrayList<TeacherEntity> teachers;
        private String courseTitle;
        private int pageCount;
        private ArrayList<LessonEntity> liveLessons = new ArrayList<>();
        private ArrayList<LessonEntity> vodLessons = new ArrayList<>();
        private ArrayList<CourseFileEntity> materials = new ArrayList<>();
        private long courseId;
        private String groupId;
        private MembersEntity monitor;
        private MembersEntity counsellor;
        private String poster;

        /**
         * The single-page constructor leaves the lesson and material lists empty because only the
         * introduction page is built.
         */
        public CourseContentAdapter(boolean bought, ArrayList<TeacherEntity> teachers, String courseTitle, long courseId, String groupId,
                                    MembersEntity monitor, MembersEntity counsellor, String poster, @NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.bought = bought;
            this.teachers = teachers;
            this.courseTitle = courseTitle;
            this.courseId = courseId;
            this.groupId = groupId;
            this.monitor = monitor;
            this.counsellor = counsellor;
            this.poster = poster;
            pageCount = 1;
        }

        public CourseContentAdapter(boolean bought, ArrayList<TeacherEntity> teachers, String courseTitle, long courseId, String groupId, MembersEntity monitor,
                                    MembersEntity counsellor, List<LessonEntity> liveLessons, List<LessonEntity> vodLessons, List<CourseFileEntity> materials,
                                    String poster, @NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Copies only non-null, non-empty lists, so each fragment receives an ArrayList and
            // never null.
            if (liveLessons != null && liveLessons.size() != 0) {
                this.liveLessons.addAll(liveLessons);
            }
            if (vodLessons != null && vodLessons.size() != 0) {
                this.vodLessons.addAll(vodLessons);
            }
            if (materials != null && materials.size() != 0) {
                this.materials.addAll(materials);
            }
            this.bought = bought;
            this.teachers = teachers;
            this.courseTitle = courseTitle;
            this.courseId = courseId;
            this.groupId = groupId;
            this.monitor = monitor;
            this.counsellor = counsellor;
            this.poster = poster;
            pageCount = 3;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // With three pages, position 0 is the lesson fragment, 1 is the introduction and 2 is
            // the file list.
            if (pageCount == 3) {
                if (position == 0) {
                    return LiveFragment.newInstance(bought, teachers, courseTitle, courseId, groupId, monitor, counsellor, liveLessons, vodLessons);
                } else if (position == 1) {
                    return IntroductionFragment.newInstance(bought, teachers, courseTitle, courseId, groupId, monitor, counsellor, poster);
                } else {
                    return FileListFragment.newInstance(bought, teachers, courseTitle, courseId, groupId, monitor, counsellor, materials);
                }
            } else {
                //未购买时只显示介绍页
                return IntroductionFragment.newInstance(bought, teachers, courseTitle, courseId, groupId, monitor, counsellor, poster);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Looks the title up directly by position in the three-entry array.
            return titles[position];
        }
    }
}
