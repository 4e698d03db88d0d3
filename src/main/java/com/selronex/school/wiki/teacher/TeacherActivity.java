/*
 * Shows a lecturer's home page: createIntent passes the lecturer id as the "TYPE" extra, initData
 * fills the tag-view array and then requests the home data, and showTeacher fills the header and
 * builds up to three content pages from the returned map of JSON strings. The pages go into a
 * ViewPager2 through ContentAdapter, and each page's item type both picks the helper that binds it
 * and names its tab through TabLayoutMediator. Follow state, fan count and course count live in
 * fields, so the follow button can update them locally after each server reply. refreshData
 * repeats the same request and reuses the adapter once it exists.
 */
package com.selronex.school.wiki.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.company.dialog.CompanyInfoDialog;
import com.selronex.school.wiki.teacher.bean.TeacherContentEntity;
import com.selronex.school.wiki.teacher.holder.TeacherArticleHelper;
import com.selronex.school.wiki.teacher.holder.TeacherCourseHelper;
import com.selronex.school.wiki.teacher.holder.TeacherOpenCourseHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc :老师主页
 */
public class TeacherActivity extends PaddingToolbarActivity {

    /**
     * Tab type values double as the adapter's item view types, so each must stay distinct and
     * match what TeacherContentEntity.getItemType returns.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_OPEN_COURSE = 3;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager2 mVpPager;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.rl_welfare)
    RelativeLayout mRlWelfare;
    @BindView(R.id.rl_point)
    RelativeLayout mRlPoint;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.ll_des)
    LinearLayout mLlDes;

    @BindString(R.string.his_course)
    String mCourse;
    @BindString(R.string.his_article)
    String mArticle;
    @BindString(R.string.home_page)
    String mTitle;
    @BindString(R.string.fans)
    String mFans;

    private int fansNum;//粉丝数量
    private String teacherId;//导师id
    private int courseNum;//课程数量
    private Boolean followed;//是否关注
    /**
     * Created once by setupPager; later loads only swap its data, so the mediator stays tied to
     * the same adapter.
     */
    private ContentAdapter adapter;
    private String des;//老师介绍

    /**
     * One cached instance, reused for every description tap; see showInfoDialog.
     */
    private CompanyInfoDialog companyInfoDialog;

    /**
     * Filled in initTabs; showTeacher writes at most three tags into it by index.
     */
    private TextView[] tagViews = new TextView[3];

    /**
     * Source-retained lint constraint that limits an annotated int to the three tab values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_COURSE, TYPE_ARTICLE, TYPE_OPEN_COURSE})
    public @interface TabType {
    }

    /**
     * The id travels under the key "TYPE", which loadTeacher reads back, so both sides must change
     * together.
     */
    public static Intent createIntent(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherActivity.class);
        intent.putExtra("TYPE", teacherId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initTabs runs before loadTeacher, so tagViews is filled by the time the response reaches
        // showTeacher.
        initTabs();
        loadTeacher();
    }

    private void initTabs() {
        setImmersive(false);
        // Fixed slot order, so tag i of the comma list lands in view i.
        tagViews[0] = mTvOne;
        tagViews[1] = mTvTwo;
        tagViews[2] = mTvThree;
    }

