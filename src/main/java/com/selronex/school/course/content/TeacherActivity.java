/*
 * Shows a lecturer's home page: name, avatar, description, fan count, a follow toggle and one list
 * that holds the lecturer's courses and articles. The lecturer id arrives in the "TYPE" extra.
 * setupContent builds the list, then loadTeacher requests the page, and bindTeacher parses the
 * response's JSON strings into the header views and the adapter rows. followed and fansCount are
 * filled by bindTeacher and then flipped locally by onViewClicked after each successful follow
 * request. reload repeats the request with whatever intent is current.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.SectionItem;
import com.selronex.school.course.home.adapter.CourseAdapter;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.NavigationUtils;
import com.selronex.school.utils.ShareUtils;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.HttpApi;
import com.selronex.school.utils.http.callback.HttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 讲师主页
 */
public class TeacherActivity extends ToolbarActivity {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.rl_remove)
    RelativeLayout mRlRemove;
    @BindString(R.string.home_page)
    String mTitle;
    @BindString(R.string.his_course)
    String mCourse;
    @BindString(R.string.his_article)
    String mArticle;
    @BindString(R.string.fans)
    String mFans;
    @BindColor(R.color.white)
    protected int mWhite;

    /**
     * Builds the launch intent; the id goes under the "TYPE" key, which loadTeacher reads back.
     */
    public static Intent createIntent(Context context, long teacherId) {
        Intent intent = new Intent(context, TeacherActivity.class);
        intent.putExtra("TYPE", teacherId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected int getToolbarType() {
        return 1;
    }

    /**
     * Replacing the stored intent lets the next loadTeacher, such as one from reload, read the new
     * id; this method itself starts no request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void styleTitle(TextView tvTitle) {
        tvTitle.setTextColor(mWhite);
    }

    //是否关注
    private Boolean followed;

    //粉丝数
    private int fansCount;

    /**
     * Set from the intent in loadTeacher, then replaced by the lecturer id from the response; this
     * is the id sent with follow requests.
     */
    private long teacherId = -1;

    /**
     * Both the follow and the unfollow button land here and send the inverse of the current state.
     * The flag and count flip only after the request succeeds: with followed false and fansCount
     * 10, a success makes followed true, shows the fans label followed by 11, swaps the buttons
     * and passes a new RefreshEvent to EventBus.a().d.
     */
    @OnClick({R.id.rl_add, R.id.rl_remove})
    public void onViewClicked(View view) {
        HttpApi.setFollow(teacherId, !followed, new HttpCallback(this) {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String s) {
                followed = !followed;
                fansCount = followed ? fansCount + 1 : fansCount - 1;
                mTvFans.setText(mFans + fansCount);
                updateFollowButtons(followed);
                EventBus.a().d(new RefreshEvent());
            }
        });
    }

    private CourseAdapter courseAdapter;

    /**
     * The adapter must exist before loadTeacher runs, because bindTeacher hands rows to
     * courseAdapter when the response arrives.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        initRecyclerView();
        loadTeacher();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        // The adapter starts with an empty list until bindTeacher fills it.
        courseAdapter = new CourseAdapter(new ArrayList<>());
        mRcList.setAdapter(courseAdapter);
    }

    private void loadTeacher() {
        // Defaults to 0 when the extra is missing.
        teacherId = getIntent().getLongExtra("TYPE", 0);
        HttpApi.getTeacher(teacherId, new HttpCallback<Map<String, String>>(this) {
            @Override
            protected void onSuccess(Map<String, String> data) {
                bindTeacher(data);
            }
        });
    }

    /**
     * Each map value is itself a JSON string, parsed with fastjson. Header fields are set only
     * when "lecturerObj" parses to an object, but the course and article rows are built either
     * way.
     */
    private void bindTeacher(Map<String, String> data) {
        TeacherEntity teacher = JSON.parseObject(data.get("lecturerObj"), TeacherEntity.class);
        if (teacher != null) {
            teacherId = teacher.getLecturerId();
            mTvTitle.setText(teacher.getLecturerName() + mTitle);
            ImageLoader.loadCircle(this, teacher.getLecturerHeadImg(), mIvHead);
            mTvContent.setText(teacher.getLecturerDes());
            // The label shows the fans string followed by the number, e.g. the label plus 25.
            fansCount = teacher.getTeacherFans().getFansNum();
            mTvFans.setText(mFans + fansCount);
            // Parsed from the "isFollow" string and used directly to choose which follow button
            // shows.
            followed = JSON.parseObject(data.get("isFollow"), Boolean.class);
            updateFollowButtons(followed);
        }
        List<CourseEntity> courses = JSON.parseArray(data.get("courseList"), CourseEntity.class);
        // Course rows are preceded by a SectionItem built with 1 and article rows by one built
        // with 3; ShareUtils.combineSections joins the four parts into one list for the adapter.
        SectionItem classCourse = new SectionItem(1);
        classCourse.setTitle(mCourse);
        List<ArticleEntity> articles = JSON.parseArray(data.get("articleList"), ArticleEntity.class);
        SectionItem classArticle = new SectionItem(3);
        // Each article is given the lecturer object, which is null when the lecturer part did not
        // parse; a null article list is skipped here.
        if (articles != null) {
            for (ArticleEntity article :
                    articles) {
                article.setTeacher(teacher);
            }
        }
        classArticle.setTitle(mArticle);
        courseAdapter.a(ShareUtils.combineSections(classCourse, courses, classArticle, articles));
        // Tapping a row casts the adapter's item at that position to SectionItem and lets
        // NavigationUtils.openSection choose the screen.
        courseAdapter.a(new BaseQuickAdapter.d() {
            @Override
            public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SectionItem item = (SectionItem) baseQuickAdapter.q().get(i);
                NavigationUtils.openSection(TeacherActivity.this, item);
            }
        });
        courseAdapter.a(new BaseQuickAdapter.b() {
            @Override
            public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the chain icon is handled: the item's course id is sent with 4, and the
                // returned string is added to a web page address that opens in a new activity.
                if (view.getId() == R.id.iv_chain) {
                    SectionItem item = (SectionItem) baseQuickAdapter.q().get(i);
                    HttpApi.getPkHash(String.valueOf(item.getCourse().getCourseId()), 4, new HttpCallback(TeacherActivity.this, false) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleResponse((String) o);
                        }

                        protected void handleResponse(String s) {
                            startActivity(NavigationUtils.createWebIntent(TeacherActivity.this, "http://203.0.113.10:5100/#/transaction/transactionDetail?pkHash=" + s));
                        }
                    });
                }
            }
        });
    }

    /**
     * Exactly one of the two buttons is visible: remove when followed, add otherwise.
     */
    private void updateFollowButtons(Boolean followed) {
        mRlAdd.setVisibility(followed ? View.GONE : View.VISIBLE);
        mRlRemove.setVisibility(followed ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs loadTeacher again with the current intent, so the whole page is rebuilt from a fresh
     * response.
     */
    @Override
    protected void reload() {
        super.reload();
        loadTeacher();
    }
}
