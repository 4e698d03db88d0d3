/*
 * A pull-to-refresh list of wiki entries that works in one of two modes, chosen by the constructor
 * used. With an entry id it loads that entry's follow list in a single request. With a PoiEntity
 * it loads entries by tag, page by page, with load-more. init runs setupList, loadFirstPage and
 * bindListeners in that order. loadData picks the request from whether entryId is empty, and both
 * requests feed showData. showData replaces the rows when page is 1 and appends them otherwise,
 * and attaches the adapter to the RecyclerView on the first result.
 */
package com.selronex.school.wiki.entry.holder;

import android.text.TextUtils;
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
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EntryHolder extends BindableView {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * Set only by the first constructor; whether it is empty decides the mode everywhere in this
     * class.
     */
    private String entryId;
    /**
     * Read only when entryId is empty; loadData calls getTagId on it, so tag mode needs a non-null
     * PoiEntity.
     */
    private PoiEntity poiEntity;

    /**
     * One-based page of the tag request; showData reads it to choose between replacing and
     * appending.
     */
    private int page;
    private EntryAdapter adapter;

    public EntryHolder(String entryId) {
        this.entryId = entryId;
    }

    public EntryHolder(PoiEntity poiEntity) {
        this.poiEntity = poiEntity;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_refresh_list, parent, false);
    }

    @Override
    protected void init() {
        setupList();

        loadFirstPage();

        bindListeners();
    }

    private void setupList() {
        mRcList.setLayoutManager(new LinearLayoutManager(context));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());

        // The adapter is created empty and not yet set on the RecyclerView; showData attaches it
        // once data arrives.
        adapter = new EntryAdapter(new ArrayList<WikiHotEntity>());
    }

    private void loadFirstPage() {
        page = 1;

        loadData();
    }

    private void bindListeners() {
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows before reloading page 1 leaves the list empty while the
                // refresh request is in flight.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                loadFirstPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WikiHotEntity hotEntity = (WikiHotEntity) adapter.getData().get(position);
                context.startActivity(IntentRouter.getEntryIntent(context, hotEntity.getWordId()));
            }
        });
        // Load-more is wired only in tag mode, because the follow-list request takes no page
        // number.
        if (TextUtils.isEmpty(entryId)) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadData();
                }
            }, mRcList);
        }
    }

    private void loadData() {
        if (TextUtils.isEmpty(entryId)) {
            ApiRequest.getWikiWordsByTag(String.valueOf(poiEntity.getTagId()), page, new BaseObserver<List<WikiHotEntity>>(context, false) {
                @Override
                protected void onDataReceived(List<WikiHotEntity> result) {
                    showData(result);
                }

                @Override
                protected void showErrorHint(String message) {
                    super.showErrorHint(message);
                    // A failed first page leaves page at 1. A failed later page rolls back, e.g. 3
                    // back to 2, so the next load-more retries page 3.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                protected void dismissLoading() {
                    super.dismissLoading();

                    // Stops the swipe spinner whenever the observer dismisses its loading state.
                    mSwRefresh.setRefreshing(false);
                }
            });
        } else {
            ApiRequest.getWikiFollowList(entryId, new BaseObserver(context, false) {
                @Override
                protected void onDataReceived(Object result) {
                    parseList((String) result);
                }

                protected void parseList(String result) {
                    // The follow-list reply is a JSON string parsed here. page stays 1 in this
                    // mode, so showData always replaces the rows.
                    List<WikiHotEntity> wikiHotEntities = JSON.parseArray(result, WikiHotEntity.class);
                    showData(wikiHotEntities);
                }

                @Override
                protected void dismissLoading() {
                    super.dismissLoading();

                    mSwRefresh.setRefreshing(false);
                }
            });
        }
    }

    private void showData(List<WikiHotEntity> wikiHotEntities) {
        // Page 1 replaces the data. A later page that is null or empty ends load-more; otherwise
        // its rows are appended and load-more is re-enabled.
        if (page == 1) {
            adapter.setNewData(wikiHotEntities);
        } else {
            if (wikiHotEntities == null || wikiHotEntities.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData((Collection<? extends WikiHotEntity>) wikiHotEntities);

                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }

        // The adapter is attached only once, on the first result, together with the no-data view.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(adapter);
            AppUtils.setNoDataView(adapter, mRcList);
        }
    }
}
