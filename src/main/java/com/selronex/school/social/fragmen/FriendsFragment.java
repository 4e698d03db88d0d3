/*
 * Shows a social feed: a horizontal row of circles sits as the header of a vertical, paged list of
 * posts, and both are filled from one friend-list request. initViews builds both lists, loads page
 * one, then wires clicks, pull-to-refresh and scroll-to-load-more. Every load goes through
 * loadContents, which sends the shared pageNum counter and passes the reply to handleContents.
 * Page one replaces posts and circles, while later pages append posts. Taps on parts of a post
 * open a profile, an image viewer, the post or its circle, toggle a like, or start a web share
 * with the fragment as the share listener.
 */
package com.selronex.school.social.fragmen;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.SocialCircleAdapter;
import com.selronex.school.social.adapter.SocialContentAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.entry.EntryItemDecoration;
import com.selronex.school.wiki.master.MasterItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社交圈
 */

public class FriendsFragment extends BaseFragment implements UMShareListener {
    /**
     * Key passed with each image transition launched from a post's pictures; it is read from a
     * string resource when the views are bound.
     */
    @BindString(R.string.jump_key)
    String mJumpString;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * Page requested by the next loadContents call. Page 1 is the only one whose reply also
     * refreshes the circle row; the value is reset on refresh, raised on load-more and lowered on
     * a failed load-more.
     */
    private int pageNum = 1;
    private SocialCircleAdapter circleAdapter;
    /**
     * Post adapter; it owns the circle header, the load-more footer and the data that click
     * handlers read by position.
     */
    private SocialContentAdapter contentAdapter;

    /**
     * The adapters are created before the first request because its reply writes into them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initCircleList();
        loadFirstPage();
        bindListeners();
    }

    private void initCircleList() {
        // 设置圈子列表的相关属性
        View circleHeaderLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_list, null);
        RecyclerView rcCircle = circleHeaderLayout.findViewById(R.id.rc_list);
        rcCircle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcCircle.addItemDecoration(new EmptyLastItemDecoration(0));
        rcCircle.addItemDecoration(new EmptyFirstItemDecoration(0));
        rcCircle.addItemDecoration(new MasterItemDecoration(6));
        circleAdapter = new SocialCircleAdapter(R.layout.social_circle_item, new ArrayList<>());
        rcCircle.setAdapter(circleAdapter);

        // 设置内容列表的相关属性
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EntryItemDecoration(0, 5.0f, getResources().getColor(R.color.line)));
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentAdapter = new SocialContentAdapter(new ArrayList<>());
        // As a header, the circle row scrolls together with the posts.
        contentAdapter.addHeaderView(rcCircle);
        mRcList.setAdapter(contentAdapter);
        // Keeps the header visible while the post list shows its empty view, so the circles stay
        // reachable when there are no posts.
        contentAdapter.setHeaderAndEmpty(true);

        AppUtils.setNoDataView(circleAdapter, mRcList);
    }

    /***
     * 加载第一页数据，包含圈子
     */
    private void loadFirstPage() {
        // Forcing page 1 makes handleContents take the branch that replaces posts and circles;
        // this load shows a progress indicator.
        pageNum = 1;
        loadContents(true);
    }

    /***
     * 绑定监听器
     */
    private void bindListeners() {
        // 设置圈子列表的Item点击事件
        circleAdapter.setOnItemClickListener((adapter, view, position) -> {
            SocialCircleEntry circleEntry = (SocialCircleEntry) adapter.getData().get(position);
            startActivity(IntentRouter.getCircleIntent(getActivity(), circleEntry.getGroupId()));
        });

        // 设置内容列表的子View点击事件
        contentAdapter.setOnItemChildClickListener(this::onContentChildClick);

        // 设置内容列表的Item点击事件
        contentAdapter.setOnItemClickListener((adapter, view, position) -> {
            SocialContentEntry contentEntry = (SocialContentEntry) adapter.getData().get(position);
            startActivity(IntentRouter.getSocialContentIntent(getActivity(), contentEntry.getContentId()));
        });

        // 下拉刷新
        mSwRefresh.setOnRefreshListener(() -> {
            // The refresh restarts at page 1 without the progress indicator, since the swipe
            // spinner already shows activity.
            pageNum = 1;
            loadContents(false);
        });

        // 上拉加载
        contentAdapter.setOnLoadMoreListener(() -> {
            // The counter is incremented before the request goes out. If the request fails, the
            // counter is moved back.
            pageNum++;
            loadContents(false);
        }, mRcList);
    }

