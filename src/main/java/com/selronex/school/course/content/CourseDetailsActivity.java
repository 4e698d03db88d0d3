/*
 * Shows one course's details. The course id comes from the launching intent, and a request returns
 * a map of JSON strings. bindDetails parses that map with fastjson into purchase and collect
 * flags, the course, its lecturers and its companies, then fills the header, bottom bar and
 * RecyclerView. Bought courses list next and earlier lessons, with live sections added as adapter
 * headers and footers; unbought ones show a single poster item and the buy bar. Fields filled in
 * bindCourse are read later by clicks, sharing and EventBus handlers, and those handlers also set
 * needReload or open follow-up screens.
 */
package com.selronex.school.course.content;

import android.app.ActivityOptions;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.popup.CompanyPopupWindow;
import com.selronex.school.course.content.adapter.CourseListAdapter;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.content.bean.CourseLiveEntity;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.JobEntity;
import com.selronex.school.course.content.bean.LearnProEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.content.holder.CourseHeadHolder;
import com.selronex.school.course.content.holder.LiveHolder;
import com.selronex.school.course.content.item.LearnProItem;
import com.selronex.school.course.content.item.TitleItem;
import com.selronex.school.course.content.item.TypeItem;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.dialog.BuyCourseConfirmDialog;
import com.selronex.school.utils.dialog.JobApplyDialog;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.http.bean.BaseEntity;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.ApiRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.google.android.material.appbar.AppBarLayout;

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

/**
 * 课程详情页面，先加载详情，其中有导师、公司等信息
 */
public class CourseDetailsActivity extends PaddingToolbarActivity {
    /**
     * Read from the intent extra "TYPE", with -1 when the extra is absent; the value is sent to
     * the server as it is.
     */
    private long courseId;
    /**
     * Parsed from "isBuy"; it decides the bottom bar and which list bindLists builds.
     */
    private boolean bought;
    /**
     * Created on the first company click and set back to null on each reload, so the next click
     * builds it with the fresh list.
     */
    private CompanyPopupWindow companyPopup;
    /**
     * Cleared before a reload and replaced by the list parsed in bindCompanies.
     */
    private List<HomeCompanyEntity> companyList;
    private String coursePoster;
    private int courseType;
    /**
     * Taken from the course and filled with its title, id and fee. It goes to the buy dialog and
     * course-day screens, and each lesson click overwrites its day id.
     */
    private BuyConfirmEntity buyConfirm;
    private String courseCoverImg;

