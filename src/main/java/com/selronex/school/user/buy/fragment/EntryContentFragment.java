/*
 * Shows a paged, pull-to-refresh list of WiKiContentEntity articles. lazyInit builds the list,
 * sends the first request and then registers listeners. The shared page field decides what each
 * response does: page 1 replaces the list, later pages append, and an empty later page ends
 * load-more. Swipe refresh resets page to 1, load-more increments it before fetching, and a failed
 * later page decrements it again. Tapping a row opens that article by its content id.
 */
package com.selronex.school.user.buy.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.entry.EntryItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Desc 文章
 */
public class EntryContentFragment extends BaseFragment {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    private EntryContentAdapter adapter;
    /**
     * 1-based page of the most recent request, read by the callbacks and by showData.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_list;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // The adapter must exist before loadData and initListener use it.
        initRecyclerView();
        loadData();
        initListener();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EntryItemDecoration(20, 0.5f, getResources().getColor(R.color.line)));
        adapter = new EntryContentAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);
        adapter.setEnableLoadMore(true);
    }

    private void loadData() {
        ApiRequest.getWikiContentList(page, new BaseObserver<List<WiKiContentEntity>>(getActivity(), false) {
            @Override
            protected void onDataReceived(List<WiKiContentEntity> dataList) {
                showData(dataList);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only load-more failures roll back: a failed page 3 returns page to 2, so the
                // next load-more asks for 3 again. A failed first page or refresh leaves page at
                // 1.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Stops the swipe-refresh spinner whenever the observer ends its loading state.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void initListener() {
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field; the item is read from its current
            // data at the tapped position.
            WiKiContentEntity entity = (WiKiContentEntity) adapter.getData().get(position);
            startActivity(IntentRouter.getEntryContentIntent(getActivity(), entity.getContentId()));
        });
        adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) () -> {
            page++;
            loadData();
        }, mRcList);
        mSwRefresh.setOnRefreshListener(() -> {
            // Restarting from page 1 makes showData replace the list rather than append.
            page = 1;
            loadData();
        });
    }

    private void showData(List<WiKiContentEntity> dataList) {
        // Page 1 replaces everything, which also covers refresh; a null or empty later page marks
        // the end; anything else is appended.
        if (page == 1)
            adapter.setNewData(dataList);
        else if (dataList == null || dataList.size() == 0)
            adapter.loadMoreEnd();
        else {
            adapter.addData((Collection) dataList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            // Load-more is re-enabled after each appended page so the next scroll to the end can
            // trigger another fetch.
            adapter.setEnableLoadMore(true);
        }
    }
}
