/*
 * Shows a paged, pull-to-refresh list of users fetched with getBestGroupList. Tapping a user opens
 * their profile, and tapping a child view toggles following. init sets up the list and its
 * EventBus registration, loads page 1 and wires the listeners. Results pass through handleData,
 * which replaces the list on page 1 and appends on later pages. The page field is shared by
 * refresh, swipe and load-more, and a LoginEvent from any source, including this holder's own
 * follow changes, reloads from page 1.
 */
package com.selronex.school.social.fragmen;

import android.app.Activity;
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
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.StudentsAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentsHolder extends BindableView {
    private StudentsAdapter adapter;
    /**
     * Starts at 0 until init's refresh sets it to 1.
     */
    private int page;
    
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    /**
     * getActivity returns this field for the layout manager, the observers and the intents; it
     * stays null until setActivity is called, and init already hands it to the layout manager.
     */
    private Activity activity;
    
    @Override
    protected View createView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.item_refresh_list,
            container,
            false);
    }

    @Override
    protected void init() {
        initRecycler();
        refresh();
        bindListeners();
    }
    
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initRecycler() {
        // The holder registers now and registers again on attach only if it is not already
        // registered, since EventBus rejects a second registration. It unregisters on detach.
        EventBus.getDefault().register(this);
        mRcList.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(StudentsHolder.this)) {
                    EventBus.getDefault().register(StudentsHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(StudentsHolder.this);
            }
        });
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StudentsAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
    }

    private void refresh() {
        page = 1;
        loadData(true);
    }

    private void bindListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; showErrorHint rolls it back, so a failed page is
                // retried on the next load-more.
                page += 1;
                loadData(false);
            }
        },mRcList);
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtherEntity entity = (OtherEntity) adapter.getData().get(position);
                context.startActivity(IntentRouter.getOtherUserIntent(getActivity(), entity.getUserId()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OtherEntity other = (OtherEntity) adapter.getData().get(position);
                // Requests the opposite follow state; the local flag flips only when the server
                // answers.
                ApiRequest.followUser(other.getUserId(), !other.isYouFollow(),
                        new BaseObserver(getActivity(), false) {
                    @Override
                    protected void onDataReceived(Object o) {
                        onFollowUpdated((String) o);
                    }

                    protected void onFollowUpdated(String s) {
                        other.setYouFollow(!other.isYouFollow());
                        adapter.notifyDataSetChanged();
                        // Posting a LoginEvent makes every registered holder, this one included,
                        // reload from page 1, so follow state shown in other lists is refreshed
                        // too.
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
            }
        });
    }

    private void loadData(boolean loading) {
        ApiRequest.getBestGroupList(page, new BaseObserver<Map<String, String>>(getActivity(), loading) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                handleData(map);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                if (page > 1) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    private void handleData(Map<String, String> map) {
        List<OtherEntity> entities = JSON.parseArray(map.get("users"),
            OtherEntity.class);
        // Page 1 hands the parsed result straight to setNewData even when it is empty or null,
        // unlike FriendsHolder, and returns before the load-more logic.
        if (page == 1) {
            adapter.setNewData(entities);
            return;
        }
        // A later page with no users ends load-more; otherwise the users are appended and
        // load-more continues.
        if (entities == null || entities.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(entities);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        refresh();
    }
}
