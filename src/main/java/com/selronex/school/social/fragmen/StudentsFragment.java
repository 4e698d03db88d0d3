/*
 * Shows a paged list of users with a follow toggle on each row, loaded from the group-list
 * request. initViews sets up the list, loads page one, then wires load-more, pull-to-refresh, row
 * taps that open a profile, and child taps that flip following. loadStudents sends the shared
 * pageNum and passes replies to handleStudents, which replaces the list on page one and appends on
 * later pages. A follow change posts a RefreshEvent so that subscribed fragments reload on their
 * next refresh.
 */
package com.selronex.school.social.fragmen;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.StudentsAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同学
 */

public class StudentsFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    /**
     * Page for the next loadStudents call. It stays 0 until loadFirstPage sets it to 1, then rises
     * on load-more and drops back when a load-more fails.
     */
    private int pageNum;
    private StudentsAdapter studentsAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        initList();
        loadFirstPage();
        bindListeners();
    }

    private void initList() {
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        studentsAdapter = new StudentsAdapter(new ArrayList<>());
        mRcList.setAdapter(studentsAdapter);
    }

    /***
     * 加载第一页数据
     */
    private void loadFirstPage() {
        pageNum = 1;
        loadStudents(true);
    }

    /***
     * 绑定监听器
     */
    private void bindListeners() {
        // 上拉加载
        studentsAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            loadStudents(false);
        }, mRcList);

        // 下拉刷新
        mSwRefresh.setOnRefreshListener(() -> {
            pageNum = 1;
            loadStudents(false);
        });

        studentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            OtherEntity entity = (OtherEntity) adapter.getData().get(position);
            startActivity(IntentRouter.getOtherUserIntent(getActivity(), entity.getUserId()));
        });

        studentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OtherEntity user = (OtherEntity) adapter.getData().get(position);
            // Asks for the opposite of the current follow state; the row's flag flips only after a
            // reply arrives.
            ApiRequest.followUser(user.getUserId(), !user.isYouFollow(), new BaseObserver(getActivity(), false) {
                @Override
                protected void onDataReceived(Object data) {
                    updateFollow((String) data);
                }

                protected void updateFollow(String data) {
                    user.setYouFollow(!user.isYouFollow());
                    adapter.notifyDataSetChanged();
                    // Posting a RefreshEvent marks every subscribed fragment, including this one,
                    // to reload on its next refreshData() pass.
                    EventBus.getDefault().post(new RefreshEvent());
                }
            });
        });
    }

    /***
     * 加载同学列表数据
     */
    private void loadStudents(boolean displayProgress) {
        ApiRequest.getBestGroupList(pageNum, new BaseObserver<Map<String, String>>(getActivity(), displayProgress) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                handleStudents(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // A failed load-more from page 2 to page 3 returns pageNum to 2, so the next
                // scroll retries page 3. A failed first page or refresh leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    studentsAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                // Stops the refresh spinner whichever path started the request.
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    private void handleStudents(Map<String, String> data) {
        List<OtherEntity> otherEntities = JSON.parseArray(data.get("users"), OtherEntity.class);
        // Page one replaces the list with whatever was parsed, without checking for an empty
        // result.
        if (pageNum == 1) {
            studentsAdapter.setNewData(otherEntities);
        } else {
            // An empty later page ends loading; otherwise the users are appended and the footer is
            // re-armed.
            if (otherEntities == null || otherEntities.size() == 0) {
                studentsAdapter.loadMoreEnd();
            } else {
                studentsAdapter.addData(otherEntities);
                studentsAdapter.notifyDataSetChanged();
                studentsAdapter.loadMoreComplete();
                studentsAdapter.setEnableLoadMore(true);
            }
        }
    }

    /***
     * 及时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only sets the flag. Reloading is deferred to refreshData().
        needReload = true;
    }

    @Override
    protected void refreshData() {
        // Reloads from page 1 with the progress indicator.
        super.refreshData();
        loadFirstPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student_list;
    }
}
