/*
 * Shows one paged, refreshable list of homework entries, filtered by a status string that each
 * subclass supplies. init wires the list, the adapter and the listeners, then sends the first
 * request. Pull-to-refresh resets to page 1, and reaching the end of the list requests the next
 * page. Every response goes through showData, which replaces the data for page 1 and appends it
 * for later pages. pageIndex is the state shared by the listeners and the response callbacks, and
 * both read and change it.
 */
package com.selronex.school.course.work.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.work.adapter.LectureWorkAdapter;
import com.selronex.school.course.work.bean.HomeWorkEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLectureWorkHolder extends BindableView {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    private LectureWorkAdapter adapter;
    /**
     * 1-based page number of the latest request. showData reads it when a response arrives to
     * decide between replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_list, parent, false);
    }

    @Override
    protected void init() {

        mRcList.setLayoutManager(new LinearLayoutManager(context));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());

        // The adapter is created here but attached to the RecyclerView only in showData, after the
        // first response has arrived.
        adapter = new LectureWorkAdapter(new ArrayList<>());
        loadData();

        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and rolled back if the request fails.
                pageIndex++;
                loadData();
            }
        }, mRcList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomeWorkEntity workEntity = (HomeWorkEntity) adapter.getData().get(position);
                // Opens the detail screen using the classwork-student id of the entry at the
                // tapped position.
                context.startActivity(IntentRouter.getLectureWorkIntent(context, workEntity.getClassworkStuId()));
            }
        });

    }

    private void loadData() {

        // Captures the page this request asked for, so a failure undoes only its own increment. If
        // page 3 fails while pageIndex is still 3, it drops back to 2 and marks load-more as
        // failed. A failure on page 1 changes nothing.
        final int requestedPage = pageIndex;
        ApiRequest.getHomeWorkList(getStatusFilter(), pageIndex, new BaseObserver<List<HomeWorkEntity>>(context, false) {
            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void onDataReceived(List<HomeWorkEntity> homeWorkEntities) {

                showData(homeWorkEntities);
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Whenever the observer dismisses loading, this also stops the pull-to-refresh
                // spinner.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Supplies the status code sent with every list request from this holder.
     */
    protected abstract String getStatusFilter();

    private void showData(List<HomeWorkEntity> homeWorkEntities) {
        if (pageIndex == 1) {
            adapter.setNewData(homeWorkEntities);
        } else {
            // A null or empty later page means there is no more data, so load-more is ended
            // instead of appending.
            if (homeWorkEntities == null || homeWorkEntities.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(homeWorkEntities);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }

        // The adapter is attached and its empty-data view is set up only the first time a response
        // arrives. Later responses reuse the attached adapter.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(adapter);
            AppUtils.setNoDataContentView(adapter, mRcList);
        }
    }
}
