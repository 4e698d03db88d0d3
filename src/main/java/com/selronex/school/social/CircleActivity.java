/*
 * Shows one circle's page and keeps its post list paged. initData reads the circle id, builds the
 * list, loads page 1 with a loading indicator and then wires the listeners. Every load goes
 * through loadData with the shared page counter: page 1 refills the header and replaces the list,
 * later pages append to it or end paging, and failed later pages roll the counter back. Clicks on
 * the follow and edit buttons pass through ClickAspect into onClickBody. A LoginEvent only flags
 * the page for reload, and refreshData reloads it from page 1.
 */
package com.selronex.school.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.click.library.aspect.ClickAspect;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.SocialContentAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One circle's page: its cover, name and follow button above the circle's posts, paged through
 * "group/home.do". The edit button opens the same popup as the social tab, and both entries write
 * into this circle.
 */
public class CircleActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindString(R.string.jump_key)
    String mJumpString;

    /**
     * Read from the intent in initView and sent with every page load and follow request, so
     * initView must run before the first load.
     */
    String groupId;
    /**
     * Mirrors the server's follow flag from page 1 and afterwards changes only when a follow
     * request succeeds.
     */
    private boolean following;
    /**
     * One-based page number, shared by refresh, load-more and the error rollback in loadData.
     */
    private int page;
    private SocialContentAdapter contentAdapter;
    /**
     * Built on the first edit click and reused after that, so it is null until then.
     */
    PopupWindow editPopup;

    /**
     * The circle id travels under "KEY1", which initView reads back.
     */
    public static Intent newIntent(Context context, String groupId) {
        Intent intent = new Intent(context, CircleActivity.class);
        intent.putExtra("KEY1", groupId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must come first because it sets groupId and creates contentAdapter, and both the load
        // and the listeners use them.
        initView();
        loadFirstPage(true);
        bindListeners();
    }

    private void initView() {
        initToolbar(true);
        groupId = getIntent().getStringExtra("KEY1");
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        contentAdapter = new SocialContentAdapter(new ArrayList<>());
        mRcList.setAdapter(contentAdapter);
        AppUtils.setNoDataView(contentAdapter, mRcList);
    }

    private void loadFirstPage(boolean loading) {
        // Resetting to 1 makes bindData rebind the header and replace the list rather than append.
        page = 1;
        loadData(loading);
    }

    /**
     * "group" holds the circle and "contents" the page of posts, each as a JSON string.
     */
    private void loadData(boolean loading) {
        // The loading flag is true only for the first load from initData; pull-to-refresh,
        // load-more and refreshData pass false.
        ApiRequest.getGroupHome(groupId, page, new BaseObserver<Map<String, String>>(this, loading) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindData(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only load-more failures are undone: if page 3 fails, page goes back to 2, so the
                // next scroll asks for page 3 again. A failed page 1 leaves the list unchanged.
                if (page > 1) {
                    page--;
                    contentAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Also stops the pull-to-refresh spinner whenever the observer ends its loading
                // state.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void bindData(Map<String, String> data) {
        // The circle header comes only with the first page and is ignored on later pages.
        if (page == 1) {
            SocialCircleEntry group = JSON.parseObject(data.get("group"), SocialCircleEntry.class);
            if (group != null) {
                mTvTitle.setText(group.getGroupName());
                mTvName.setText(group.getGroupName());
                ImageLoader.loadImage(group.getGroupCover(), mIvCover);
                following = group.isYouFollow();
                AppUtils.setFocusState(this, mTvFocus, following);
            }
        }
        List<SocialContentEntry> contents = JSON.parseArray(data.get("contents"), SocialContentEntry.class);
        if (page == 1) {
            // The first page replaces everything, including on refresh, so earlier pages are
            // dropped.
            contentAdapter.setNewData(contents);
        } else if (contents == null || contents.size() == 0) {
            contentAdapter.loadMoreEnd();
        } else {
            contentAdapter.addData(contents);
            contentAdapter.loadMoreComplete();
        }
    }

    private void bindListeners() {
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage(false);
            }
        });
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; showErrorHint in loadData decrements it again if
                // the request fails.
                page++;
                loadData(false);
            }
        }, mRcList);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialContentEntry entry = (SocialContentEntry) adapter.getData().get(position);
                startActivity(IntentRouter.getSocialContentIntent(CircleActivity.this, entry.getContentId()));
            }
        });
        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onContentChildClick(adapter, view, position);
            }
        });
    }

    private void onContentChildClick(BaseQuickAdapter adapter, View view, int position) {
        SocialContentEntry entry = (SocialContentEntry) adapter.getData().get(position);
        OtherEntity author = entry.getAuthor();
        // Collected before the switch because the three image cases and the share case all use it.
        // It stays empty when the post has no images.
        ArrayList<String> imgs = new ArrayList<>();
        List<SocialImgEntity> entities = entry.getImgs();
        if (entities != null) {
            for (SocialImgEntity entity : entities) {
                imgs.add(entity.getImgUrl());
            }
        }
        switch (view.getId()) {
            case R.id.ll_like:
                // Sends the desired state, the opposite of the current one, and changes the entry
                // only after success. For example, a liked post with 10 likes becomes unliked with
                // 9.
                ApiRequest.likeGroupContent(entry.getContentId(), !entry.isYouLike(), new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String data) {
                        entry.setYouLike(!entry.isYouLike());
                        entry.setLikeNum(entry.getLikeNum() + (entry.isYouLike() ? 1 : -1));
                        // Redraws the whole list rather than only the changed row.
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.ll_comment:
                startActivity(IntentRouter.getSocialContentIntent(this, entry.getContentId()));
                break;
            case R.id.iv_img:
                if (author != null) {
                    startActivity(IntentRouter.getOtherUserIntent(this, author.getUserId()));
                }
                break;
            case R.id.iv_one:
                // The index, 0 to 2, picks which entry of imgs the viewer opens on. The tapped
                // view and mJumpString drive the shared-element transition.
                IntentRouter.startImageTransition(this, 0, mJumpString, view, imgs, 16);
                break;
            case R.id.iv_two:
                IntentRouter.startImageTransition(this, 1, mJumpString, view, imgs, 16);
                break;
            case R.id.iv_three:
                IntentRouter.startImageTransition(this, 2, mJumpString, view, imgs, 16);
                break;
            case R.id.ll_share:
                String url = String.format("http://share.example/h5-0.2/circleShare.html?id=%1$s&nickName=%2$s",
                        entry.getContentId(), UserManager.getInstance().getUser().getNickName());
                // Uses an empty author name when the author is missing, and the first image as the
                // thumbnail, or an empty string when there are no images.
                AppUtils.shareWeb(this, "分享一条" + (author == null ? "" : author.getNickName()) + "的圈子动态",
                        entry.getShowContent(), imgs.size() == 0 ? "" : imgs.get(0), url, null);
                break;
            case R.id.tv_circle:
                // Opens the post's own circle, which can be this same circle; that starts another
                // instance of this page.
                startActivity(IntentRouter.getCircleIntent(this, entry.getGroup().getGroupId()));
                break;
        }
    }

    @OnClick({R.id.tv_focus, R.id.iv_edit})
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click does not run directly: a join point for onClick(View) is wrapped with this
            // activity and the view, then handed to ClickAspect's around advice, which reaches
            // onClickBody through CircleActivityClickAdvice.
            ClickAspect.aspectOf().aroundClick(new CircleActivityClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave onClick unchanged, without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The click body, run by the aspect through CircleActivityClickAdvice.
     */
    static final void onClickBody(CircleActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_focus:
                activity.toggleFollow();
                break;
            case R.id.iv_edit:
                activity.showEditPopup(view);
                break;
        }
    }

    /**
     * Sends the opposite of the current state; the local flag flips only after success.
     */
    private void toggleFollow() {
        // Sends the opposite of the current flag. The flag and the button change only in
        // onDataReceived, so a failed request leaves both as they were.
        ApiRequest.followGroup(groupId, !following, new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(String data) {
                following = !following;
                AppUtils.setFocusState(CircleActivity.this, mTvFocus, following);
                // Posts a LoginEvent after a follow change. This activity's own subscriber
                // receives it too and sets needReload.
                EventBus.getDefault().post(new LoginEvent());
            }
        });
    }

    private void showEditPopup(View anchor) {
        if (editPopup == null) {
            editPopup = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.social_edit_window, null);
            contentView.findViewById(R.id.rl_article).setOnClickListener(new CreateArticleClickListener(this));
            contentView.findViewById(R.id.rl_dynamic).setOnClickListener(new CreateDynamicClickListener(this));
            // Colour 0xFFFFFF has a zero alpha byte, so this background is fully transparent.
            editPopup.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
            editPopup.setContentView(contentView);
            // The size is given in dp and converted to pixels by AutoSizeUtils: 121 by 113 dp.
            editPopup.setWidth(AutoSizeUtils.dp2px(this, 121));
            editPopup.setHeight(AutoSizeUtils.dp2px(this, 113));
            editPopup.setOutsideTouchable(true);
        }
        // A second tap on the edit button closes the open popup instead of showing it again.
        if (editPopup.isShowing()) {
            editPopup.dismiss();
        } else {
            editPopup.showAsDropDown(anchor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Only marks the page as stale; the reload itself happens in refreshData.
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Reloads from page 1 without the blocking loading indicator.
        loadFirstPage(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter hides the throwable's real type from the
        // compiler, so checked exceptions pass through as they are and the declared return value
        // is never produced.
        throw (T) thrown;
    }

    /**
     * Built once in the static block and reused for every onClick join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("CircleActivity.java", CircleActivity.class);
        // Describes the execution of the public method void onClick(View v) in this class, which
        // is the signature the click aspect sees.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.social.CircleActivity", "android.view.View", "v", "", "void"), 0);
    }
}
