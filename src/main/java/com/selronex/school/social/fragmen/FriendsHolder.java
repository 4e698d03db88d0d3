/*
 * Drives the friends feed: a pull-to-refresh list of posts, loaded page by page from the server,
 * with a horizontal strip of circles as its header. init builds both lists, requests page 1 and
 * wires the listeners. Every load goes through loadData, whose result handleData parses into
 * content and circle entries. The page field is shared state: refresh and pull-to-refresh reset it
 * to 1, load-more increments it, and a failed later page rolls it back. A LoginEvent reloads from
 * page 1, and taps on parts of a post open screens, like the post or share it.
 */
package com.selronex.school.social.fragmen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.SocialCircleAdapter;
import com.selronex.school.social.adapter.SocialContentAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.entry.EntryItemDecoration;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsHolder extends BindableView implements UMShareListener {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindString(R.string.jump_key)
    String mJumpString;
    /**
     * handleData treats 1 as a full reload and any higher value as a page to append.
     */
    private int page = 1;
    private SocialContentAdapter contentAdapter;
    private SocialCircleAdapter circleAdapter;
    /**
     * Sharing and image transitions receive this field, and it stays null until setActivity is
     * called.
     */
    private Activity activity; //用于分享功能

    @Override
    protected View createView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.item_refresh_list,
            container,
            false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void init() {
        // The holder registers here and registers again on attach only if it is not already
        // registered, because EventBus throws when the same subscriber registers twice. Detaching
        // unregisters it, so LoginEvents stop arriving while the list is off screen.
        EventBus.getDefault().register(this);
        mRcList.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(FriendsHolder.this)) {
                    EventBus.getDefault().register(FriendsHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(FriendsHolder.this);
            }
        });
        // The adapters must exist before refresh and bindListeners use them.
        initCircleList();
        refresh();
        bindListeners();
    }

    private void initCircleList() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout only serves to find its inner RecyclerView; that RecyclerView, not
        // the whole layout, becomes the header of the content list.
        View headView = inflater.inflate(R.layout.item_list, null);
        RecyclerView circleRcList = headView.findViewById(R.id.rc_list);
        circleRcList.setLayoutManager(new LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,
            false));
        circleRcList.addItemDecoration(new EmptyLastItemDecoration(0));
        circleRcList.addItemDecoration(new EmptyFirstItemDecoration(0));
        circleRcList.addItemDecoration(new MasterItemDecoration(6));
        circleAdapter = new SocialCircleAdapter(R.layout.social_circle_item, new ArrayList<>());
        circleRcList.setAdapter(circleAdapter);
        mRcList.addItemDecoration(new EntryItemDecoration(0,
            5.0f,
            context.getResources()
                .getColor(R.color.line), 1));
        mRcList.setLayoutManager(new LinearLayoutManager(context));
        contentAdapter = new SocialContentAdapter(new ArrayList<>());
        // the horizontal circle list sits above the content list
        contentAdapter.addHeaderView(circleRcList);
        // Keeps the circle header visible while the content list is empty.
        contentAdapter.setHeaderAndEmpty(true);
    }

    /**
     * Passes true for the loading flag; this path runs on init and after a LoginEvent.
     */
    private void refresh() {
        page = 1;
        loadData(true);
    }

    private void bindListeners() {
        circleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialCircleEntry entry =
                    (SocialCircleEntry) adapter.getData().get(position);
                context.startActivity(IntentRouter.getCircleIntent(context, entry.getGroupId()));
            }
        });
        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FriendsHolder.this.onItemChildClick(adapter, view, position);
            }
        });
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialContentEntry entry =
                    (SocialContentEntry) adapter.getData().get(position);
                context.startActivity(IntentRouter.getSocialContentIntent(context,
                    entry.getContentId()));
            }
        });
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at the first page but passes false for the loading
                // flag, unlike refresh.
                page = 1;
                loadData(false);
            }
        });
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request and showErrorHint undoes it on
                // failure. For example, if page 3 fails the field drops back to 2, so the next
                // load-more asks for 3 again.
                page += 1;
                loadData(false);
            }
        }, mRcList);
    }

    private void loadData(boolean loading) {
        // The callbacks read the page field when the response arrives, not the page that was
        // requested, so handleData decides between reload and append from the current value.
        ApiRequest.getFriendList(page, new BaseObserver<Map<String, String>>(context, loading) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                handleData(map);
            }
            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // A first-page failure keeps page at 1 and leaves the current list as it is; only
                // later pages report loadMoreFail.
                if (page > 1) {
                    page -= 1;
                    contentAdapter.loadMoreFail();
                }
            }
            @Override
            protected void dismissLoading() {
                // Stops the swipe spinner whenever the observer dismisses loading, whichever way
                // the request started.
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    /**
     * Parses "contents" on every page and "groups" only on page 1. Page 1 replaces the content
     * list and the circle list only when their arrays are non-empty, so an empty or missing first
     * page keeps the old data. A later page with no entries ends load-more; otherwise its entries
     * are appended and load-more is enabled again.
     */
    private void handleData(Map<String, String> map) {
        List<SocialContentEntry> contentEntries = JSON.parseArray(map.get("contents"),
            SocialContentEntry.class);
        if (page == 1) {
            if (contentEntries != null && contentEntries.size() != 0) {
                contentAdapter.setNewData(contentEntries);
            }
            List<SocialCircleEntry> circleList = JSON.parseArray(map.get("groups"),
                SocialCircleEntry.class);
            if (circleList != null && circleList.size() != 0) {
                circleAdapter.setNewData(circleList);
            }
        } else if (contentEntries == null || contentEntries.size() == 0) {
            contentAdapter.loadMoreEnd();
        } else {
            contentAdapter.addData(contentEntries);
            contentAdapter.notifyDataSetChanged();
            contentAdapter.loadMoreComplete();
            contentAdapter.setEnableLoadMore(true);
        }
        // The content list gets its adapter only on the first successful response, so neither
        // posts nor the circle header show before then; setNoDataView is applied once, at that
        // point.
        if (mRcList.getAdapter() == null) {
            mRcList.setAdapter(contentAdapter);
            AppUtils.setNoDataView(circleAdapter, mRcList);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SocialContentEntry entry =
                (SocialContentEntry) adapter.getData().get(position);
        SocialCircleEntry circleEntry = entry.getGroup();
        OtherEntity otherEntity = entry.getAuthor();
        // Image URLs are collected in post order on every child click, so iv_one, iv_two and
        // iv_three open the viewer at index 0, 1 and 2 of the same list.
        ArrayList<String> imgs = new ArrayList<>();
        List<SocialImgEntity> entities = entry.getImgs();
        if (entities != null && entities.size() != 0) {
            for (SocialImgEntity entity : entities) {
                imgs.add(entity.getImgUrl());
            }
        }
        switch (view.getId()) {
            case R.id.ll_like:
                // Sends the opposite of the current like state; the local entry changes only after
                // the server answers.
                ApiRequest.likeGroupContent(entry.getContentId(), !entry.isYouLike(),
                        new BaseObserver<String>(context, false) {
                    @Override
                    protected void onDataReceived(String s) {
                        updateLike(s);
                    }

                    protected void updateLike(String s) {
                        entry.setYouLike(!entry.isYouLike());
                        // Runs after the flag flip, so the count follows the new state: not liked
                        // with 3 likes becomes liked with 4, and liked with 4 becomes not liked
                        // with 3.
                        entry.setLikeNum(entry.getLikeNum() + (entry.isYouLike() ? 1 : -1));
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.ll_share:
                // The first image becomes the share thumbnail, or an empty string when the post
                // has no images.
                String imgUrl = imgs.size() == 0 ? "" : imgs.get(0) ;
                UserEntity user = UserManager.getInstance().getUser();
                // The share link carries the post id and the current user's nickname. The holder
                // itself is passed as the share listener, and its four callbacks do nothing.
                String csUrl = String.format(
                        "http://app.edu.example/edu-h5/circleShare.html?id=%1$s&nickName=%2$s",
                        entry.getContentId(), user.getNickName());
                AppUtils.shareWeb(activity, "分享一条" + otherEntity.getNickName() + "的圈子动态",
                        entry.getShowContent(), imgUrl, csUrl, this);
                break;
            case R.id.ll_comment:
                context.startActivity(IntentRouter.getSocialContentIntent(context,
                        entry.getContentId()));
                break;
            case R.id.iv_img:
                context.startActivity(IntentRouter.getOtherUserIntent(context, otherEntity.getUserId()));
                break;
            case R.id.tv_circle:
                context.startActivity(IntentRouter.getCircleIntent(context, circleEntry.getGroupId()));
                break;
            case R.id.iv_one:
                IntentRouter.startImageTransition(activity, 0, mJumpString, view,
                        imgs, 16);
                break;
            case R.id.iv_two:
                IntentRouter.startImageTransition(activity, 1, mJumpString, view,
                        imgs, 16);
                break;
            case R.id.iv_three:
                IntentRouter.startImageTransition(activity, 2, mJumpString, view,
                        imgs, 16);
                break;
        }
    }

    /**
     * Reloads from page 1 on the main thread, including for LoginEvents posted elsewhere, such as
     * by StudentsHolder after a follow change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        refresh();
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

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
}
