/*
 * Drives the policy list page: a refresh layout around a RecyclerView. Paging works as on the news
 * page. A shared counter starts at 1 on refresh and rises on load-more. showPolicies replaces,
 * appends or ends the list according to that counter, and a failed later page rolls the counter
 * back. The row buttons start server calls that change the row in place. Sharing needs the
 * activity passed through setActivity.
 */
package com.selronex.school.wiki.policy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selronex.school.R;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the policy page of PolicyActivity (an item_refresh_list): paged policy files with
 * pull-to-refresh and load-more. A tap opens the file; like, share and collect act on the row.
 */
public class PolicyListPresenter {

    private BaseViewHolder holder;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PolicyAdapter adapter;
    /**
     * The screen that shares go out from.
     */
    private Activity activity;

    /**
     * 1-based. Page 1 replaces the list, and later pages append to it.
     */
    private int page;

    public PolicyListPresenter(BaseViewHolder holder) {
        this.holder = holder;
        initView();
        bindListeners();
        // This runs last because a response touches refreshLayout and adapter, which must already
        // exist.
        refresh();
    }

    /**
     * Has to be called before any share tap; until then, activity is null when share runs.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        page = 1;
        requestPage();
    }

    private void initView() {
        refreshLayout = holder.getView(R.id.sw_refresh);
        recyclerView = holder.getView(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        adapter = new PolicyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, recyclerView);
    }

    private void requestPage() {
        // The page counter is read again when the response arrives, so the branches below act on
        // its value at that moment.
        ApiRequest.getHomeInfoList(PolicyActivity.TYPE_POLICY, page,
                new BaseObserver<List<HomeInfoEntity>>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(List<HomeInfoEntity> data) {
                        showPolicies(data);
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
                        // Only a later page is rolled back. For example, if page 4 fails, page
                        // returns to 3, and the next load-more asks for 4 again. A failure on page
                        // 1 leaves the list as it was.
                        if (page != 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showPolicies(List<HomeInfoEntity> result) {
        // Page 1 always replaces the data, even with a null or empty result.
        if (page == 1) {
            adapter.setNewData(result);
        } else if (result == null || result.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(result);
            adapter.loadMoreComplete();
        }
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Context context = holder.itemView.getContext();
                HomeInfoEntity entity = adapter.getData().get(position);
                // The row's file url and title go to the file screen.
                context.startActivity(IntentRouter.getPolicyFileIntent(context,
                        entity.getFileUrl(), entity.getInfoTitle()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Ids other than these three fall through and do nothing.
                switch (view.getId()) {
                    case R.id.ll_like:
                        toggleLike(position);
                        break;
                    case R.id.ll_share:
                        share(position);
                        break;
                    case R.id.ll_collect:
                        toggleCollect(position);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the response is handled as the new
                // page.
                page++;
                requestPage();
            }
        }, recyclerView);
    }

    /**
     * Like and collect change the row only after the server answers.
     */
    private void toggleLike(int position) {
        HomeInfoEntity entity = adapter.getData().get(position);
        // The request carries the negated current state, so an unliked row asks to like it.
        ApiRequest.likeNews(entity.getInfoId(), !entity.isYouLike(),
                new BaseObserver<String>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(String data) {
                        // The flag is flipped first, so the count follows the new state. For
                        // example, youLike false with likeNum 5 becomes true with likeNum 6, and
                        // the reverse step turns 6 back into 5.
                        entity.setYouLike(!entity.isYouLike());
                        entity.setLikeNum(entity.getLikeNum() + (entity.isYouLike() ? 1 : -1));
                        // Only the changed row is redrawn, not the whole list.
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    private void toggleCollect(int position) {
        HomeInfoEntity entity = adapter.getData().get(position);
        // Like toggleLike, this sends the negated state and flips the local flag only on success.
        // No count is kept for collects.
        ApiRequest.collectNews(entity.getInfoId(), !entity.isYouCollect(),
                new BaseObserver<String>(holder.itemView.getContext(), false) {
                    @Override
                    protected void onDataReceived(String data) {
                        entity.setYouCollect(!entity.isYouCollect());
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * Shares the file link; the share is reported to the server when it starts.
     */
    private void share(int position) {
        HomeInfoEntity entity = adapter.getData().get(position);
        // The image defaults to an empty string when the row has none.
        String img = "";
        if (!TextUtils.isEmpty(entity.getShowImgs())) {
            // showImgs is a comma-separated list. The first entry becomes the share image, so
            // "a.jpg,b.jpg" gives "a.jpg".
            String[] split = entity.getShowImgs().split(",");
            img = split.length > 0 ? split[0] : "";
        }
        // The share link is the file url itself, not a page about it.
        AppUtils.shareWeb(activity, entity.getInfoTitle(), entity.getInfoIntro(), img,
                entity.getFileUrl(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The share is reported when it starts, so a share the user later cancels
                        // has still been counted. The reply is not used.
                        ApiRequest.shareNews(entity.getInfoId(), new DataObserver<>(activity, false));
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
    }
}