    /***
     * 加载内容数据
     */
    private void loadContents(boolean displayProgress) {
        // The observer sends a reply to handleContents, sends a failure to the rollback below, and
        // resets the spinner when loading ends.
        ApiRequest.getFriendList(pageNum, new BaseObserver<Map<String, String>>(getActivity(), displayProgress) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                handleContents(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only load-more requests are rolled back. After pages 1 and 2 are loaded, a
                // scroll asks for page 3; if that fails, pageNum returns to 2 and the footer shows
                // the failure, so the next scroll retries page 3. A failed first page or refresh
                // leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    contentAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                // Stops the pull-to-refresh spinner whichever path started the request.
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    /***
     * 处理返回的内容数据
     */
    private void handleContents(Map<String, String> data) {
        // Posts and circles arrive as JSON array strings under these keys; a missing key parses to
        // null, which the checks below treat like an empty list.
        List<SocialContentEntry> contentEntryList = JSON.parseArray(
                data.get("contents"), SocialContentEntry.class);

        // Each list is replaced only when its parsed result is non-empty, so an empty reply keeps
        // what was already shown. Circles are read only from first-page replies.
        if (pageNum == 1) {// 第一页
            // 处理内容
            if (contentEntryList != null && contentEntryList.size() != 0) {
                contentAdapter.setNewData(contentEntryList);
            }

            // 处理圈子
            List<SocialCircleEntry> circleEntryList = JSON.parseArray(
                    data.get("groups"), SocialCircleEntry.class);
            if (circleEntryList != null && circleEntryList.size() != 0) {
                circleAdapter.setNewData(circleEntryList);
            }
        } else {// 加载更多
            // An empty later page ends loading so the footer stops asking; otherwise the posts are
            // appended and load-more is re-armed.
            if (contentEntryList == null || contentEntryList.size() == 0) {
                contentAdapter.loadMoreEnd();
            } else {
                contentAdapter.addData(contentEntryList);
                contentAdapter.notifyDataSetChanged();
                contentAdapter.loadMoreComplete();
                contentAdapter.setEnableLoadMore(true);
            }
        }
    }

    /***
     * 内容列表点击事件
     */
    private void onContentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These are shared by every clickable child: the tapped post, its circle, its author, and
        // its image URLs in listed order, which stay empty when the post has no images.
        SocialContentEntry contentEntry = (SocialContentEntry) adapter.getData().get(position);
        SocialCircleEntry circleEntry = contentEntry.getGroup();
        OtherEntity otherEntity = contentEntry.getAuthor();
        ArrayList<String> imgUrls = new ArrayList<>();
        List<SocialImgEntity> imgEntities = contentEntry.getImgs();
        if (imgEntities != null && imgEntities.size() != 0) {
            for (SocialImgEntity imgEntity : imgEntities) {
                imgUrls.add(imgEntity.getImgUrl());
            }
        }

        switch (view.getId()) {
            case R.id.iv_img:
                startActivity(IntentRouter.getOtherUserIntent(getActivity(), otherEntity.getUserId()));
                break;
            case R.id.iv_one:
                // Each image slot passes its own index into the URL list so the viewer opens at
                // that picture: iv_one uses 0, iv_two uses 1 and iv_three uses 2.
                IntentRouter.startImageTransition(getActivity(), 0, mJumpString, view, imgUrls, 16);
                break;
            case R.id.iv_two:
                IntentRouter.startImageTransition(getActivity(), 1, mJumpString, view, imgUrls, 16);
                break;
            case R.id.iv_three:
                IntentRouter.startImageTransition(getActivity(), 2, mJumpString, view, imgUrls, 16);
                break;
            case R.id.ll_like:// 点赞
                // The request asks for the opposite of the current like state; the local state
                // changes only after the reply arrives.
                ApiRequest.likeGroupContent(contentEntry.getContentId(),
                        !contentEntry.isYouLike(), new BaseObserver(getActivity(), false) {
                            @Override
                            protected void onDataReceived(Object data) {
                                updateLike((String) data);
                            }

                            protected void updateLike(String data) {
                                contentEntry.setYouLike(!contentEntry.isYouLike());    // 更新点赞数据
                                // This runs after the flag flip, so the count follows the new
                                // state: an unliked post with 3 likes becomes liked with 4, and
                                // unliking it from 4 gives 3.
                                contentEntry.setLikeNum(contentEntry.getLikeNum() + (contentEntry.isYouLike() ? 1 : -1));
                                adapter.notifyDataSetChanged();
                            }
                        });
                break;
            case R.id.ll_comment:
                startActivity(IntentRouter.getSocialContentIntent(getActivity(), contentEntry.getContentId()));
                break;
            case R.id.ll_share:
                // The first image, if there is one, becomes the share thumbnail; a text-only post
                // shares with an empty logo.
                String shareLogo = imgUrls.size() == 0 ? "" : imgUrls.get(0);
                UserEntity userEntity = UserManager.getInstance().getUser();
                // The share link carries the post id and the current user's nickname; the fragment
                // itself is passed as the listener for the share result.
                String url = String.format("http://share.example/h5-0.2/circleShare.html?id=%1$s&nickName=%2$s",
                        contentEntry.getContentId(), userEntity.getNickName());
                AppUtils.shareWeb(getActivity(), "分享一条" + otherEntity.getNickName() + "的圈子动态",
                        contentEntry.getShowContent(), shareLogo, url, this);
                break;
            case R.id.tv_circle:
                // Uses the circle attached to the post, not the header row.
                startActivity(IntentRouter.getCircleIntent(getActivity(), circleEntry.getGroupId()));
                break;
        }
    }

    /***
     * 及时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only marks the fragment as stale. The actual reload happens later through refreshData().
        needReload = true;
    }

    /**
     * Restarts from page 1 with the progress indicator, reloading both posts and circles.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        loadFirstPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_list;
    }

    /**
     * Share outcomes are accepted and ignored.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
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
}
