/*
 * Shows a paged list of open courses with pull-to-refresh and load-more. initData builds the empty
 * list, requests page 1 and then wires the listeners. Refresh, load-more and the network callbacks
 * all share mPage, which each caller sets before loadCourses runs. showCourses reads mPage to
 * decide whether a response replaces the list, is appended to it or ends paging, and a failed
 * later page rolls mPage back by one.
 */
package com.selronex.school.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OpenCourseListActivity extends PaddingToolbarActivity {
    /**
     * One-based page number sent with every request; the value 1 means the response replaces the
     * whole list.
     */
    private int mPage = 1;
    @BindView(R.id.rc_list)
    RecyclerView      mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout   mSwRefresh;
    private OpenCourseAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, OpenCourseListActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView must run first, because the request callbacks and setListeners both use
        // mAdapter.
        initView();
        loadCourses();
        setListeners();
    }

    private void initView() {
        mPage = 1;
        setImmersive(true);
        mTvTitle.setText(R.string.open_course);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OpenCourseAdapter(new ArrayList<>());
        mRcList.setAdapter(mAdapter);
    }

    private void loadCourses() {
        ApiRequest.getOpenCourseList(mPage, new BaseObserver<List<OpenCourseEntity>>(this, false) {
            @Override
            protected void onDataReceived(List<OpenCourseEntity> datas) {
                showCourses(datas);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only later pages are rolled back: if page 3 fails, mPage returns to 2, so the
                // next load-more asks for page 3 again. A failed first page leaves mPage and the
                // shown list as they were.
                if (mPage > 1) {
                    mPage -= 1;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Stops the pull-to-refresh spinner whenever the observer ends its loading state,
                // so a refresh never leaves it spinning.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void setListeners() {
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, so its response replaces the list
                // instead of being appended.
                mPage = 1;
                loadCourses();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The open id comes from the adapter's current data at the clicked position.
                startActivity(IntentRouter.getOpenCourseIntent(OpenCourseListActivity.this,
                        mAdapter.getData().get(position).getOpenId()));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; showErrorHint undoes this if the
                // request fails.
                mPage += 1;
                loadCourses();
            }
        }, mRcList);
    }

    private void showCourses(List<OpenCourseEntity> datas) {
        if (mPage == 1) {
            // Page 1, from the first load or a refresh, replaces whatever was shown.
            mAdapter.setNewData(datas);
        } else if (datas == null || datas.size() == 0) {
            // A later page with no items, or a null one, ends load-more, so the footer stops
            // requesting further pages.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData((Collection) datas);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_course_list;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }
}
