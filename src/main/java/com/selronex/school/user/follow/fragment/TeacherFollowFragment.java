/*
 * Lists the lecturers returned by ApiRequest.getFollowedTeachers in a MentorListAdapter. lazyInit
 * builds the RecyclerView, then loadTeachers fetches the data and attaches the click listeners,
 * and refreshData reruns loadTeachers. Tapping a row opens the lecturer through
 * IntentRouter.startTeacher. Tapping tv_follow sends the opposite of the row's isYouFollow state
 * and, on success, removes the row. A LoginEvent only sets needReload and starts no load here.
 */
package com.selronex.school.user.follow.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.adapter.MentorListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲师
 */
public class TeacherFollowFragment extends BaseFragment {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    MentorListAdapter mentorAdapter;
    private boolean pendingRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_follow;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // Order matters: loadTeachers sets listeners on mentorAdapter, which stays null until
        // initRecyclerView creates it.
        initRecyclerView();
        loadTeachers();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mentorAdapter = new MentorListAdapter(new ArrayList<TeacherEntity>());
        mRcList.setAdapter(mentorAdapter);
        AppUtils.setNoDataView(mentorAdapter, mRcList);
    }

    /**
     * 加载老师的数据
     */
    private void loadTeachers() {
        ApiRequest.getFollowedTeachers(new BaseObserver<List<TeacherEntity>>(getActivity()) {
            @Override
            protected void onDataReceived(List<TeacherEntity> teacherEntities) {
                // setNewData replaces the whole list, so a refresh shows exactly the returned
                // teachers instead of appending to the old ones.
                mentorAdapter.setNewData(teacherEntities);
            }
        });
        // This runs on every load, but each call replaces the previous listener, so repeated
        // refreshes do not stack handlers.
        mentorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherEntity teacherEntity = (TeacherEntity) adapter.getData().get(position);
                IntentRouter.startTeacher(getActivity(), teacherEntity.getLecturerId());
            }
        });
        mentorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    toggleFollow(position);
                }
            }
        });
    }

    private void toggleFollow(final int position) {
        final TeacherEntity teacherEntity = (TeacherEntity) mentorAdapter.getData().get(position);
        // The request flips the current state: a teacher with isYouFollow true is sent false, so
        // from this list the call unfollows.
        ApiRequest.followLecturer(
                teacherEntity.getLecturerId(),
                !teacherEntity.isYouFollow(),
                new BaseObserver<String>(getActivity(), false) {
                    @Override
                    protected void onDataReceived(String msg) {
                        // The row is looked up again by entity instead of using the captured
                        // position, because a refresh may replace or shift the data while the
                        // request runs. indexOf then gives -1 and nothing is removed.
                        int index = mentorAdapter.getData().indexOf(teacherEntity);
                        if (index < 0) {
                            return;
                        }
                        mentorAdapter.getData().remove(index);
                        // notifyItemRemoved animates just that row out and shifts the positions of
                        // the rows after it.
                        mentorAdapter.notifyItemRemoved(index);
                    }
                });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        loadTeachers();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        //标记下次需要刷新
        needReload = true;
    }
}
