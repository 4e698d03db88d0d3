/*
 * Shows the user's collected items in one sectioned RecyclerView, with a four-tab strip above it
 * that both follows and drives scrolling. On start, setupViews creates the adapter and tabs, and
 * loadData requests the collection map. When the request returns, buildItems flattens the map's
 * JSON lists into header and entity rows and records the section boundaries courseEnd, articleEnd
 * and infoEnd. getTabIndex reads those boundaries while scrolling, and getTabStartPosition reads
 * them when a tab is selected. Row taps go through openItem by item type, while like, share and
 * collect taps update a HomeInfoEntity in place or remove its row once the server responds.
 */
package com.selronex.school.user.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends ToolbarActivity, whose hierarchy supplies mTvTitle, needReload and the initData,
 * refreshData and getNavStyle hooks used below.
 */
public class CollectActivity extends ToolbarActivity {

    /**
     * Filled by CollectActivity_ViewBinding from the layout and set back to null when it unbinds.
     */
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * These strings serve both as tab labels and as section header text, so a tab and the header
     * it scrolls to show the same words.
     */
    @BindString(R.string.course)
    String mCourse;
    @BindString(R.string.article)
    String mArticle;
    @BindString(R.string.info)
    String mInfo;
    @BindString(R.string.policy)
    String mPolicy;
    @BindString(R.string.company)
    String mCompany;
    @BindString(R.string.mentor)
    String mMentor;

    /**
     * Kept as a field because scroll sync needs findFirstVisibleItemPosition and
     * scrollToPositionWithOffset, which the RecyclerView itself does not expose.
     */
    private LinearLayoutManager layoutManager;
    private CollectAdapter adapter;