    private void loadTeacher() {
        // The id is read again from the intent on every load, including refreshes, which replaces
        // any id that showTeacher took from the server.
        teacherId = getIntent().getStringExtra("TYPE");
        // The response maps field names to JSON text, and showTeacher parses each value on its
        // own.
        ApiRequest.getLecturerHome(teacherId, new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                showTeacher(data);
            }
        });
    }

    @OnClick({R.id.tv_focus, R.id.ll_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // Sends the inverse of the current state; followed is null until showTeacher has
                // run, so a tap before data arrives does nothing.
                if (followed == null) {
                    break;
                }
                // Sends the wanted state (!followed); the local flag changes only once the
                // callback receives data.
                ApiRequest.followLecturer(teacherId, !followed, new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String data) {
                        onFollowChanged(data);
                    }

                    protected void onFollowChanged(String data) {
                        // The local state is flipped and the count adjusted instead of reloading:
                        // following at 10 fans shows 11, and unfollowing at 11 shows 10.
                        followed = !followed;
                        fansNum += followed ? 1 : -1;
                        refreshCounts();
                        // Posts a LoginEvent on the default EventBus after each successful change.
                        EventBus.getDefault().post(new LoginEvent());
                    }

                });
                break;
            case R.id.ll_des:
                // des is still null if no data has arrived yet.
                showInfoDialog("个人简介", des);
                break;
        }
    }

    private void refreshCounts() {
        // Both counts come from fields, so a follow toggle can redraw without a reload; for
        // example, 5 courses and 12 fans show "课堂 5 | 粉丝 12".
        mTvInfo.setText("课堂 " + courseNum + " | 粉丝 " + fansNum);
        // Needs followed to be set; showTeacher assigns it just before calling this.
        mTvFocus.setText(followed ? R.string.has_focus : R.string.focus);
    }

    private void showTeacher(Map<String, String> teacherMap) {
        // lecturerObj holds the lecturer as a JSON string; when parsing gives null, the whole
        // header block is skipped but the content pages below are still built.
        TeacherEntity teacher = JSON.parseObject(teacherMap.get("lecturerObj"), TeacherEntity.class);
        if (teacher != null) {
            // The server id replaces the intent value, so later follow requests and the content
            // pages use it.
            teacherId = String.valueOf(teacher.getLecturerId());
            mTvTitle.setText("导师主页");
            mTvName.setText(teacher.getLecturerName());
            ImageLoader.loadHeadImage(this, teacher.getLecturerHeadImg(), mIvHead);
            des = teacher.getLecturerDes();
            // An empty description hides the whole rl_welfare block.
            if(TextUtils.isEmpty(des)){
                mRlWelfare.setVisibility(View.GONE);
            }
            mTvDes.setText(des);
            // Ellipsis can only be measured after layout, so a one-shot global-layout listener
            // checks the last visible line and then removes itself.
            mTvDes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int line = mTvDes.getLineCount() - 1;
                    int offset = mTvDes.getLayout().getEllipsisCount(line);
                    // The ll_des row appears only when the last line was cut: an ellipsis count of
                    // 12 makes it visible, and 0 hides it.
                    mLlDes.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
                    mTvDes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            if (TextUtils.isEmpty(teacher.getSocialDuty())) {
                mRlPoint.setVisibility(View.GONE);
                mTvPoint.setVisibility(View.GONE);
            } else {
                mTvPoint.setText(teacher.getSocialDuty());
            }
            String content = teacher.getTags();
            if (!TextUtils.isEmpty(content)) {
                // Tags are comma separated and only the first three are shown: "a,b,c,d" fills the
                // views with a, b and c and drops d, while views without a tag keep their layout
                // visibility.
                String[] tags = content.split(",");
                int length = Math.min(tags.length, 3);
                for (int i = 0; i < length; i++) {
                    tagViews[i].setText(tags[i]);
                    tagViews[i].setVisibility(View.VISIBLE);
                }
            }
            fansNum = teacher.getTeacherFans().getFansNum();
            // isFollow arrives as its own JSON string and is parsed to a Boolean.
            followed = JSON.parseObject(teacherMap.get("isFollow"), Boolean.class);
            courseNum = teacher.getCourseNum();
            refreshCounts();
        }
        // Each list is parsed on its own, and null or empty results are left out below.
        List<OpenCourseEntity> openCourses = JSON.parseArray(teacherMap.get("openCourseList"), OpenCourseEntity.class);
        List<CourseEntity> courses = JSON.parseArray(teacherMap.get("courseList"), CourseEntity.class);
        List<ArticleEntity> articles = JSON.parseArray(teacherMap.get("articleList"), ArticleEntity.class);

        // Pages are added in a fixed order (open courses, courses, articles), each entry carrying
        // one list, and the tabs follow that order.
        List<TeacherContentEntity> contents = new ArrayList<>();
        if (openCourses != null && openCourses.size() != 0) {
            TeacherContentEntity content;
            content = new TeacherContentEntity(teacherId);
            content.setOpenEntity(openCourses);
            contents.add(content);
        }
        if (courses != null && courses.size() != 0) {
            TeacherContentEntity content;
            content = new TeacherContentEntity(teacherId);
            content.setCourseEntity(courses);
            contents.add(content);
        }
        if (articles != null && articles.size() != 0) {
            TeacherContentEntity content;
            content = new TeacherContentEntity(teacherId);
            content.setArticleEntity(articles);
            contents.add(content);
        }
        // With no pages, the tabs and pager are hidden and mView is shown in their place.
        if (contents.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            mVpPager.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);
        } else {
            // The first load builds the pager and its mediator; later loads only replace the
            // adapter data, so setupPager runs once.
            if (adapter == null) {
                setupPager(contents);
            } else {
                adapter.setNewData(contents);
            }
        }
    }

    private void setupPager(List<TeacherContentEntity> contents) {
        adapter = new ContentAdapter(contents);
        mVpPager.setAdapter(adapter);
        mVpPager.setCurrentItem(0);
        // Tab titles come from each page's view type, not its position, so a lecturer without open
        // courses gets "课程" as the first tab.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mVpPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                int type = adapter.getItemViewType(position);
                if (TYPE_COURSE == type) {
                    tab.setText("课程");
                } else if (TYPE_ARTICLE == type) {
                    tab.setText("文章");
                } else if (TYPE_OPEN_COURSE == type) {
                    tab.setText("公开课");
                }
            }
        });
        // attach comes after setAdapter, since the mediator reads the adapter to create the tabs.
        mediator.attach();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // showTeacher then reuses the existing adapter.
        loadTeacher();
    }

    /**
     * Inner class so that convert can read teacherId for open-course pages.
     */
    class ContentAdapter extends BaseMultiItemQuickAdapter<TeacherContentEntity, BaseViewHolder> {

        public ContentAdapter(List<TeacherContentEntity> data) {
            super(data);
            // All three types share item_list; they differ only in which helper binds it.
            addItemType(TYPE_COURSE, R.layout.item_list);
            addItemType(TYPE_ARTICLE, R.layout.item_list);
            addItemType(TYPE_OPEN_COURSE, R.layout.item_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TeacherContentEntity item) {
            // The helper is cached in the item view's tag, so a rebound view updates it through
            // setEntity instead of building a new one; a tag of another helper type falls through
            // to creating one.
            Object tag = helper.itemView.getTag();
            switch (item.getItemType()) {
                case TYPE_COURSE:
                    if (tag instanceof TeacherCourseHelper) {
                        ((TeacherCourseHelper) tag).setEntity(item);
                    } else {
                        TeacherCourseHelper viewHolder = new TeacherCourseHelper(helper, item);
                        helper.itemView.setTag(viewHolder);
                    }
                    break;
                case TYPE_ARTICLE:
                    if (tag instanceof TeacherArticleHelper) {
                        ((TeacherArticleHelper) tag).setEntity(item);
                    } else {
                        TeacherArticleHelper viewHolder = new TeacherArticleHelper(helper, item);
                        helper.itemView.setTag(viewHolder);
                    }
                    break;
                case TYPE_OPEN_COURSE:
                    if (tag instanceof TeacherOpenCourseHelper) {
                        ((TeacherOpenCourseHelper) tag).setEntityWithKeyword(item, teacherId);
                    } else {
                        TeacherOpenCourseHelper mOpenCourseHelper = new TeacherOpenCourseHelper(helper, item, teacherId);
                        helper.itemView.setTag(mOpenCourseHelper);
                    }
                    break;
                default:
            }
        }
    }

    private void showInfoDialog(String title, String content) {
        if (companyInfoDialog == null) {
            // Looks first for an instance the fragment manager already holds under the same tag,
            // and builds a new one only if none is found.
            companyInfoDialog = (CompanyInfoDialog) getSupportFragmentManager().findFragmentByTag("Company_Info");
            if (companyInfoDialog == null) {
                companyInfoDialog = new CompanyInfoDialog();
            }
        }
        // Title and body are passed as the KEY1 and KEY2 arguments on each show.
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", title);
        bundle.putString("KEY2", content);

        companyInfoDialog.setArguments(bundle);
        companyInfoDialog.show(getSupportFragmentManager(), "Company_Info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected int getPaddingMode() {
        return 2;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }
}
