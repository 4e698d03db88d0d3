/*
 * Shows one wiki entry: a header with name, logo, article and follower counts and follow state,
 * plus a paged list of the entry's content items. initData starts the first load; loadData fetches
 * page 1 and loadMore fetches later pages, and both pass the result to bindEntry. bindEntry fills
 * the header only on page 1 and then replaces, appends to or ends the list. Item taps open
 * content, images or a share sheet. Like, collect and follow call the server and flip local state
 * in the success callback. The page counter, follow fields and share id are shared across these
 * callbacks, and event-bus subscribers mark the screen for reload.
 */
package com.selronex.school.wiki.entry;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.click.library.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntryActivity extends PaddingToolbarActivity implements View.OnClickListener, UMShareListener {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindString(R.string.entry_subscribe)
    String mSubscribe;
    @BindColor(R.color.line)
    int mLine;
    @BindString(R.string.jump_key)
    String mJumpString;

    /**
     * Current content page. At 1, bindEntry refreshes the header and replaces the list; above 1 it
     * appends.
     */
    private int page;
    private EntryListAdapter adapter;
    private String entryId;
    /**
     * Id of the item whose share was last started; onStart(SHARE_MEDIA) reports this id to the
     * server.
     */
    private String shareContentId;
    /**
     * True between onStop and onStart; toPay checks it so it does not launch payment while the
     * screen is hidden.
     */
    private boolean isStopped;
    /**
     * isFollowing and followNum are package-private so that FollowCallback can update them after a
     * follow request.
     */
    boolean isFollowing;
    int followNum;
    /**
     * Article count from the entry header, kept so that updateDescribe can rebuild the line
     * whenever followNum changes.
     */
    private String dataNum;

    /**
     * The entry id is stored under "KEY1" and read back in initView under the same key.
     */
    public static Intent newIntent(Context context, String key) {
        Intent intent = new Intent(context, EntryActivity.class);
        intent.putExtra("KEY1", key);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView must run first, because it reads the entryId that loadData sends and creates
        // the adapter that setListeners attaches to.
        initView();
        loadData(true);
        setListeners();
    }

    private void initView() {
        setFitsSystemWindow(false);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        adapter = new EntryListAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);
        entryId = getIntent().getStringExtra("KEY1");
    }

    private void loadData(boolean visibility) {
        // Resetting page to 1 before the request makes bindEntry refresh the header and replace
        // the list, both on the first load and on pull-to-refresh.
        page = 1;
        ApiRequest.getWikiWordHome(entryId, new BaseObserver<Map<String, String>>(this, visibility) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindEntry(data);
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Stops the pull-to-refresh spinner when the observer ends its loading state.
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        // The load-more listener has already increased page, so this requests the next page.
        ApiRequest.getWikiContent(page, entryId, new BaseObserver<Map<String, String>>
                (this, false) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindEntry(data);
            }

            @Override
            protected void showErrorHint(String message) {
                super.showErrorHint(message);
                // Rolls back the increment so the next attempt asks for the same page. For
                // example, a failed request for page 3 leaves page at 2, and the next load-more
                // asks for 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // contentType 1 opens the content screen by id; any other type opens the content
                // URL with its title.
                WiKiContentEntity item = (WiKiContentEntity) adapter.getData().get(position);
                if (item.getContentType() == 1) {
                    startActivity(IntentRouter.getEntryContentIntent(EntryActivity.this, item.getContentId()));
                } else {
                    startActivity(IntentRouter.getPolicyFileIntent(EntryActivity.this, item.getContentUrl(), item.getContentTitle()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WiKiContentEntity entity = (WiKiContentEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_collect:
                        // The request sends the opposite of the current collect state. The flag
                        // flips locally only in onDataReceived, so the item changes only after the
                        // reply arrives.
                        ApiRequest.collectContent(entity.getContentId(), !entity.isYouCollect(), new BaseObserver(EntryActivity.this, false) {
                            @Override
                            protected void onDataReceived(Object data) {
                                applyCollect((String) data);
                            }

                            protected void applyCollect(String result) {
                                entity.setYouCollect(!entity.isYouCollect());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.iv_one:
                        openImagePreview(0, view, entity);
                        break;
                    case R.id.iv_two:
                        openImagePreview(1, view, entity);
                        break;
                    case R.id.iv_three:
                        openImagePreview(2, view, entity);
                        break;
                    case R.id.ll_like:
                        ApiRequest.likeWikiContent(entity.getContentId(), !entity.isYouLike(), new BaseObserver(EntryActivity.this, false) {
                            @Override
                            protected void onDataReceived(Object data) {
                                applyLike((String) data);
                            }

                            protected void applyLike(String result) {
                                entity.setYouLike(!entity.isYouLike());
                                // The count follows the new flag: liking with likeNum 4 gives 5,
                                // and unliking afterwards gives 4 again.
                                entity.setLikeNum(entity.getLikeNum() + (entity.isYouLike() ? 1 : -1));
                                adapter.notifyDataSetChanged();
                                // Posting LoginEvent notifies subscribers such as onMessageEvent
                                // below, which sets needReload.
                                EventBus.getDefault().post(new LoginEvent());
                            }
                        });
                        break;
                    case R.id.ll_share:
                        // contentImgs is a comma-separated string. Its first entry becomes the
                        // share cover; with no images the cover stays an empty string.
                        String[] imgs = null;
                        if (!TextUtils.isEmpty(entity.getContentImgs())) {
                            imgs = entity.getContentImgs().split(",");
                        }
                        String coverImg = "";
                        if (imgs != null && imgs.length > 0) {
                            coverImg = imgs[0];
                        }
                        // Stored before sharing so that the share-start callback can report which
                        // item was shared.
                        shareContentId = entity.getContentId();
                        AppUtils.shareWeb(EntryActivity.this, entity.getContentTitle(), entity.getContentShort(), coverImg, entity.getContentUrl(), EntryActivity.this);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadMore's error handler rolls it back on
                // failure.
                page++;
                loadMore();
            }
        }, mRcList);
        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1; loadData's dismissLoading clears the
                // spinner.
                loadData(false);
            }
        });
    }

    private void bindEntry(Map<String, String> data) {
        // The header JSON under "wiki" is parsed only for page 1; later pages skip it.
        if (page == 1) {
            String entryString = data.get("wiki");
            WikiHotEntity wikiHotEntity = JSON.parseObject(entryString, WikiHotEntity.class);
            if (wikiHotEntity != null) {
                mTvName.setText(wikiHotEntity.getWordTitle());
                followNum = wikiHotEntity.getFollowNum();
                dataNum = wikiHotEntity.getDataNum();
                // Runs after both followNum and dataNum are set, because the description line uses
                // both.
                updateDescribe();
                isFollowing = wikiHotEntity.isYouFollow();
                mTvFocus.setText(isFollowing ? R.string.has_focus : R.string.focus);
                ImageLoader.loadImage(wikiHotEntity.getWordLogo(), mIvImg);
            }
        }
        // On page 1 the list is replaced with whatever was parsed. On later pages, an empty result
        // ends paging and a non-empty one is appended.
        List<WiKiContentEntity> entities = JSON.parseArray(data.get("contents"), WiKiContentEntity.class);
        if (page == 1) {
            adapter.setNewData(entities);
        } else if (entities == null || entities.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData((Collection<WiKiContentEntity>) entities);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    final void updateDescribe() {
        // Example: dataNum "12" and followNum 5 give "12条快讯  ·  5人关注".
        String describeTemp = dataNum + "条快讯  " + "·  " + followNum + "人关注";
        mTvDescribe.setText(describeTemp);
    }

    private void openImagePreview(int position, View view, WiKiContentEntity entity) {
        ArrayList<String> images;
        if (!TextUtils.isEmpty(entity.getContentImgs())) {
            // Image URLs come from the same comma-separated contentImgs string. position selects
            // the tapped image: 0, 1 or 2 for iv_one, iv_two and iv_three.
            images = new ArrayList<>(Arrays.asList(entity.getContentImgs().split(",")));
        } else {
            images = new ArrayList<>();
        }
        // The tapped view is shared with the image screen through a scene transition named by
        // jump_key.
        startActivity(IntentRouter.getImageIntent(view.getContext(), images, position, 16), ActivityOptions.makeSceneTransitionAnimation(this, view, mJumpString).toBundle());
    }

    // The click is routed through the aspect, which in turn runs toggleFocus.
    @OnClick(R.id.tv_focus)
    @Override
    public void onClick(View v) {
        try {
            // clickJoinPoint is built in the static initializer below, so it is ready before any
            // click.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new EntryClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw statement only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    /**
     * Receives the activity as a parameter. It sends the inverse of isFollowing and leaves
     * FollowCallback to flip the local state when the reply arrives.
     */
    static final void toggleFocus(EntryActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_focus:
                ApiRequest.followWiki(activity.entryId, !activity.isFollowing, new FollowCallback(activity, activity, false));
                break;
        }
    }

    @Subscribe
    public void toPay(PayEvent event) {
        // Payment is launched only while the activity is between onStart and onStop.
        if (!isStopped) {
            IntentRouter.launch(this, IntentRouter.getPayIntent(this, event.getPayId(), event.getPayType(), event.getPayAmount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult event) {
        // Only a successful payment marks the screen for reload.
        if (event.getSuccess()) {
            needReload = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }


    @Override
    protected void refreshData() {
        super.refreshData();
        // Reloads the header and the list from page 1.
        loadData(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that the share SDK can deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Reports the share as soon as it starts, using the id stored when the share button was
        // tapped; the result, error and cancel callbacks below do nothing.
        ApiRequest.shareSuccess(shareContentId, new DataObserver(this, false));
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
    protected int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    // Rethrows a checked throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is.
        throw (T) thrown;
    }

    /**
     * Describes the onClick method for the click aspect; it is built once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static { initJoinPoints(); }
    private static void initJoinPoints() {
        Factory factory = new Factory("EntryActivity.java", EntryActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.wiki.entry.EntryActivity", "android.view.View", "v", "", "void"), 274);
    }
}
