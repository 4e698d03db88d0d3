/*
 * A BindableView page that lists companies fetched with getWikiFollowList for the companyId given
 * at construction, with pull-to-refresh. init sets up the RecyclerView, starts the first load and
 * then installs the refresh and item-click listeners. Each response is a JSON string parsed into
 * HomeCompanyEntity objects and passed to showCompanies. The adapter is attached to the
 * RecyclerView only when the first response arrives. The refresh spinner is stopped whenever a
 * request's loading ends.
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
import java.util.List;

public class CompanyHolder extends BindableView {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * Set once in the constructor and sent with every load, including pull-to-refresh reloads.
     */
    private String companyId;
    private CompanyListAdapter companyAdapter;

    public CompanyHolder(String companyId) {
        this.companyId = companyId;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_refresh_list, parent, false);
    }

    @Override
    protected void init() {
        initRecyclerView();
        loadCompanies();
        setListeners();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(context));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        // Created here but not attached; until showCompanies runs after the first response, the
        // list has no adapter and no no-data view.
        companyAdapter = new CompanyListAdapter(new ArrayList<HomeCompanyEntity>());
    }


    private void loadCompanies() {
        ApiRequest.getWikiFollowList(
                companyId,
                new BaseObserver<String>(context, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        List<HomeCompanyEntity> list = JSON.parseArray(s, HomeCompanyEntity.class);
                        showCompanies(list);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        // Stopping the swipe spinner at the point where the observer ends its own
                        // loading keeps a pull-to-refresh from spinning after the request
                        // finishes.
                        mSwRefresh.setRefreshing(false);
                    }
                });
    }

    private void setListeners() {
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCompanies();
            }
        });
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCompanyEntity company = (HomeCompanyEntity) adapter.getData().get(position);
                // The tapped entity's companyId picks which company page the router intent opens.
                context.startActivity(IntentRouter.getCompanyIntent(context, company.getCompanyId()));
            }
        });
    }

    private void showCompanies(List<HomeCompanyEntity> companies) {
        companyAdapter.setNewData(companies);
        // The null check makes the attach step and the no-data view setup happen once. Later
        // refreshes only replace the data.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(companyAdapter);
            AppUtils.setNoDataView(companyAdapter, mRcList);
        }
    }
}