    // List positions where each section ends, used to keep the tabs in sync with scrolling
    private int courseEnd;
    /**
     * Worked example: 2 courses, 3 articles and no wiki contents give courseEnd 3 (header plus 2
     * rows), articleEnd 7 and infoEnd 7.
     */
    private int articleEnd;
    private int sectionBase;
    private int infoEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        // setupViews must run before loadData and initListeners, because the response callback
        // calls adapter.setNewData and the listeners are registered on adapter, which would still
        // be null otherwise.
        setupViews();
        loadData();
        initListeners();
    }

    private void setupViews() {
        mTvTitle.setText(R.string.my_collection);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        layoutManager = new LinearLayoutManager(this);
        mRcList.setLayoutManager(layoutManager);
        mRcList.addItemDecoration(new EmptyFirstItemDecoration());
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.addItemDecoration(new MasterItemDecoration(1, 8));

        // Starts with an empty list so the list and its no-data view exist before the request
        // returns; buildItems later replaces the data wholesale.
        adapter = new CollectAdapter(new ArrayList<>());
        AppUtils.setNoDataView(adapter, mRcList);

        mRcList.setAdapter(adapter);

        // The tab order fixes the indices 0 course, 1 article, 2 info and 3 policy that
        // getTabIndex returns and getTabStartPosition accepts, so adding or reordering tabs means
        // changing both methods.
        mTabLayout.addTab(mTabLayout.newTab().setText(mCourse));
        mTabLayout.addTab(mTabLayout.newTab().setText(mArticle));
        mTabLayout.addTab(mTabLayout.newTab().setText(mInfo));
        mTabLayout.addTab(mTabLayout.newTab().setText(mPolicy));
    }

    private void loadData() {
        // Each call issues a fresh request whose result replaces all rows, so calling it again
        // from refreshData rebuilds the list instead of appending to it.
        ApiRequest.getCollectList(new BaseObserver<Map<String, String>>(this) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                buildItems(data);
            }
        });
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                openItem(baseQuickAdapter, i);
            }
        });
        // Child clicks come only from ids registered with addOnClickListener in
        // CollectAdapter.convert; ll_like, ll_share and ll_collect are registered only for
        // TYPE_HOME_INFO_ALT rows, which is why the handlers below can read getHomeInfo()
        // directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_like:
                        toggleLike(i);
                        break;
                    case R.id.ll_share:
                        shareItem(i);
                        break;
                    case R.id.ll_collect:
                        toggleCollect(i);
                        break;
                }
            }
        });

        // setScrollPosition only moves the tab indicator and does not select the tab, so scrolling
        // never fires onTabSelected and cannot loop back into scrollToPositionWithOffset.
        mRcList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // On an empty list this position is RecyclerView.NO_POSITION (-1); with every
                // boundary at 0, -1 fails each comparison and tab 0 is used.
                int tabIndex = getTabIndex(layoutManager.findFirstVisibleItemPosition());
                mTabLayout.setScrollPosition(tabIndex, 0, true);
            }
        });
        // Selecting a tab puts that section's header at the top; reselecting the current tab does
        // nothing, so tapping it again does not re-scroll.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                layoutManager.scrollToPositionWithOffset(getTabStartPosition(position), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Checks the boundaries from highest to lowest so the first match wins. With courseEnd 3,
     * articleEnd 7 and infoEnd 7, position 5 gives tab 1, and position 7 gives tab 3, skipping the
     * empty info section. Every row at or past infoEnd, covering both the news and policy lists,
     * maps to tab 3.
     */
    private int getTabIndex(int position) {
        if (position >= infoEnd) {
            return 3;
        } else if (position >= articleEnd) {
            return 2;
        } else if (position >= courseEnd) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of getTabIndex: returns the first row of a section. An empty section starts where
     * the next one does; for example, if articleEnd equals infoEnd, tabs 2 and 3 scroll to the
     * same row.
     */
    private int getTabStartPosition(int tabIndex) {
        if (tabIndex == 3) {
            return infoEnd;
        } else if (tabIndex == 2) {
            return articleEnd;
        } else if (tabIndex == 1) {
            return courseEnd;
        } else {
            return 0;
        }
    }

    /**
     * Casts the row at i and routes it by item type; header rows (TYPE_TEXT) and any type without
     * a case fall to default and open nothing.
     */
    private void openItem(BaseQuickAdapter adapter, int i) {
        CollectItem item = (CollectItem) adapter.getData().get(i);
        switch (item.getItemType()) {
            case CollectItem.TYPE_COURSE: {
                CourseEntity course = item.getCourse();
                startActivity(IntentRouter.getCourseDetailsIntent(this,
                        course.getCourseId(), course.getCourseType()));
                break;
            }
            case CollectItem.TYPE_ARTICLE: {
                ArticleEntity article = item.getArticle();
                startActivity(IntentRouter.getCourseArticleIntent(this,
                        article.getArticleId(), article.getArticleText()));
                break;
            }
            case CollectItem.TYPE_WIKI_CONTENT: {
                startActivity(IntentRouter.getEntryContentIntent(this,
                        item.getWikiContent().getContentId()));
                break;
            }
            case CollectItem.TYPE_HOME_INFO: {
                HomeInfoEntity entity = item.getHomeInfo();
                startActivity(IntentRouter.getPolicyNewsIntent(this, entity.getInfoId()));
                break;
            }
            // This type opens by file URL and title rather than by id, unlike TYPE_HOME_INFO.
            case CollectItem.TYPE_HOME_INFO_ALT: {
                HomeInfoEntity entity = item.getHomeInfo();
                startActivity(IntentRouter.getPolicyFileIntent(this,
                        entity.getFileUrl(), entity.getInfoTitle()));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends the inverse of the current like flag; the local entity changes only in onDataReceived,
     * so a request that never delivers data leaves the row as it was.
     */
    private void toggleLike(int i) {
        HomeInfoEntity homeInfo = ((CollectItem) adapter.getData().get(i)).getHomeInfo();
        ApiRequest.likeNews(homeInfo.getInfoId(), !homeInfo.isYouLike(), new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(String data) {
                applyLike(data);
            }

            protected void applyLike(String infoId) {
                // The flag is flipped before the count is adjusted, so the sign follows the new
                // state: isYouLike false with likeNum 4 becomes true with 5, and back again gives
                // 4.
                homeInfo.setYouLike(!homeInfo.isYouLike());
                homeInfo.setLikeNum(homeInfo.getLikeNum() + (homeInfo.isYouLike() ? 1 : -1));
                // Rebinds only this row, so convert redraws the like icon from isYouLike and the
                // count from likeNum.
                adapter.notifyItemChanged(i);
            }
        });
    }

    private void shareItem(int i) {
        HomeInfoEntity homeInfo = ((CollectItem) adapter.getData().get(i)).getHomeInfo();
        String infoId = homeInfo.getInfoId();
        // The thumbnail is the first comma-separated entry of showImgs, or the empty string when
        // there is none.
        String img = "";
        if (!TextUtils.isEmpty(homeInfo.getShowImgs())) {
            String[] split = homeInfo.getShowImgs().split(",");
            // The length check is needed because a string of only commas, such as ",", splits to
            // an empty array in Java, since trailing empty strings are dropped.
            img = split.length > 0 ? split[0] : "";
        }
        // The shared link is the entity's file URL; the image, title and intro are only its
        // preview.
        AppUtils.shareWeb(this, homeInfo.getInfoTitle(), homeInfo.getInfoIntro(),
                img, homeInfo.getFileUrl(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The local share count and the server report both happen when sharing
                        // starts, whatever the later result; the result, error and cancel
                        // callbacks do nothing.
                        homeInfo.setShareNum(homeInfo.getShareNum() + 1);
                        adapter.notifyItemChanged(i);
                        ApiRequest.shareNews(infoId, new DataObserver<>(
                                CollectActivity.this, false));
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

    /**
     * Sends the inverse of isYouCollect; on success the row is removed from the list rather than
     * redrawn with a new star.
     */
    private void toggleCollect(int position) {
        CollectItem collectItem = (CollectItem) adapter.getData().get(position);
        HomeInfoEntity entity = collectItem.getHomeInfo();
        ApiRequest.collectNews(entity.getInfoId(), !entity.isYouCollect(),
                new BaseObserver<String>(this, false) {
                    @Override
                    protected void onDataReceived(String data) {
                        applyCollect(data);
                    }

                    protected void applyCollect(String infoId) {
                        // Finds the row again at response time instead of trusting the click
                        // position, because rows may have shifted or the data may have been
                        // replaced meanwhile; an index of -1 means the item is gone and there is
                        // nothing to remove.
                        int index = adapter.getData().indexOf(collectItem);
                        if (index < 0) {
                            return;
                        }
                        adapter.getData().remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                });
    }

    /**
     * Flattens up to five JSON lists from the response into a header row followed by one row per
     * entity; a missing, null or empty list adds neither a header nor rows.
     */
    private void buildItems(Map<String, String> data) {
        List<CollectItem> items = new ArrayList<>();
        sectionBase = 0;
        List<CourseEntity> coursesObj = JSON.parseArray(data.get("courseList"), CourseEntity.class);
        if (coursesObj != null && coursesObj.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setText(mCourse);
            items.add(collectItem);

            for (CourseEntity entity : coursesObj) {
                CollectItem item = new CollectItem();
                item.setCourse(entity);
                items.add(item);
            }
        }
        // Recorded after each section whether or not it added rows, so an empty section leaves its
        // end equal to the previous one, which getTabIndex and getTabStartPosition rely on.
        courseEnd = items.size();


        List<ArticleEntity> articlesObj = JSON.parseArray(data.get("articleList"), ArticleEntity.class);
        if (articlesObj != null && articlesObj.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setText(mArticle);
            items.add(collectItem);
            for (ArticleEntity entity : articlesObj) {
                CollectItem item = new CollectItem();
                item.setArticle(entity);
                items.add(item);
            }
        }
        articleEnd = items.size();


        List<WiKiContentEntity> contentsObj = JSON.parseArray(data.get("contents"), WiKiContentEntity.class);
        if (contentsObj != null && contentsObj.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setText(mInfo);
            items.add(collectItem);
            for (WiKiContentEntity entity : contentsObj) {
                CollectItem item = new CollectItem();
                item.setWikiContent(entity);
                items.add(item);
            }
        }
        infoEnd = items.size();


        // The news and policys lists both follow infoEnd with no boundary between them, each
        // getting its own header with mPolicy text, so both fall under tab 3.
        List<HomeInfoEntity> newsObj = JSON.parseArray(data.get("news"), HomeInfoEntity.class);
        if (newsObj != null && newsObj.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setText(mPolicy);
            items.add(collectItem);
            for (HomeInfoEntity entity : newsObj) {
                CollectItem item = new CollectItem();
                item.setHomeInfo(entity);
                items.add(item);
            }
        }

        List<HomeInfoEntity> policysObj = JSON.parseArray(data.get("policys"), HomeInfoEntity.class);
        if (policysObj != null && policysObj.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setText(mPolicy);
            items.add(collectItem);
            for (HomeInfoEntity entity : policysObj) {
                CollectItem item = new CollectItem();
                item.setHomeInfo(entity);
                items.add(item);
            }
        }

        // Replaces the whole data set in one call; the boundary fields above were already set to
        // match these positions.
        adapter.setNewData(items);
    }

    /**
     * Delivered on the main thread; it only marks needReload and leaves any reload to whatever
     * reads that flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Re-runs the collection request, which rebuilds every row and boundary.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so that the UMShareListener passed in
        // shareItem receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
