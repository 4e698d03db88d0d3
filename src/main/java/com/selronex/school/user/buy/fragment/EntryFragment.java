/*
 * Shows a paged, pull-to-refresh list of WikiHotEntity items through EntryAdapter, with the same
 * flow as the article tab. lazyInit builds the list, requests page 1 and registers listeners.
 * Responses replace the list on page 1, append on later pages, and stop load-more on an empty
 * later page. Failures are detected in dismissLoading with a per-request flag rather than in an
 * error hook. Tapping a row opens the entry by its word id.
 */
package com.selronex.school.user.buy.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.fragment.adapter.EntryAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Desc 订阅
 */
public class EntryFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    private EntryAdapter adapter;
    /**
     * Page of the most recent request, starting at 1; showData reads it to choose between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_list;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        initRecyclerView();
        loadData();
        initListener();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());

        adapter = new EntryAdapter(new ArrayList<>(), true);
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);
        adapter.setEnableLoadMore(true);
    }

    private void loadData() {
        ApiRequest.getWikiHotList(page, new BaseObserver<List<WikiHotEntity>>(getActivity(), false) {
            // Each request gets a fresh observer, so this flag records only whether this one call
            // delivered data.
            private boolean received;

            @Override
            protected void onDataReceived(List<WikiHotEntity> dataList) {
                received = true;
                showData(dataList);
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                mSwRefresh.setRefreshing(false);
                // A later page that delivered nothing counts as failed: page 4 falls back to 3, so
                // the next load-more retries 4. Page 1 is left as it is.
                if (!received && page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showData(List<WikiHotEntity> dataList) {
        // Page 1 replaces the list, which also covers refresh; a null or empty later page ends
        // load-more; otherwise rows are appended and load-more is re-armed.
        if (page == 1)
            adapter.setNewData(dataList);
        else if (dataList == null || dataList.size() == 0)
            adapter.loadMoreEnd();
        else {
            adapter.addData((Collection) dataList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    private void initListener() {
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // Reads the row from the lambda's adapter parameter, which shadows the field.
            WikiHotEntity hotEntity = (WikiHotEntity) adapter.getData().get(position);
            startActivity(IntentRouter.getEntryIntent(getActivity(), hotEntity.getWordId()));
        });
        adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) () -> {
            // Page increments before the fetch; a failed fetch steps the counter back.
            page++;
            loadData();
        }, mRcList);
        mSwRefresh.setOnRefreshListener(() -> {
            // Resetting to 1 makes showData replace the list instead of appending.
            page = 1;
            loadData();
        });
    }
}
