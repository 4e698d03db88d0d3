/*
 * Shows a paged list of mentors with pull-to-refresh, load-more, follow toggling and an apply
 * button. initData sets up the views and adapter, starts the first load and then wires the
 * listeners. page is shared state: a refresh resets it to 1, load-more increments it, and a failed
 * later page rolls it back. The adapter is attached to the RecyclerView only after the first
 * response. The certification status, fetched on every refresh, decides whether the apply button
 * shows and which screen it opens.
 */
package com.selronex.school.wiki.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.adapter.MentorListAdapter;
import com.selronex.school.wiki.teacher.bean.CertStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MentorListActivity extends PaddingToolbarActivity {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.iv_apply)
    ImageView mIvApply;

    private int page;
    private MentorListAdapter adapter;
    private CertStatus certStatus;//证书信息

    public static Intent createIntent(Context context) {
        return new Intent(context, MentorListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mentor_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initViews11();
        loadCertStatus();
        bindListeners();
    }

    private void initViews11() {
        //沉浸式状态栏
        setImmersive(true);
        mRcList.setLayoutManager(new LinearLayoutManager(this));

        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        mTvTitle.setText(R.string.think_mentor);

        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        // The adapter is created empty here but only attached to the list in showTeachers, once
        // the first page has arrived.
        adapter = new MentorListAdapter(new ArrayList<>());
    }

    /**
     * 加载证书状态信息
     */
    private void loadCertStatus() {

        // Each refresh restarts paging at page 1, so the next response replaces the list instead
        // of adding to it. The teacher list and certification status are two separate requests.
        page = 1;
        loadTeachers();


        ApiRequest.getCertStatus(new BaseObserver<CertStatus>(this, false) {

            @Override
            protected void onDataReceived(CertStatus data) {

                updateApplyStatus(data);
            }
        });
    }

    /**
     * 使用状态信息
     */
    private void updateApplyStatus(CertStatus data) {

        certStatus = data;
        // An apply status of 5 hides the apply button. Every other value shows it.
        mIvApply.setVisibility(certStatus.getApplyStatus() == 5 ? View.GONE : View.VISIBLE);
    }

    private void bindListeners() {
        // A pull-to-refresh repeats the whole initial load: page 1 of teachers plus the
        // certification status.
        mSwRefresh.setOnRefreshListener(this::loadCertStatus);

        adapter.setOnLoadMoreListener(() -> {
            // page is incremented before the request. If the request fails, showErrorHint takes it
            // back down so that the same page is requested again.
            page++;
            this.loadTeachers();
        }, mRcList);

        // A child view click inside a row toggles follow for that row's teacher.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> toggleFollow(adapter, position));

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            TeacherEntity teacher = (TeacherEntity) adapter.getData().get(position);
            startActivity(IntentRouter.getTeacherIntent(this, teacher.getLecturerId()));
        });
    }

    /**
     * 加载老师
     */
    private void loadTeachers() {

        ApiRequest.getLecturerList(page, new BaseObserver<String>(this, false) {

            @Override
            protected void onDataReceived(String data) {
                showTeachers(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only later pages are rolled back. A failed page 1 leaves page at 1 and does not
                // touch the load-more state.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Stops the refresh spinner after every request, whether it succeeds or fails.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void showTeachers(String data) {

        // fastjson parses the raw response string into teacher objects.
        List<TeacherEntity> teachers = com.alibaba.fastjson.JSON.parseArray(data, TeacherEntity.class);
        // Page 1 replaces the list as parsed. A later page either appends its teachers or, when it
        // is null or empty, calls loadMoreEnd instead.
        if (page == 1) {
            adapter.setNewData(teachers);
        } else {
            if (teachers == null || teachers.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection) teachers);
                // A full notifyDataSetChanged follows addData. After that, load-more is reset so
                // that the next page can be requested.
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }

        // Attaches the adapter and its empty-data view only once, on the first response of either
        // kind.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(adapter);
            AppUtils.setNoDataView(adapter, mRcList);
        }
    }

    @OnClick(R.id.iv_apply)
    public void onViewClicked() {
        // With no status loaded yet, or status 0, the create-teacher screen opens with argument 1.
        // Otherwise the audit screen opens and receives the loaded status.
        if (certStatus == null
                || certStatus.getApplyStatus() == 0) {//未申请
            startActivity(IntentRouter.getCreateTeacherIntent(this, 1));
        } else {
            startActivity(IntentRouter.getTeacherAuditIntent(this, certStatus));
        }
    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow(BaseQuickAdapter adapter, int position) {
        final TeacherEntity teacher = (TeacherEntity) adapter.getData().get(position);

        // The follow request asks for the opposite of the current state: following teacher sends
        // false, not following sends true.
        boolean flag = !teacher.isYouFollow();
        ApiRequest.followLecturer(teacher.getLecturerId(), flag, new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(String data) {
                handleResponse(data);
            }

            protected void handleResponse(String data) {
                // Local state changes only after the server answers. For example, followNum 3 with
                // isYouFollow true becomes 2 and false, and the row is then redrawn.
                teacher.setFollowNum(teacher.getFollowNum() + (teacher.isYouFollow() ? -1 : 1));
                teacher.setYouFollow(!teacher.isYouFollow());
                adapter.notifyItemChanged(position);

                // A LoginEvent is posted on the default EventBus after each successful follow
                // change.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
            }
        });
    }

    @Override
    protected int getPaddingMode() {
        // Returns MODE_APP_BAR as the padding mode for the PaddingToolbarActivity base class.
        return MODE_APP_BAR;
    }
}
