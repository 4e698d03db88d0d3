/*
 * Shows a paged list of the current user's own posts, either dynamics or articles as chosen by the
 * intent, with pull-to-refresh and load-more. Every request goes through requestPage using the
 * shared pageIndex. showContents stamps the logged-in user as author on each entry, then replaces
 * the list on page 1, ends load-more on an empty later page, or appends otherwise. Taps on parts
 * of a row open the author, an image viewer, the circle or the post, delete the post, toggle a
 * like, or share it. The activity is its own Umeng share listener, and all four share callbacks
 * are empty.
 */
package com.selronex.school.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.adapter.SocialContentAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.RetrofitClient;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.entry.EntryItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserDynamicActivity extends PaddingToolbarActivity implements UMShareListener {

    public static final int TYPE_DYNAMIC = 1;
    public static final int TYPE_ARTICLE = 2;

    @IntDef({TYPE_DYNAMIC, TYPE_ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicPageFlag {
    }

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindString(R.string.jump_key)
    String mJumpString;

    private static final String KEY_PAGE_TYPE = "KEY1";
    private SocialContentAdapter contentAdapter;
    private int contentType;
    /**
     * pageIndex is the 1-based page last requested. Load-more increments it before requesting, and
     * an error on a later page steps it back.
     */
    private int pageIndex = 1;


    public static Intent newIntent(Context context, @DynamicPageFlag int type) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, type);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initList();
        loadFirstPage();
        bindListeners();
    }

    private void initList() {
        initToolbar(true);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new EntryItemDecoration(0, 5.0F, getResources().getColor(R.color.line)));
        contentAdapter = new SocialContentAdapter(true, new ArrayList<SocialContentEntry>());
        mRcList.setAdapter(contentAdapter);
        // The no-data view is attached after the adapter is set on the list.
        AppUtils.setNoDataView(contentAdapter, mRcList);

        // A missing extra defaults to TYPE_DYNAMIC, and the same int is later sent as the content
        // type in getSocialContents.
        contentType = getIntent().getIntExtra(KEY_PAGE_TYPE, TYPE_DYNAMIC);
        mTvTitle.setText(contentType == TYPE_DYNAMIC ? R.string.my_dynamic : R.string.my_article);
    }

    private void loadFirstPage() {
        pageIndex = 1;
        // Only this first load passes true for showPage; refresh and load-more pass false.
        requestPage(true);
    }

    private void bindListeners() {
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1, reaching the end sets pageIndex to 2 and requests
                // page 2. If that fails, showErrorHint sets it back to 1 and marks load-more as
                // failed so it can be retried.
                pageIndex++;
                requestPage(false);
            }
        }, mRcList);

        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so showContents replaces the data instead of appending
                // to it.
                pageIndex = 1;
                requestPage(false);
            }
        });

        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserDynamicActivity.this.onItemChildClick(adapter, view, position);
            }
        });

        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the post detail by its content id.
                SocialContentEntry item = (SocialContentEntry) adapter.getData().get(position);
                startActivity(IntentRouter.getSocialContentIntent(UserDynamicActivity.this, item.getContentId()));
            }
        });
    }

    private void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        final SocialContentEntry contentEntry = (SocialContentEntry) adapter.getData().get(position);
        SocialCircleEntry group = contentEntry.getGroup();
        final OtherEntity author = contentEntry.getAuthor();
        // Image URLs are collected in the entry's own order, and the list is empty when the entry
        // has no images. The thumbnail taps and the share thumbnail index into this list.
        final ArrayList<String> images = new ArrayList<>();
        List<SocialImgEntity> img = contentEntry.getImgs();

        if (img != null && img.size() != 0) {
            for (SocialImgEntity entity : img) {
                images.add(entity.getImgUrl());
            }
        }

        switch (view.getId()) {
            case R.id.iv_img:
                // The author was set by showContents for each loaded entry, so this opens the
                // current user's profile.
                startActivity(IntentRouter.getOtherUserIntent(this, author.getUserId()));
                break;
            case R.id.iv_one:
                // The three thumbnails map to indexes 0, 1 and 2 of images.
                IntentRouter.startImageTransition(this, 0, mJumpString, view, images, 16);
                break;
            case R.id.iv_two:
                IntentRouter.startImageTransition(this, 1, mJumpString, view, images, 16);
                break;
            case R.id.iv_three:
                IntentRouter.startImageTransition(this, 2, mJumpString, view, images, 16);
                break;
            case R.id.tv_circle:
                startActivity(IntentRouter.getCircleIntent(this, group.getGroupId()));
                break;
            case R.id.ll_comment:
                startActivity(IntentRouter.getSocialContentIntent(this, contentEntry.getContentId()));
                break;
            case R.id.tv_delete:
                ApiRequest.subscribeOnIo(RetrofitClient.getInstance().getApi().deleteGroupContent(contentEntry.getContentId()), new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String data) {
                        // Removes the row where the deleted entry stands now, as rows may have
                        // shifted since the tap. The LoginEvent created next is the type
                        // UserActivity subscribes to for setting needReload.
                        int index = contentAdapter.getData().indexOf(contentEntry);
                        if (index >= 0) {
                            contentAdapter.remove(index);
                        }
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
                break;
            case R.id.ll_like:
                // The request asks for the opposite of the current like state. Only after success
                // does the local flag flip and the count move by +1 on like or -1 on unlike. For
                // example, a not-liked entry with likeNum 4 sends true and then shows as liked
                // with 5.
                ApiRequest.likeGroupContent(contentEntry.getContentId(), !contentEntry.isYouLike(),
                        new BaseObserver<String>(this, false) {
                            @Override
                            protected void onDataReceived(String data) {
                                contentEntry.setYouLike(!contentEntry.isYouLike());
                                contentEntry.setLikeNum(contentEntry.getLikeNum() +
                                        (contentEntry.isYouLike() ? 1 : -1));
                                // The whole list is redrawn, not just the changed row.
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new LoginEvent());
                            }
                        });
                break;
            case R.id.ll_share:
                // The share thumbnail is the first image, or an empty string when there are no
                // images.
                String firstImage = images.size() == 0 ? "" : images.get(0);
                UserEntity user = UserManager.getInstance().getUser();
                // The link uses the content id and the logged-in user's nickname, while the share
                // title uses the entry's author nickname.
                String url = String.format("http://app.service.example/edu-h5/circleShare.html?id=%1$s&nickName=%2$s",
                        contentEntry.getContentId(), user.getNickName());
                AppUtils.shareWeb(this, "分享一条" + author.getNickName() + "的圈子动态", contentEntry.getShowContent(),
                        firstImage, url, this);
                break;
            default:
                break;
        }
    }

    private void requestPage(final boolean showPage) {
        // showPage is forwarded to BaseObserver as its second argument.
        ApiRequest.getSocialContents(contentType, pageIndex, new BaseObserver<List<SocialContentEntry>>(this, showPage) {
            @Override
            protected void onDataReceived(List<SocialContentEntry> data) {
                showContents(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Only later pages roll back. A failed first load or refresh leaves pageIndex at 1
                // and does not touch the load-more state.
                if (pageIndex > 1) {
                    pageIndex--;
                    contentAdapter.loadMoreFail();
                }
            }

            @Override
            protected void dismissLoading() {
                // The swipe indicator is stopped whenever the observer dismisses loading, so it
                // does not keep spinning after a refresh.
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    private void showContents(List<SocialContentEntry> entries) {
        // The user is read once per response, and each entry gets its own OtherEntity copying the
        // nickname, description, avatar and id (as a string).
        UserEntity user = UserManager.getInstance().getUser();
        if (entries != null) {
            for (SocialContentEntry entry : entries) {
                OtherEntity author = new OtherEntity();
                author.setNickName(user.getNickName());
                author.setUserDes(user.getUserDes());
                author.setUserHeadImg(user.getUserHeadImg());
                author.setUserId(String.valueOf(user.getUserId()));
                entry.setAuthor(author);
            }
        }

        // Page 1 replaces the whole list, even when entries is null or empty.
        if (pageIndex == 1)
            contentAdapter.setNewData(entries);
        else if (entries == null || entries.size() == 0) {
            // An empty or null later page ends load-more without changing the list.
            contentAdapter.loadMoreEnd();
        } else {
            contentAdapter.addData((Collection) entries);
            contentAdapter.notifyDataSetChanged();
            contentAdapter.loadMoreComplete();
            // After an append, load-more is marked complete and enabled again for the next page.
            contentAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_TOOLBAR_HEIGHT;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    /**
     * Share start, result, error and cancel are all received here and do nothing.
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
