/*
 * A BindableView page that lists lecturers fetched with getFollowListRaw, with pull-to-refresh and
 * a follow toggle per row. init creates the adapter and layout, starts the first load, then sets
 * the refresh, child-click and item-click listeners. Each response is a JSON string that
 * showMentors parses into TeacherEntity objects. The adapter is attached on the first response
 * only, and a successful toggle removes that lecturer's row. The refresh spinner stops whenever a
 * load ends.
 */
package com.selronex.school.user.follow.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.adapter.MentorListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MentorHolder extends BindableView {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    MentorListAdapter mentorAdapter;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_refresh_list, parent, false);
    }

    @Override
    protected void init() {
        initRecyclerView();
        loadMentors();
        setListeners();
    }

    private void initRecyclerView() {
        // Created before setListeners runs, since init calls initRecyclerView first, but it is not
        // attached to mRcList yet.
        mentorAdapter = new MentorListAdapter(new ArrayList<TeacherEntity>());
        mRcList.setLayoutManager(new LinearLayoutManager(context));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
    }

    private void loadMentors() {
        ApiRequest.getFollowListRaw(
                new BaseObserver<String>(context, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        showMentors(s);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        // Clearing the swipe spinner when the observer ends its loading stops
                        // pull-to-refresh from spinning once the request finishes.
                        mSwRefresh.setRefreshing(false);
                    }
                });
    }

    private void setListeners() {
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMentors();
            }
        });
        mentorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click the adapter reports is routed to toggleFollow, whichever child
                // view was tapped.
                toggleFollow(adapter,position);
            }
        });
        mentorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherEntity teacherEntity = (TeacherEntity) adapter.getData().get(position);
                // The intent carries the tapped lecturer's lecturerId, taken from the adapter's
                // current data at that position.
                context.startActivity(IntentRouter.getTeacherIntent(
                        context, teacherEntity.getLecturerId()));
            }
        });
    }

    private void showMentors(String s) {
        List<TeacherEntity> mentors = JSON.parseArray(s, TeacherEntity.class);
        mentorAdapter.setNewData(mentors);
        // Attaching only while no adapter is set means the first response attaches the adapter and
        // no-data view once. Later refreshes only replace the data.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(mentorAdapter);
            AppUtils.setNoDataView(mentorAdapter, mRcList);
        }
    }

    private void toggleFollow(BaseQuickAdapter adapter, final int position) {
        final TeacherEntity teacherEntity = (TeacherEntity) adapter.getData().get(position);
        ApiRequest.followLecturer(
                teacherEntity.getLecturerId(),
                !teacherEntity.isYouFollow(),
                new BaseObserver<String>(context, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        // The row is found again by entity instead of the captured position,
                        // because a refresh may replace or shift the data while the request runs.
                        // indexOf gives -1 when the lecturer is no longer listed, and nothing is
                        // removed.
                        int index = mentorAdapter.getData().indexOf(teacherEntity);
                        if (index < 0) {
                            return;
                        }
                        mentorAdapter.getData().remove(index);
                        // notifyItemRemoved animates only that row out and shifts the positions of
                        // the rows after it.
                        mentorAdapter.notifyItemRemoved(index);
                    }
                });
    }
}
