/*
 * Builds the header of a course list: a calendar card, a chain card and a class card, a horizontal
 * row of teachers, and optional monitor and counselor rows. The constructors only store the data.
 * init uses the view fields that CourseHeadHolder_ViewBinding assigns, so they must be bound
 * before it runs; it then fills the views and wires their clicks. Clicks on the three cards all
 * reach onViewClicked, which switches on the view id to open the course calendar, fetch a hash and
 * open a web page for it, or open a login or circle screen depending on the user state.
 */
package com.selronex.school.course.content.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.content.adapter.TeacherListAdapter;
import com.selronex.school.course.content.bean.MembersEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopeer.shadow.ShadowView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseHeadHolder extends BindableView {

    @BindView(R.id.rc_mentor)
    RecyclerView mRcMentor;
    @BindView(R.id.rl_mentor)
    RelativeLayout mRlMentor;
    @BindView(R.id.iv_counselor)
    CircleImageView mIvCounselor;
    @BindView(R.id.tv_counselor)
    TextView mTvCounselor;
    @BindView(R.id.rl_counselor)
    RelativeLayout mRlCounselor;
    @BindView(R.id.iv_monitor)
    CircleImageView mIvMonitor;
    @BindView(R.id.tv_monitor)
    TextView mTvMonitor;
    @BindView(R.id.rl_monitor)
    RelativeLayout mRlMonitor;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.cd_calender)
    ShadowView mCdCalender;
    @BindView(R.id.cd_chain)
    ShadowView mCdChain;
    @BindView(R.id.cd_class)
    ShadowView mCdClass;
    /**
     * Read once in init: false sets the calendar card to GONE, so it takes no space in the layout.
     */
    private boolean showCalendar;
    /**
     * May be null; init swaps a null list for an empty one so the teacher adapter always gets a
     * list.
     */
    private List<TeacherEntity> teachers;
    private String courseName;
    private long courseId;
    private String className;
    /**
     * Optional, like counselor; null or an empty user id hides the matching row in init.
     */
    MembersEntity monitor;
    MembersEntity counselor;

    /**
     * @param showCalendar 是否展示日历
     * @param teachers     带班老师列表
     * @param courseName   课程名称
     * @param courseId     课程id
     * @param className    专业班名称
     * @param monitor      专业班班长
     * @param counselor    专业班辅导员
     */
    public CourseHeadHolder(boolean showCalendar, List<TeacherEntity> teachers
            , String courseName, long courseId, String className
            , MembersEntity monitor, MembersEntity counselor) {
        this.showCalendar = showCalendar;
        this.teachers = teachers;
        this.courseName = courseName;
        this.courseId = courseId;
        this.className = className;
        this.monitor = monitor;
        this.counselor = counselor;
    }

    /**
     * Passes null for monitor and counselor, so init hides both rows.
     */
    public CourseHeadHolder(boolean showCalendar, List<TeacherEntity> teachers
            , String courseName, long courseId, String className) {
        this(showCalendar, teachers, courseName, courseId, className, null, null);
    }

    /**
     * attachToRoot is false, so the layout is inflated with rootView's layout params but not added
     * to it; attaching is left to the caller.
     */
    @Override
    protected View createView(ViewGroup rootView) {
        return LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.item_course_list_head, rootView, false);
    }

    @Override
    protected void init() {
        mCdCalender.setVisibility(showCalendar ? View.VISIBLE : View.GONE);
        // Teachers are laid out left to right in a single scrolling row.
        mRcMentor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (teachers == null) {
            teachers = new ArrayList<>();
        }
        TeacherListAdapter adapter = new TeacherListAdapter(teachers);
        mRcMentor.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The clicked teacher is read back from the adapter's data at the clicked
                // position, and its lecturer id selects the teacher page to open.
                TeacherEntity item = (TeacherEntity) adapter.getData().get(position);
                IntentRouter.launch(view.getContext(), IntentRouter.getTeacherIntent(view.getContext(), item.getLecturerId()));
            }
        });
        // A row is shown only when the member exists and has a non-empty user id, because that id
        // is what the click passes to open the user's page; otherwise the row is GONE.
        if (monitor != null && !TextUtils.isEmpty(monitor.getUserId())) {
            mRlMonitor.setVisibility(View.VISIBLE);
            mTvMonitor.setText(monitor.getNickName());
            ImageLoader.loadHeadImage(context, monitor.getUserHeadImg(), mIvMonitor);
            mRlMonitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads the monitor field when the click happens, not when init
                    // ran.
                    context.startActivity(IntentRouter.getOtherUserIntent(context, monitor.getUserId()));
                }
            });
        } else {
            mRlMonitor.setVisibility(View.GONE);
        }
        if (counselor != null && !TextUtils.isEmpty(counselor.getUserId())) {
            mRlCounselor.setVisibility(View.VISIBLE);
            mTvCounselor.setText(counselor.getNickName());
            ImageLoader.loadHeadImage(context, counselor.getUserHeadImg(), mIvCounselor);
            mRlCounselor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(IntentRouter.getOtherUserIntent(context, counselor.getUserId()));
                }
            });
        } else {
            mRlCounselor.setVisibility(View.GONE);
        }

    }

    /**
     * All three cards share this handler, and view.getId() picks the action; any other id falls to
     * default and does nothing.
     */
    @OnClick({R.id.cd_calender, R.id.cd_chain, R.id.cd_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_calender:
                IntentRouter.launch(context, IntentRouter.getCourseCalendarIntent(context, courseName, courseId));
                break;
            case R.id.cd_chain:
                // Asks for the chain hash of this course, passing the id as a string and the fixed
                // value 5; the result arrives in onDataReceived.
                ApiRequest.getChainHash(String.valueOf(courseId),
                        5, new BaseObserver(context, false) {
                            @Override
                            protected void onDataReceived(Object data) {
                                // The payload is cast to String, so any other payload type throws
                                // ClassCastException here.
                                openChainDetail((String) data);
                            }

                            protected void openChainDetail(String pkHash) {
                                // An empty hash and the literal text "null" both count as not
                                // ready: for example, pkHash "null" shows the toast and returns
                                // without opening a page.
                                if (TextUtils.isEmpty(pkHash) || "null".equals(pkHash)) {
                                    ToastUtils.showShortText(context, "链上信息处理中,请稍后");
                                    return;
                                }
                                // Otherwise AppConstants.chainUrl builds the address from the
                                // hash, and the screen from getWebIntent opens it.
                                String url = AppConstants.chainUrl(pkHash);
                                context.startActivity(IntentRouter.getWebIntent(context, url));
                            }
                        });

                break;
            case R.id.cd_class:
                // When the user state is 1, the initialized flag is set to true and the screen
                // from getWxLoginIntent opens; any other state opens the circle screen for
                // className.
                if (UserManager.getInstance().getState() == 1) {
                    UserManager.getInstance().setInitialized(true);
                    context.startActivity(IntentRouter.getWxLoginIntent(context));
                } else {
                    context.startActivity(IntentRouter.getCircleIntent(context, className));
                }

                break;
            default:
                break;
        }
    }
}
