/*
 * Shows a paged news list in a home-page holder. The first page is parsed from JSON in the entity,
 * and later pages are fetched from the server as the user scrolls. page holds the page last
 * requested: showNews replaces the data when it is 1 and appends otherwise. A failed fetch steps
 * page back, so the next load-more asks for the same page again.
 */
package com.selronex.school.home.holder.wiki;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.HomeViewPagerEntity;
import com.selronex.school.home.holder.adapter.NewsAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.policy.PolicyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsListController {

    private BaseViewHolder holder;

    private RecyclerView recyclerView;
    private HomeViewPagerEntity entity;
    private NewsAdapter adapter;

    /**
     * Starts at 1 and is raised before each fetch, so it already names the page in flight.
     */
    private int page;//页数;

    public NewsListController(BaseViewHolder holder, HomeViewPagerEntity entity) {
        this.holder = holder;
        this.entity = entity;
        initView();
        loadData();
        bindListeners();
    }

    public void setEntity(HomeViewPagerEntity entity) {
        this.entity = entity;
        // Reset so that showNews replaces the rows with the new first page instead of appending
        // them.
        page = 1;
        loadData();
    }

    private void initView() {
        recyclerView = (RecyclerView) holder.getView(R.id.rc_list);
        adapter = new NewsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        recyclerView.setAdapter(adapter);
        // Set here, before the constructor calls loadData, so the first showNews takes the replace
        // branch.
        page = 1;
    }

    private void loadData(){
        List<HomeInfoEntity> result = JSON.parseArray(entity.getData(), HomeInfoEntity.class);
        showNews(result);
    }

    private void requestPage() {
        ApiRequest.getHomeInfoList(PolicyActivity.TYPE_NEWS, page, new BaseObserver<List<HomeInfoEntity>>(holder.itemView.getContext(), false) {
            @Override
            protected void onDataReceived(List<HomeInfoEntity> data) {
                showNews(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only pages after the first roll back. For example, if page 3 fails, page returns
                // to 2 and loadMoreFail shows retry, and the next scroll requests 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showNews(List<HomeInfoEntity> result) {
        if (page == 1) {
            adapter.setNewData(result);
        } else {
            // An empty or null later page means no more data, so load-more is switched off.
            if (result == null || result.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                // The raw cast lets the list fit addData's element type. The footer is then reset
                // and paging is re-enabled for the next scroll.
                adapter.addData((Collection) result);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }
    }

    private void bindListeners() {
        /**
         * 选项的点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Context context = holder.itemView.getContext();
                // The outer adapter is used rather than the parameter. It is the same object, and
                // position indexes its data list.
                context.startActivity(IntentRouter.getPolicyNewsIntent(context, ((HomeInfoEntity) NewsListController.this.adapter.getData().get(position)).getInfoId()));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, because requestPage reads page to choose which
                // page to fetch.
                page++;
                requestPage();
            }
        }, recyclerView);
    }
}
