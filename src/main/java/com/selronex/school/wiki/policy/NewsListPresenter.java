/*
 * Drives one list page: a refresh layout around a RecyclerView that shows news items. The
 * constructor order matters: initView creates the adapter, bindListeners attaches listeners to it,
 * and refresh then asks for page 1. All requests go through requestPage with the shared page
 * counter. showNews uses that counter to replace, append or end the list. A failed later page
 * rolls the counter back so the same page is asked for again.
 */
package com.selronex.school.wiki.policy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selronex.school.R;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.holder.adapter.NewsAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the news page of PolicyActivity (an item_refresh_list): paged news with pull-to-refresh and
 * load-more; a tap opens the news detail.
 */
public class NewsListPresenter {

    private BaseViewHolder holder;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsAdapter adapter;

    /**
     * 1-based; page 1 replaces the list, later pages append.
     */
    private int page;

    public NewsListPresenter(BaseViewHolder holder) {
        this.holder = holder;
        initView();
        bindListeners();
        // This runs last because a response touches refreshLayout and adapter, which must already
        // exist.
        refresh();
    }

    public void refresh() {
        page = 1;
        requestPage();
    }

    private void initView() {
        refreshLayout = holder.getView(R.id.sw_refresh);
        recyclerView = holder.getView(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        adapter = new NewsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, recyclerView);
    }

    private void requestPage() {
        // The page counter is read again when the response arrives, not captured here. showNews
        // and showErrorHint therefore see whatever page holds at that moment.
        ApiRequest.getHomeInfoList(PolicyActivity.TYPE_NEWS, page,
                new BaseObserver<List<HomeInfoEntity>>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(List<HomeInfoEntity> data) {
                        showNews(data);
                    }

                    // Overridden so the pull-to-refresh spinner also stops when the request ends,
                    // whichever gesture started it.
                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        // Only a later page is rolled back. For example, if page 3 fails, page
                        // becomes 2, and the next load-more asks for 3 again. A failed page 1
                        // leaves the current list and counter as they are.
                        if (page != 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showNews(List<HomeInfoEntity> result) {
        // Page 1 replaces the data outright, even with a null or empty result. The adapter then
        // shows whatever empty view it has.
        if (page == 1) {
            adapter.setNewData(result);
        } else if (result == null || result.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            // New rows are appended, and loadMoreComplete lets the next scroll to the bottom fire
            // load-more again.
            adapter.addData(result);
            adapter.loadMoreComplete();
        }
    }

    private void bindListeners() {
        // A pull gesture resets the counter to 1 through refresh, so the list is rebuilt from the
        // first page.
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Context context = holder.itemView.getContext();
                // The news id comes from the row at the tapped position in the adapter's current
                // data.
                context.startActivity(IntentRouter.getPolicyNewsIntent(context,
                        adapter.getData().get(position).getInfoId()));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so both requestPage and showNews see
                // the new page number.
                page++;
                requestPage();
            }
        }, recyclerView);
    }
}
