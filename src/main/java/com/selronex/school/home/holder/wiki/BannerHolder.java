/*
 * Shows an auto-playing image carousel of banner entries, sends a header background for the
 * selected banner, and routes taps to a screen chosen by the banner's ad type. init builds the
 * adapter, runs loadAdTitles, styles the indicator and starts the carousel. setBanners later swaps
 * the data, reloads titles and restarts playback, so it relies on init having created
 * bannerAdapter. Page selection posts a HeadBackgroundEntry on the default EventBus and may load a
 * footer image, and startBanner and stopBanner let the owner resume and pause playback.
 */
package com.selronex.school.home.holder.wiki;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.home.bean.BannerEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.holder.ImageHolder;
import com.selronex.school.utils.bean.HeadBackgroundEntry;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class BannerHolder extends BindableView {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.view_foot)
    ImageView mViewFoot;

    /**
     * Read by the adapter, the page listener and loadAdTitles; type-10 entries in it are changed
     * in place once their requests return.
     */
    private List<BannerEntity> banners;
    private BannerAdapter<BannerEntity, ImageHolder> bannerAdapter;

    public BannerHolder(List<BannerEntity> banners) {
        this.banners = banners;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        // The field is assigned before the adapter gets the list, so the page listener, which
        // reads the field, and the adapter index the same entries.
        bannerAdapter.setDatas(banners);
        // Each call sends one request per type-10 banner, so repeated setBanners calls repeat
        // those requests.
        loadAdTitles();
        mBanner.start();
    }

    @Override
    protected void init() {
        bannerAdapter = new BannerAdapter<BannerEntity, ImageHolder>(banners) {
            @Override
            public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_image, parent, false);
                return new ImageHolder(view);
            }

            @Override
            public void onBindView(ImageHolder holder, BannerEntity data, int position, int size) {
                ImageLoader.loadImage(data.getAdImg(), holder.image);
            }
        };
        // The requests are asynchronous, so pages can show and be tapped before type-10 titles and
        // file URLs arrive.
        loadAdTitles();
        mBanner.setAdapter(bannerAdapter);
        mBanner.setIndicator(new RoundLinesIndicator(context));
        mBanner.setIndicatorWidth(AutoSizeUtils.dp2px(context, 6), AutoSizeUtils.dp2px(context, 16));
        mBanner.setIndicatorHeight(AutoSizeUtils.dp2px(context, 6));
        mBanner.setIndicatorRadius(AutoSizeUtils.dp2px(context, 3));
        mBanner.setIndicatorMargins(new IndicatorConfig.Margins(AutoSizeUtils.dp2px(context, 4), 0
                , AutoSizeUtils.dp2px(context, 4), AutoSizeUtils.dp2px(context, 10)));
        mBanner.setIndicatorSelectedColor(context.getResources().getColor(R.color.white));
        mBanner.setIndicatorNormalColor(context.getResources().getColor(R.color.two_zero_white));
        mBanner.setIndicatorGravity(1);
        mBanner.setBannerGalleryEffect(10, 10, 0.81f);
        mBanner.start();
        // onBannerClick receives the bound BannerEntity as data and casts it back.
        mBanner.setOnBannerListener(this::onBannerClick);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // bgColor is read as "header,footerImage"; a value with no comma sets only the header.
                String bgColor = banners.get(position).getBgColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    String[] tempStr = bgColor.split(",");
                    if (tempStr.length > 1) {
                        ImageLoader.loadImage(tempStr[1], mViewFoot);
                    }
                    // With no comma, tempStr[0] is the whole string, so the header value is posted
                    // whether or not a footer image was given.
                    EventBus.getDefault().post(new HeadBackgroundEntry(tempStr[0]));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setCurrentItem(0);
    }

    /**
     * Picks the destination from getAdType, and any type without a case, such as 5 or 6, opens
     * nothing. Types 1 and 2 parse outId as a long, so a non-numeric outId throws
     * NumberFormatException there.
     */
    private void onBannerClick(Object data, int position) {
        BannerEntity bannerEntity = (BannerEntity) data;
        switch (bannerEntity.getAdType()) {
            case 1:
                IntentRouter.launch(context, IntentRouter.getCourseDetailsIntent(context
                        , Long.parseLong(bannerEntity.getOutId()), 1));
                break;
            case 2:
                IntentRouter.launch(context, IntentRouter.getLiveIntent(context
                        , Long.parseLong(bannerEntity.getOutId())));
                break;
            case 3:
                IntentRouter.launch(context, IntentRouter.getCourseArticleIntent(context
                        , String.valueOf(bannerEntity.getOutId())));
                break;
            case 4:
                IntentRouter.launch(context, IntentRouter.getShareWebIntent(context, bannerEntity));
                break;
            case 7:
                IntentRouter.launch(context, IntentRouter.getCompanyIntent(context
                        , String.valueOf(bannerEntity.getOutId())));
                break;
            case 8:
                IntentRouter.launch(context, IntentRouter.getTeacherByIdIntent(context
                        , String.valueOf(bannerEntity.getOutId())));
                break;
            case 9:
                IntentRouter.launch(context, IntentRouter.getPolicyNewsIntent(context
                        , String.valueOf(bannerEntity.getOutId())));
                break;
            case 10:
                // For type 10, outId holds the file URL only after loadAdTitles' request has
                // returned; a tap before then passes the original id and title.
                IntentRouter.launch(context, IntentRouter.getPolicyFileIntent(context
                        , bannerEntity.getOutId(), bannerEntity.getAdTitle()));
        }
    }

    // For type-10 banners, replaces the outId with the file URL and fills in the title
    private void loadAdTitles() {
        // Requests are sent without waiting on each other, and each callback changes only its own
        // entity.
        for (BannerEntity entity : banners) {
            if (entity.getAdType() == 10) {
                ApiRequest.getHomeInfo(String.valueOf(entity.getOutId())
                        , new BaseObserver<HomeInfoEntity>(context, false) {
                            @Override
                            protected void onDataReceived(HomeInfoEntity data) {
                                entity.setOutId(data.getFileUrl());
                                entity.setAdTitle(data.getInfoTitle());
                            }
                        });
            }
        }
    }

    /**
     * Like stopBanner, this needs init to have bound mBanner.
     */
    public void startBanner() {
        mBanner.start();
    }

    public void stopBanner() {
        mBanner.stop();
    }
}
