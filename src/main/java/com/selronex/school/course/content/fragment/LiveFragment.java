/*
 * Shows a course's live and recorded lessons as two lists under the shared course header.
 * newInstance stores the course details and both lesson lists in the argument Bundle. lazyInit
 * reads them back, inserts the CourseHeadHolder view at the top of the root layout and sets up a
 * LiveAdapter for each non-empty list. It hides the row of an empty list and shows ll_data when
 * both are empty. Taps on a lesson go to onItemClick, which picks an intent by lesson type. Taps
 * on the two section rows go to onViewClicked, which reads the first lesson's course id from the
 * kept lists.
 */
package com.selronex.school.course.content.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.content.SchoolLiveActivity;
import com.selronex.school.course.content.bean.LessonEntity;
import com.selronex.school.course.content.bean.MembersEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.content.holder.CourseHeadHolder;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.wiki.entry.MarginLineDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class LiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rc_live)
    RecyclerView mRcLive;
    @BindView(R.id.rc_recorded)
    RecyclerView mRcRecorded;
    @BindView(R.id.rl_live)
    RelativeLayout mRlLive;
    @BindView(R.id.rl_recorded)
    RelativeLayout mRlRecorded;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Filled in lazyInit from the arguments and read again by onViewClicked.
     */
    private ArrayList<LessonEntity> liveList;
    private ArrayList<LessonEntity> recordedList;

    /**
     * Live lessons go under "KEY1" and recorded lessons under "KEY2". lazyInit reads them back
     * with the same keys.
     */
    public static Fragment newInstance(boolean buy, ArrayList<TeacherEntity> teacherArray, String title, long courseId, String groupId, MembersEntity monitor, MembersEntity counsellor, ArrayList<LessonEntity> liveList, ArrayList<LessonEntity> recordedList) {
        Fragment fragment = new LiveFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("KEY1", liveList);
        arguments.putParcelableArrayList("KEY2", recordedList);
        arguments.putBoolean("isBuy", buy);
        arguments.putParcelableArrayList("teacherList", teacherArray);
        arguments.putString("title", title);
        arguments.putLong("courseId", courseId);
        arguments.putString("groupId", groupId);
        arguments.putParcelable("monitor", monitor);
        arguments.putParcelable("counsellor", counsellor);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_live;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        Bundle bundle = getArguments();
        boolean isBuy = bundle.getBoolean("isBuy", false);
        ArrayList<TeacherEntity> teacherList = bundle.getParcelableArrayList("teacherList");
        String title = bundle.getString("title");
        long courseId = bundle.getLong("courseId");
        String groupId = bundle.getString("groupId");
        MembersEntity monitor = bundle.getParcelable("monitor");
        MembersEntity counsellor = bundle.getParcelable("counsellor");
        CourseHeadHolder headHolder = new CourseHeadHolder(isBuy, teacherList, title, courseId, groupId, monitor, counsellor);
        headHolder.attach(mLlRoot);
        mLlRoot.addView(headHolder.getView(), 0);
        liveList = bundle.getParcelableArrayList("KEY1");
        // A null or empty live list hides the rl_live row instead of building an adapter, so
        // mRcLive is left without one.
        if (liveList != null && liveList.size() != 0) {
            mRcLive.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Both lists get the same divider decoration, drawn in the wiki_line colour.
            mRcLive.addItemDecoration(new MarginLineDecoration(43, 15, 0.5f, getResources().getColor(R.color.wiki_line)));
            LiveAdapter adapter = new LiveAdapter(liveList);
            mRcLive.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            mRlLive.setVisibility(View.GONE);
        }
        recordedList = bundle.getParcelableArrayList("KEY2");
        if (recordedList != null && recordedList.size() != 0) {
            mRcRecorded.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRcRecorded.addItemDecoration(new MarginLineDecoration(43, 15, 0.5f, getResources().getColor(R.color.wiki_line)));
            // Only the recorded list also gets EmptyLastItemDecoration.
            mRcRecorded.addItemDecoration(new EmptyLastItemDecoration());
            LiveAdapter adapter = new LiveAdapter(recordedList);
            // This fragment is the listener for both adapters. onItemClick reads from whichever
            // adapter reported the tap, so each position indexes the right list.
            adapter.setOnItemClickListener(this);
            mRcRecorded.setAdapter(adapter);
        } else {
            mRlRecorded.setVisibility(View.GONE);
        }
        // ll_data is made visible only when both lists are null or empty. When either list has
        // lessons, ll_data keeps the visibility set in the layout.
        if ((liveList == null || liveList.size() == 0) && (recordedList == null || recordedList.size() == 0)) {
            mLlData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LessonEntity item = (LessonEntity) adapter.getData().get(position);
        // Type 1 opens IntentRouter's share-web intent with the lesson id, and type 2 opens the
        // course-video intent with the video id. Any other type starts nothing.
        switch (item.getLessonType()) {
            case 1:
                startActivity(IntentRouter.getShareWebIntent(getActivity(), item.getId()));
                break;
            case 2:
                startActivity(IntentRouter.getCourseVideoIntent(getActivity(), item.getVideoId()));
                break;
        }
    }

    /**
     * Both rows start the same school-live intent and differ only in the type constant passed,
     * LIVE_TYPE or RECORDED_TYPE.
     */
    @OnClick({R.id.rl_live, R.id.rl_recorded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_live:
                // The course id comes from the first lesson of the list. A row is set GONE when
                // its list is null or empty, so a tap on the row only reaches here when the list
                // has a first element.
                startActivity(IntentRouter.getSchoolLiveIntent(getActivity(), liveList.get(0).getCourseId(), SchoolLiveActivity.LIVE_TYPE));
                break;
            case R.id.rl_recorded:
                startActivity(IntentRouter.getSchoolLiveIntent(getActivity(), recordedList.get(0).getCourseId(), SchoolLiveActivity.RECORDED_TYPE));
                break;
        }
    }
}