    public static Intent newIntent(Context context, long id) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("TYPE", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Stores the new intent so that a later loadDetails reads the new course id, not the id the
     * activity was first created with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected int getPaddingMode() {
        return MODE_TOOLBAR_HEIGHT;
    }

    /**
     * initToolbar sets the list's layout manager before the request whose callback attaches the
     * adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar();
        loadDetails();
        addScrollListeners();
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    /**
     * The toolbar's own title is blanked, and the course title is shown in white in mTvTitle
     * instead.
     */
    private void initToolbar() {
        setImmersive(false);
        mToolbar.setTitle("");
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mRcList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Resets popup and company state from any earlier load, then requests details for the id in
     * the current intent; the observer hands the response map to bindDetails. refreshData also
     * calls this.
     */
    private void loadDetails() {
        if (companyPopup != null) {
            if (companyPopup.isShowing()) {
                companyPopup.dismiss();
            }
            companyPopup = null;
        }
        if (companyList != null) {
            companyList.clear();
        }
        courseId = getIntent().getLongExtra("TYPE", -1L);
        ApiRequest.getCourseDetails(courseId, new BaseObserver<Map<String, String>>(this) {

            @Override
            protected void onDataReceived(Map<String, String> entity) {
                bindDetails(entity);
            }
        });
    }

    private void addScrollListeners() {
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //标题让出状态栏和工具栏的高度，稍后再显示内容
                Rect rect = new Rect();
                Window dialogWindow = getWindow();
                dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
                // offset is the gap between the visible frame's top and the content view's top;
                // for example, a frame top of 0 and a content top of 72 give 72.
                int top = rect.top;
                int bottom = dialogWindow.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                int offset = Math.abs(bottom - top);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvHeadTitle.getLayoutParams();
                // Adds that gap plus the toolbar height to the existing top margin; for example,
                // 16 + 72 + 112 gives a margin of 200.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + offset +
                        mToolbar.getHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);

                // The root view is made visible 150 ms after the margin change, on the main
                // thread.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {

                            @Override
                            public void accept(Long aLong) throws Exception {
                                mLlRoot.setVisibility(View.VISIBLE);
                            }
                        });
                // The listener removes itself after its first run because each run adds to the
                // current top margin, so a second pass would push the title down again.
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. The
        // course menu group and toolbar title show only when the absolute offset reaches the total
        // scroll range, for example an offset of -400 against a range of 400; the expanded and
        // in-between states both hide them.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    Logger.d("onOffsetChanged: 展开");
                    mToolbar.getMenu().setGroupVisible(R.id.course, false);
                    mTvTitle.setVisibility(View.INVISIBLE);
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        Logger.d("onOffsetChanged: 关闭");
                        mTvTitle.setVisibility(View.VISIBLE);
                        mToolbar.getMenu().setGroupVisible(R.id.course, true);
                    } else {
                        Logger.d("onOffsetChanged: 过渡");
                        mTvTitle.setVisibility(View.INVISIBLE);
                        mToolbar.getMenu().setGroupVisible(R.id.course, false);
                    }

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.course_learn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Star and share do the same work as the header icons; the super call still runs for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.star) {
            toggleCollect();
        } else if (item.getItemId() == R.id.share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({
            R.id.rl_company,
            R.id.tv_buy,
            R.id.tv_lean,
            R.id.iv_head_collect,
            R.id.iv_head_share
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                // The popup gets companyList as it stands at the first click.
                if (companyPopup == null) {
                    companyPopup = new CompanyPopupWindow(this, LayoutInflater.from(this).inflate(R.layout.item_company, null), companyList);
                }
                // A second click on the company row closes the open popup.
                if (companyPopup.isShowing()) {
                    companyPopup.dismiss();
                } else {
                    companyPopup.showAsDropDown(view);
                }
                break;
            case R.id.tv_buy:
                // The buy dialog receives buyConfirm under "KEY1".
                BuyCourseConfirmDialog buyCourseConfirmDialog = new BuyCourseConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY1", buyConfirm);
                buyCourseConfirmDialog.setArguments(bundle);
                buyCourseConfirmDialog.show(getSupportFragmentManager(), "KEY2");
                break;
            case R.id.tv_lean:
                // Passes 1 and the current buyConfirm to the course-day intent.
                IntentRouter.launch(this, IntentRouter.getCourseDayIntent(1, buyConfirm, this));
                break;
            case R.id.iv_head_collect:
                toggleCollect();
                break;
            case R.id.iv_head_share:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Each map value is itself a JSON string and is parsed on its own. bindCourse runs before
     * bindLists, so mTvTitle already holds the title that the head holder copies, and bindLists
     * reads the bought flag set here.
     */
    private void bindDetails(Map<String, String> map) {
        bought = com.alibaba.fastjson.JSON.parseObject(map.get("isBuy"), boolean.class);
        collected = com.alibaba.fastjson.JSON.parseObject(map.get("isCollect"), boolean.class);
        groupId = map.get("groupId");
        CourseEntity course = com.alibaba.fastjson.JSON.parseObject(map.get("courseObj"), CourseEntity.class);
        List<TeacherEntity> teacherList = com.alibaba.fastjson.JSON.parseArray(map.get("lecturerList"), TeacherEntity.class);
        updateBottomBar(bought);
        if (course != null) {
            bindCourse(course);
        }
        bindLists(course, teacherList);
        bindCompanies(map);
    }

    /**
     * Owners get no purchase bar; everyone else sees it.
     */
    private void updateBottomBar(boolean bought) {
        mLlBottom.setVisibility(bought ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves the poster, cover image and type for later clicks and sharing, and copies the title,
     * id and fee into buyConfirm. The learner line is the order number followed by the learn
     * string, for example 120 gives "120 learn". It then refreshes the collect icons with the flag
     * bindDetails just set.
     */
    private void bindCourse(CourseEntity course) {
        mTvTitle.setText(course.getCourseTitle());
        coursePoster = course.getCoursePoster();
        courseCoverImg = course.getCourseCoverImg();
        courseType = course.getCourseType();
        mTvHeadTitle.setText(course.getCourseTitle());
        mTvHeadContent.setText(course.getCourseDes());
        buyConfirm = course.getBuyConfirm();
        buyConfirm.setCourseTitle(course.getCourseTitle());
        buyConfirm.setCourseId(course.getCourseId());
        buyConfirm.setCourseFee(course.getCourseFee());
        mTvHeadLearning.setText(course.getOrderNum() + " " + mLearn);
        updateCollectState();
    }

    /**
     * CourseDetailsActivity_ViewBinding fills these fields and resource strings and wires the
     * clickable ones to onViewClicked.
     */
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.cd_view)
    CardView mCdView;
    @BindString(R.string.jump_key)
    String mJumpString;
    @BindString(R.string.learn)
    String mLearn;
    @BindView(R.id.tv_head_learning)
    TextView mTvHeadLearning;
    @BindView(R.id.iv_head_share)
    ImageView mIvHeadShare;
    @BindView(R.id.iv_head_collect)
    ImageView mIvHeadCollect;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.tv_head_content)
    TextView mTvHeadContent;
    /**
     * The raw "groupId" value from the details map, handed to the head holder.
     */
    private String groupId;

    /**
     * Builds a fresh adapter on every load, with the head holder always as the first header. For
     * owners it adds an optional next-lesson section tagged TypeItem(1) and an earlier-lessons
     * section tagged TypeItem(2); upcoming live sessions become a second header and past ones a
     * footer. Non-owners get only the poster item.
     */
    private void bindLists(CourseEntity course, List<TeacherEntity> teacherList) {
        List<MultiItemEntity> listItems = new ArrayList<>();
        CourseListAdapter courseListAdapter = new CourseListAdapter(listItems);
        //以下是头部信息
        CourseHeadHolder courseHead = new CourseHeadHolder(bought, teacherList, mTvTitle.getText().toString().trim(), courseId, groupId);
        courseHead.attach(mRcList);
        courseListAdapter.addHeaderView(courseHead.getView());
        if (bought) {
            //加载全部数据
            LearnProEntity nextLearn = course.getNextLearn();
            // If there is no next lesson, both its tag and its entry are left out.
            if (nextLearn != null) {
                listItems.add(new TypeItem(1));
                // The second argument true is given only to the next-lesson item.
                listItems.add(new LearnProItem(nextLearn, true));
            }
            //已购买则加载列表数据
            List<LearnProEntity> beforeLearns = course.getBeforeLearns();
            if (beforeLearns.size() != 0) {
                listItems.add(new TypeItem(2));
                for (LearnProEntity beforeLearn : beforeLearns) {
                    listItems.add(new LearnProItem(beforeLearn));
                }
            }
            List<CourseLiveEntity> nextLive = course.getNextLive();
            if (nextLive.size() != 0) {
                LiveHolder nextLiveHolder = new LiveHolder(nextLive);
                nextLiveHolder.attach(mRcList);
                courseListAdapter.addHeaderView(nextLiveHolder.getView());
            }

            List<CourseLiveEntity> beforeLive = course.getBeforeLive();
            if (beforeLive.size() != 0) {
                LiveHolder beforeLiveHolder = new LiveHolder(beforeLive);
                beforeLiveHolder.attach(mRcList);
                courseListAdapter.addFooterView(beforeLiveHolder.getView());
            }
        } else {
            // The single item carries the poster string saved in bindCourse.
            listItems.add(new TitleItem(coursePoster));
        }
        // A lesson click stores that lesson's hour id in the shared buyConfirm and opens its
        // course-day screen with 16 and the item's own buy flag. A poster click opens the image
        // screen on the one poster, with a shared-element transition named by mJumpString.
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity iExpandable = (MultiItemEntity) adapter.getData().get(position);
                if (iExpandable instanceof LearnProItem) {
                    LearnProItem learnProItem = (LearnProItem) iExpandable;
                    LearnProEntity learnProEntity = learnProItem.getEntity();
                    buyConfirm.setCourseDayId(learnProEntity.getCourseDay().getHourId());
                    Intent intent = IntentRouter.getCourseDayIntent(16, buyConfirm, learnProItem.isBuy(), CourseDetailsActivity.this);
                    IntentRouter.launch(CourseDetailsActivity.this, intent);
                } else if (iExpandable instanceof TitleItem) {
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(coursePoster);
                    // The list has one entry, so index 0 is the poster.
                    Intent intent = IntentRouter.getImageIntent(CourseDetailsActivity.this, photoList, 0, 1 << 4);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CourseDetailsActivity.this, view, mJumpString).toBundle());
                }
            }
        });
        mRcList.setAdapter(courseListAdapter);
    }

    /**
     * The company row is shown when at least one company is parsed; an empty or missing list
     * leaves its visibility as it was.
     */
    private void bindCompanies(Map<String, String> map) {
        companyList = com.alibaba.fastjson.JSON.parseArray(map.get("companyList"), HomeCompanyEntity.class);
        if (companyList != null && companyList.size() != 0) {
            mRlCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set from "isCollect", and flipped only after a collect request succeeds.
     */
    private boolean collected;

    /**
     * Asks the server for the opposite of the current state. The flag and icons change only in
     * onDataReceived, so a request that does not reach it leaves them unchanged. A LoginEvent is
     * then posted, the event type onMessageEvent handles.
     */
    private void toggleCollect() {
        ApiRequest.collectCourse("2", String.valueOf(courseId), !collected, new BaseObserver<Map<String, String>>(this, false) {

            @Override
            protected void onDataReceived(Map<String, String> entity) {
                collected = !collected;
                updateCollectState();
                EventBus.getDefault().post(new LoginEvent());
            }
        });
    }

    /**
     * Builds the share link from the course id and type using positional format arguments, then
     * shares it with the title, the trimmed description and the cover image.
     */
    private void share() {
        String url = String.format("http://app.edu-share.example/edu-h5/courseShare.html?courseId=%1$s&courseType=%2$s", courseId, String.valueOf(courseType));
        AppUtils.shareWeb(this, mTvTitle.getText().toString(), mTvHeadContent.getText().toString().trim(), courseCoverImg, url, null);
    }

    /**
     * Inflates the course menu into the toolbar if it is still empty, since bindCourse can run
     * before any menu exists. Item 0 is treated as the collect item, and both it and the header
     * icon show the selected image when collected.
     */
    private void updateCollectState() {
        if (mToolbar.getMenu().size() == 0) {
            getMenuInflater().inflate(R.menu.course_learn, mToolbar.getMenu());
        }
        mToolbar.getMenu().getItem(0).setIcon(collected ? R.mipmap.course_collection_selected : R.mipmap.course_collection_normal);
        mIvHeadCollect.setImageResource(!collected ? R.mipmap.course_collection_normal : R.mipmap.course_collection_selected);
    }

    /**
     * True between onStop and onStart; the buy-confirmation handler checks it before opening
     * payment.
     */
    private boolean inBackground;

    @Override
    protected void onStart() {
        super.onStart();
        inBackground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        inBackground = true;
    }

    /**
     * Opens the payment screen with the confirmed course's title and id as text, but only while
     * the activity is started.
     */
    @Subscribe
    public void toPay(BuyConfirmEntity buyConfirm) {
        if (!inBackground) {
            IntentRouter.launch(this, IntentRouter.getPayIntent(this, 1, buyConfirm.getCourseTitle(), String
                    .valueOf(buyConfirm.getCourseId())));
        }
    }

    /**
     * Checks the application status for this course. "1" or "2" opens the resume screen with the
     * server url, the job and the course. "3" or "4" closes the company popup if it is showing and
     * shows the server message in a JobApplyDialog. An empty or any other status does nothing.
     */
    @Subscribe
    public void toPay(final JobEntity job) {
        ApiRequest.getJobApply(String.valueOf(courseId), new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onEntitySuccess(BaseEntity<Map<String, String>> baseEntity) {
                Map<String, String> body = baseEntity.getData();
                String status = body.get("status");
                if (!TextUtils.isEmpty(status)) {
                    switch (status) {
                        case "1":
                        case "2":
                            startActivity(IntentRouter
                                    .getResumeIntent(CourseDetailsActivity.this, body.get("url"), job.getJobId(), String.valueOf(courseId)));
                            break;
                        case "3":
                        case "4":
                            if (companyPopup.isShowing()) {
                                companyPopup.dismiss();
                            }
                            JobApplyDialog jobApplyDialog = new JobApplyDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY1", baseEntity.getMsg());
                            jobApplyDialog.setArguments(bundle);
                            jobApplyDialog.show(getSupportFragmentManager(), "KEY2");
                            break;
                    }
                }

            }

            // Left empty because the work is done in onEntitySuccess, which needs the message as
            // well as the data.
            @Override
            protected void onDataReceived(Map<String, String> entity) {
            }
        });
    }

    /**
     * Removes the "loading" key from the bundle after the super call has written its state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.remove("loading");
    }

    /**
     * Only sets the inherited needReload flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }

    /**
     * Runs loadDetails again after the base refresh, which resets the popup and companies and
     * rebinds every view.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        loadDetails();
    }


    /**
     * The flag follows the payment outcome, so a failed payment clears a reload flag that was set
     * earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult result) {
        needReload = result.getSuccess();
    }
}
