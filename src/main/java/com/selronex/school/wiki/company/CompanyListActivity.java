/*
 * Shows a paged, pull-to-refresh list of companies and opens a company's detail screen when a row
 * is tapped. Pages are fetched through ApiRequest.getWikiList, and the response is parsed from
 * JSON into HomeCompanyEntity objects. pageIndex is shared between the request, the load-more
 * listener and showCompanies. It decides whether a response replaces the list (page 1) or is
 * appended, and it is rolled back when a later page fails. The adapter is created up front but
 * only attached to the RecyclerView after the first response arrives.
 */
package com.selronex.school.wiki.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.company.adapter.CompanyListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CompanyListActivity extends PaddingToolbarActivity {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * One-based page number of the latest request; 1 means a fresh load that replaces the list.
     */
    private int pageIndex;
    private CompanyListAdapter companyAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CompanyListActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView must run first because refreshList's response and initListeners both use the
        // adapter it creates.
        initView();
        refreshList();
        initListeners();
    }

    private void initView() {
        setImmersive(true);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        mTvTitle.setText(R.string.enterprise_project);

        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        companyAdapter = new CompanyListAdapter(new ArrayList<>());
    }

    private void refreshList() {
        // Resetting to 1 makes showCompanies replace the current rows rather than append to them.
        pageIndex = 1;
        requestCompanies();
    }

    private void initListeners() {
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the tapped row maps straight to
                // its entity and company id.
                HomeCompanyEntity entity = (HomeCompanyEntity) adapter.getData().get(position);
                startActivity(IntentRouter.getCompanyIntent(CompanyListActivity.this,
                        entity.getCompanyId()));
            }
        });

        // Passing the RecyclerView lets the adapter watch scrolling and fire this listener near
        // the end of the list.
        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request and is rolled back if the
                // load-more fails.
                pageIndex++;
                requestCompanies();
            }
        }, mRcList);
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
    }

    private void showCompanies(Map<String,String> map) {
        // The company array arrives as a JSON string under the "companys" key; the parsed list can
        // be null if the key is missing.
        List<HomeCompanyEntity> companyEntities = JSON.parseArray(map.get("companys"),
                HomeCompanyEntity.class);
        // Page 1 replaces all rows, e.g. after a pull-to-refresh, whatever was loaded before.
        if (pageIndex == 1) {
            companyAdapter.setNewData(companyEntities);
        } else {
            // An empty later page ends load-more: if page 3 returns no companies, loadMoreEnd is
            // shown and pageIndex stays 3.
            if (companyEntities == null || companyEntities.size() == 0) {
                companyAdapter.loadMoreEnd();
            } else {
                companyAdapter.addData((Collection<? extends HomeCompanyEntity>) companyEntities);
                companyAdapter.notifyDataSetChanged();
                companyAdapter.loadMoreComplete();
                // Load-more is switched back on after a page is appended so the next scroll to the
                // bottom can request the following page.
                companyAdapter.setEnableLoadMore(true);
            }
        }
        // The adapter is attached only once, on the first response, and the no-data view is set up
        // at that same moment.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(companyAdapter);
            AppUtils.setNoDataView(companyAdapter, mRcList);
        }
    }

    /**
     * 企业列表
     */
    private void requestCompanies() {
        // Requests the current pageIndex, so the caller must set pageIndex before calling.
        ApiRequest.getWikiList(3, pageIndex,new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                showCompanies(map);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only a failed later page is rolled back. If page 2 fails, pageIndex returns to 1
                // and the footer shows a retry state; a failed page 1 leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    companyAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Stops the pull-to-refresh spinner whenever the observer dismisses its loading
                // state.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected int getPaddingMode() {
        return 2;
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }
}
