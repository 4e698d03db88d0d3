/*
 * Builds a home screen once, lazily: an empty two-type pager tied to a tab bar, a fetch of a map
 * of JSON strings, and listeners for refresh, app-bar scrolling and toolbar placement. renderHome
 * turns the map into section holders stacked in mLLRoot. It adds, updates or removes each holder
 * depending on whether its JSON array is empty, then replaces the pager pages from newsInfos and
 * hotFollows. Swipe refresh, refreshData and lazyInit all reload through loadData. Tapping the
 * search box opens search with a shared-element transition.
 */
package com.selronex.school.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.home.bean.BannerEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.HomeViewPagerEntity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.home.holder.wiki.BannerHolder;
import com.selronex.school.home.holder.wiki.HomeCourseHolder;
import com.selronex.school.home.holder.wiki.HomeOpenCourseHolder;
import com.selronex.school.home.holder.wiki.HomeTypeHolder;
import com.selronex.school.home.holder.wiki.HotListController;
import com.selronex.school.home.holder.wiki.NewsListController;
import com.selronex.school.utils.bean.HeadBackgroundEntry;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WikiFragment extends BaseFragment {
    /**
     * Item view types shared by the pager adapter and the tab labels: TYPE_HOT pages get
     * HotListController, TYPE_LATEST pages get NewsListController.
     */
    public static final int TYPE_HOT = 1;//热門
    public static final int TYPE_LATEST = 2;//最新
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.rl_tool)
    RelativeLayout mRlTool;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.ll_root)
    LinearLayout mLLRoot;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager2 mVpPager;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    /**
     * Shared-element transition name used when opening search.
     */
    @BindString(R.string.jump_key)
    String mJumpString;

    /**
     * Section holders are created on the first non-empty data and kept in mLLRoot; each reload
     * updates, removes or re-adds them.
     */
    private BannerHolder bannerHolder;
    private HomeTypeHolder typeHolder;
    private HomeOpenCourseHolder openCourseHolder;
    private HomeCourseHolder courseHolder;

    /**
     * Created in setupTabs and must exist before renderHome runs, which replaces its data on each
     * load.
     */
    private WikiPagerAdapter pagerAdapter;

    /**
     * Because setupTabs makes mEtKey unfocusable, a tap reaches this click instead of opening the
     * keyboard; the search screen must use the same transition name for the shared-element
     * animation.
     */
    @OnClick(R.id.et_key)
    public void onSearchClicked(View view) {
        Intent intent = IntentRouter.getSearchIntent(getContext());
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                getActivity(), view, mJumpString);
        startActivity(intent, activityOptions.toBundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wiki;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        setupTabs();
        loadData(false);
        setupListeners();
    }

    /**
     * Sets up the pager with an empty adapter and links it to the tab bar; pages appear only when
     * renderHome supplies data.
     */
    private void setupTabs() {
        mEtKey.setFocusable(false);
        pagerAdapter = new WikiPagerAdapter(new ArrayList<HomeViewPagerEntity>());
        mVpPager.setAdapter(pagerAdapter);
        mVpPager.setCurrentItem(0);
        // The mediator builds one tab per page and relabels the tabs when the adapter changes; a
        // page whose type is neither constant gets no text.
        new TabLayoutMediator(mTabLayout, mVpPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                int itemViewType = pagerAdapter.getItemViewType(position);
                if (WikiFragment.TYPE_HOT == itemViewType)
                    tab.setText("热门");
                else if (WikiFragment.TYPE_LATEST == itemViewType)
                    tab.setText("最新");
            }
        }).attach();

        // Sets the selected tab's title to 15sp and the others to 14sp; this only acts on tabs
        // with a custom view, and only the selected handler copies the tab text.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTitle = customView.findViewById(R.id.tv_title);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    tvTitle.setText(tab.getText());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTitle = customView.findViewById(R.id.tv_title);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the home map and renders it; isDialog goes straight to BaseObserver, and every
     * caller here passes false.
     */
    public void loadData(boolean isDialog) {
        ApiRequest.getTopLiveList(new BaseObserver<Map<String, String>>(getActivity(), isDialog) {
            @Override
            protected void onDataReceived(Map<String, String> map) {
                renderHome(map);
            }

            // Stops the pull-to-refresh spinner along with the base loading indicator.
            @Override
            protected void dismissLoading() {
                mSwRefresh.setRefreshing(false);
                super.dismissLoading();
            }
        });
    }

    private void setupListeners() {

        mSwRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });

        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses
        // (for example, -40 disables refresh), so a pull only refreshes from the top.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mSwRefresh.setEnabled(true);
                } else {
                    mSwRefresh.setEnabled(false);
                }
            }
        });

        // Runs on the first layout pass only: it pushes the toolbar down by the gap between the
        // status bar and the content top, then shows it.
        mRlTool.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //--获取活动页面全屏显示的大小,rec.top为状态栏的高度
                Rect outRect1 = new Rect();
                Window window = getActivity().getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(outRect1);
                int statusHeight = outRect1.top;

                // Example: a status bar top of 72 and a content top of 0 give cha -72, so the top
                // margin grows by 72; a content top of 72 gives cha 0 and nothing moves.
                int top_heithg = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                //---获取title的高度---//
                int cha = top_heithg - statusHeight;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTool.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + Math.abs(cha), layoutParams.rightMargin, layoutParams.bottomMargin);
                // Removed right away so the margin is added once; every later layout would
                // otherwise add it again.
                mRlTool.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Shows the toolbar 150 ms later on the main thread instead of inside this layout
                // callback.
                Observable.timer(150L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mRlTool.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }

    /**
     * Each section follows the same rule: an empty or missing JSON array hides it, and non-empty
     * data creates its holder once and updates it afterwards. Holders are appended in call order,
     * so a first load with every section places banner, type, open courses and courses top to
     * bottom.
     */
    private void renderHome(Map<String, String> map) {
        String banners = map.get("banners");
        if (TextUtils.isEmpty(banners) || JSON.parseArray(banners, BannerEntity.class).size() == 0) {
            // The banner holder is kept while hidden, so the parent check below can put its view
            // back on a later load.
            if (bannerHolder != null)
                mLLRoot.removeView(bannerHolder.getView());
        } else {
            List<BannerEntity> entities = JSON.parseArray(banners, BannerEntity.class);
            if (bannerHolder == null) {
                bannerHolder = new BannerHolder(entities);
                bannerHolder.attach(mLLRoot);
                mLLRoot.addView(bannerHolder.getView());
            } else {
                bannerHolder.setBanners(entities);
                if (bannerHolder.getView().getParent() == null)
                    mLLRoot.addView(bannerHolder.getView());
            }
        }

        // The type section needs no data and is added once, on the first render.
        if (typeHolder == null) {
            typeHolder = new HomeTypeHolder();
            typeHolder.attach(mLLRoot);
            mLLRoot.addView(typeHolder.getView());
        }

        String openCourses = map.get("openCourses");
        if (TextUtils.isEmpty(openCourses) || JSON.parseArray(openCourses, OpenCourseEntity.class).size() == 0) {
            // Unlike the banner and courses holders, the open-course holder is released and
            // dropped, so later non-empty data builds a fresh one with the activity set again.
            if (openCourseHolder != null) {
                openCourseHolder.release();
                mLLRoot.removeView(openCourseHolder.getView());
                openCourseHolder = null;
            }
        } else {
            List<OpenCourseEntity> entities = JSON.parseArray(openCourses, OpenCourseEntity.class);
            if (openCourseHolder == null) {
                openCourseHolder = new HomeOpenCourseHolder(entities);
                openCourseHolder.attach(mLLRoot);
                openCourseHolder.setActivity(getActivity());
                mLLRoot.addView(openCourseHolder.getView());
            } else {
                // No parent check is needed here, because a removed holder was set to null above.
                openCourseHolder.setCourses(entities);
            }
        }

        String courses = map.get("courses");
        if (TextUtils.isEmpty(courses) || JSON.parseArray(courses, CourseEntity.class).size() == 0) {
            if (courseHolder != null)
                mLLRoot.removeView(courseHolder.getView());
        } else {
            List<CourseEntity> entities = JSON.parseArray(courses, CourseEntity.class);
            if (courseHolder == null) {
                courseHolder = new HomeCourseHolder(entities);
                courseHolder.attach(mLLRoot);
                mLLRoot.addView(courseHolder.getView());
            } else {
                courseHolder.setCourses(entities);
                if (courseHolder.getView().getParent() == null)
                    mLLRoot.addView(courseHolder.getView());
            }
        }

        // Pages are rebuilt on each load: with both keys present the list holds 最新 then 热门; with
        // one present it holds one page; with neither it is empty and the pager has no pages.
        String newsInfos = map.get("newsInfos");
        String hotFollows = map.get("hotFollows");
        List<HomeViewPagerEntity> viewPagerEntities = new ArrayList<>();
        if (!TextUtils.isEmpty(newsInfos))
            viewPagerEntities.add(new HomeViewPagerEntity("最新", newsInfos));
        if (!TextUtils.isEmpty(hotFollows))
            viewPagerEntities.add(new HomeViewPagerEntity("热门", hotFollows));

        pagerAdapter.setNewData(viewPagerEntities);
        // Returns to the first page after every reload.
        mVpPager.setCurrentItem(0);
    }

    /**
     * Pauses the banner while the fragment is hidden and restarts it when the fragment is shown
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (bannerHolder != null) {
            if (hidden)
                bannerHolder.stopBanner();
            else
                bannerHolder.startBanner();
        }
    }

    /**
     * Only sets the inherited needReload flag after a login event; no request is made here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }

    /**
     * Loads the image reference from event.getEnd() into the header avatar, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangHead(HeadBackgroundEntry event) {
        ImageLoader.loadImage(event.getEnd(), mIvHead);
    }

    /**
     * Reloads the page data with isDialog false after the base refresh.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        loadData(false);
    }

    /**
     * Both types inflate item_list; the type decides which controller drives the page's list.
     */
    class WikiPagerAdapter extends BaseMultiItemQuickAdapter<HomeViewPagerEntity, BaseViewHolder> {

        public WikiPagerAdapter(@Nullable List<HomeViewPagerEntity> data) {
            super(data);
            addItemType(WikiFragment.TYPE_HOT, R.layout.item_list);
            addItemType(WikiFragment.TYPE_LATEST, R.layout.item_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, HomeViewPagerEntity item) {
            // The controller is cached as the item view's tag. The first bind creates it, and a
            // rebind of a recycled view of the same type only passes the new entity. A null tag
            // fails instanceof and leads to creation.
            Object object = holder.itemView.getTag();
            // Case 1 is TYPE_HOT and case 2 is TYPE_LATEST; any other type is left unbound.
            switch (holder.getItemViewType()) {
                case 1: {
                    if (object instanceof HotListController) {
                        HotListController controller = (HotListController) object;
                        controller.setEntity(item);
                    } else {
                        HotListController controller = new HotListController(holder, item);
                        holder.itemView.setTag(controller);
                    }
                }
                break;
                case 2: {
                    if (object instanceof NewsListController) {
                        NewsListController controller = (NewsListController) object;
                        controller.setEntity(item);
                    } else {
                        NewsListController controller = new NewsListController(holder, item);
                        holder.itemView.setTag(controller);
                    }
                }
                break;
            }
        }
    }
}
