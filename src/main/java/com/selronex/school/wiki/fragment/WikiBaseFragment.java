/*
 * Abstract base for the wiki list screens: a pull-to-refresh RecyclerView whose rows come from an
 * adapter the subclass creates, filled by one of several ApiRequest calls chosen by list mode and
 * fragment type. lazyInit builds the list, sends the first request, wires the listeners, then
 * hands the adapter to the subclass. Each successful response's JSON goes to the subclass through
 * onDataLoaded, and showData puts parsed items into the list, replacing on page 1 and appending
 * after that. pageIndex is shared state: the listeners change it before a request, and the error
 * callbacks and showData read it.
 */
package com.selronex.school.wiki.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.bean.CertStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 维基
 * 类型:区块链/政策等/企业/大佬
 */
public abstract class WikiBaseFragment<T extends BaseEmdQuickAdapter<K, BaseViewHolder>, K> extends BaseFragment {

    /**
     * Type codes returned by getFragmentType; they choose the endpoint, the response key or the
     * follow-list type that loadData uses.
     */
    public static final int TYPE_BLOCKCHAIN = 1;
    public static final int TYPE_POLICY = 2;
    public static final int TYPE_COMPANY = 3;
    public static final int TYPE_BOSS = 4;

    // 1: paged list with load-more
    protected int listMode;
    /**
     * Set once in setupList from createAdapter and null before lazyInit runs, so the listeners and
     * callbacks depend on that order.
     */
    protected T adapter;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * One-based page number of the latest request; showData compares it with 1 to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // setupList must run first because loadData and setListeners read the listMode,
        // fragmentType and adapter it sets; only this first load passes isLoading true, while
        // refresh and load-more pass false.
        setupList();
        loadData(true);
        setListeners();
        bindAdapter(adapter);
    }


    /**
     * Cached from getFragmentType in setupList and read by the observers when their responses
     * arrive.
     */
    private int fragmentType;

    private void setupList() {
        listMode = getListMode();
        fragmentType = getFragmentType();
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        adapter = createAdapter();
        mRcList.setAdapter(adapter);
        // Load-more is enabled only in paged mode; any other mode shows one unpaged list.
        adapter.setEnableLoadMore(listMode == 1);
        AppUtils.setNoDataView(adapter, mRcList);
    }

    private void loadData(boolean isLoading) {
        if (listMode == 1) {
            if (fragmentType == TYPE_BOSS) {
                ApiRequest.getLecturerList(pageIndex, new BaseObserver<String>(getActivity(), isLoading) {
                    @Override
                    protected void onDataReceived(String entity) {
                        dispatchData(entity);
                    }

                    protected void dispatchData(String json) {
                        onDataLoaded(json);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        // Stops the pull-to-refresh spinner together with the observer's own
                        // loading state, so a swipe-started refresh stops spinning when this
                        // request finishes.
                        mSwRefresh.setRefreshing(false);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        // A failed page 1 leaves pageIndex at 1; a failed later page marks the
                        // footer failed and steps back, e.g. page 3 fails, pageIndex returns to 2,
                        // and the next load-more asks for page 3 again.
                        if (pageIndex != 1) {
                            adapter.loadMoreFail();
                            pageIndex--;
                        }
                    }
                });

                // In paged mode the boss list also requests certification status, whose result
                // goes to onCertStatus, which does nothing unless a subclass overrides it.
                ApiRequest.getCertStatus(new BaseObserver<CertStatus>(getActivity(), isLoading) {
                    @Override
                    protected void onDataReceived(CertStatus certStatus) {
                        onCertStatus(certStatus);
                    }
                });
            } else {
                ApiRequest.getWikiList(fragmentType, pageIndex, new BaseObserver<Map<String, String>>(getActivity(), isLoading) {
                    @Override
                    protected void onDataReceived(Map<String, String> entity) {
                        // The response map holds the list JSON under a per-type key; a type with
                        // no case leaves data as the empty string, which is still passed on.
                        String data = "";
                        switch (fragmentType) {
                            case TYPE_BLOCKCHAIN:
                                //区块链
                                data = entity.get("blockchains");
                                break;
                            case TYPE_POLICY:
                                //政策
                                data = entity.get("policys");
                                break;
                            case TYPE_COMPANY:
                                //企业
                                data = entity.get("companys");
                                break;
                            case TYPE_BOSS:
                                //大佬
                                data = entity.get("bosses");
                                break;
                        }
                        onDataLoaded(data);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        mSwRefresh.setRefreshing(false);
                    }

                    @Override
                    protected void showErrorHint(String message) {
                        super.showErrorHint(message);
                        if (pageIndex != 1) {
                            adapter.loadMoreFail();
                            pageIndex--;
                        }
                    }
                });
            }
        } else {
            // No error hook is overridden in this mode, and pageIndex is only ever reset to 1
            // here, so showData always replaces the list.
            if (fragmentType == TYPE_BOSS) {
                //大佬
                ApiRequest.getFollowListRaw(new BaseObserver<String>(getActivity(), isLoading) {
                    @Override
                    protected void onDataReceived(String entity) {
                        dispatchData(entity);
                    }

                    protected void dispatchData(String json) {
                        onDataLoaded(json);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        mSwRefresh.setRefreshing(false);
                    }
                });
            } else {
                // An unmatched type leaves type as "" and still calls getWikiFollowList with it.
                String type = "";
                switch (fragmentType) {
                    case TYPE_BLOCKCHAIN:
                        //区块链
                        type = "blockchain";
                        break;
                    case TYPE_POLICY:
                        //政策
                        type = "policy";
                        break;
                    case TYPE_COMPANY:
                        //企业
                        type = "company";
                        break;
                }

                ApiRequest.getWikiFollowList(type, new BaseObserver<String>(getActivity(), isLoading) {
                    @Override
                    protected void onDataReceived(String entity) {
                        dispatchData(entity);
                    }

                    protected void dispatchData(String json) {
                        onDataLoaded(json);
                    }

                    @Override
                    protected void dismissLoading() {
                        super.dismissLoading();
                        mSwRefresh.setRefreshing(false);
                    }
                });
            }
        }
    }

    protected void setListeners() {
        if (listMode == 1) {
            // Registered only in paged mode. Each request moves pageIndex forward before loading,
            // e.g. from 2 to 3, and a failed request moves it back.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex++;
                    loadData(false);
                }
            }, mRcList);
        }

        // Swipe refresh resets to page 1 in both modes, so the response replaces the list rather
        // than appending to it.
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(false);
            }
        });
    }

    /**
     * 显示数据：第一页替换，之后追加
     *
     * @param list
     */
    public void showData(List<K> list) {
        // Page 1 always replaces the list, including with an empty or null list. Later pages
        // append, and an empty or null later page goes to adapter.loadMoreEnd().
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            if (list == null || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                // The cast selects addData's collection overload; the load-more footer is then
                // completed and load-more re-enabled for the next page.
                adapter.addData((Collection<K>) list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Resets to page 1 as a swipe refresh does, so a refresh through this hook replaces the
        // list.
        pageIndex = 1;
        loadData(false);
    }

    /**
     * Called last in lazyInit, after the adapter is attached to the list and the listeners are
     * set.
     */
    protected abstract void bindAdapter(T adapter);

    protected abstract T createAdapter();

    /**
     * A return of 1 selects paged mode with load-more; any other value selects the follow-list
     * requests.
     */
    protected abstract int getListMode();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListMarker {
    }

    /**
     * Expected to return one of the TYPE_ constants; in follow mode TYPE_BOSS uses the raw follow
     * list and the other types map to a type string.
     */
    protected abstract int getFragmentType();

    protected void onCertStatus(CertStatus certStatus) {
        //nothing
    }

    /**
     * Receives the JSON of each successful list response: the whole body for the boss and follow
     * requests, or the string under the type's key for other paged types.
     */
    protected abstract void onDataLoaded(String json);

    @Override
    protected int getLayoutId() {
        // This layout must contain sw_refresh and rc_list, which the binding looks up as required
        // views.
        return R.layout.item_refresh_list;
    }
}
