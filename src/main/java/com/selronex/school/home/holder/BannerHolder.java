/*
 * Wraps a Banner carousel as a holder. The list given to the constructor feeds setup, which
 * configures and starts the carousel and installs a click handler that maps each banner's ad type
 * to a screen through NavigationUtils. setBanners swaps the images and restarts the carousel; it
 * needs mBanner to be bound first. startAutoPlay and stopAutoPlay pass straight through to the
 * carousel.
 */
package com.selronex.school.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseHolder;
import com.selronex.school.course.home.bean.BannerEntity;
import com.selronex.school.utils.NavigationUtils;
import com.selronex.school.utils.image.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerHolder extends BaseHolder {

    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Shared by setup and the click handler; setBanners replaces it, so clicks index into the same
     * list the carousel shows.
     */
    private List<BannerEntity> banners;

    public BannerHolder(List<BannerEntity> banners) {
        this.banners = banners;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
    }

    /**
     * 更新轮播数据
     */
    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        mBanner.setImages(this.banners);
        mBanner.start();
    }

    @Override
    protected void setup() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(banners);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Waits 5000 ms, five seconds, between automatic slides.
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes banners directly, so it must match the list given to setImages.
                BannerEntity item = banners.get(position);
                // Types 1, 2, 3, 7 and 8 open a screen for the item's outside id, which is turned
                // into a string for 3, 7 and 8. Type 4 passes the whole item, and any other type
                // does nothing.
                switch (item.getAdType()) {
                    case 1:
                        // 课程
                        NavigationUtils.start(context, NavigationUtils.createCourseIntent(context, item.getOutId(), 1));
                        break;
                    case 2:
                        // 课程分类
                        NavigationUtils.start(context, NavigationUtils.createListIntent(context, item.getOutId()));
                        break;
                    case 3:
                        // 文章
                        NavigationUtils.start(context, NavigationUtils.createArticleIntent(context, String.valueOf(item.getOutId())));
                        break;
                    case 4:
                        // 自定义URL
                        NavigationUtils.start(context, NavigationUtils.createBannerIntent(context, item));
                        break;
                    case 7:
                        //精品直播
                        NavigationUtils.start(context, NavigationUtils.createVideoIntent(context, String.valueOf(item.getOutId())));
                        break;
                    case 8:
                        //课表安排
                        NavigationUtils.start(context, NavigationUtils.createPlanIntent(context, String.valueOf(item.getOutId())));
                        break;
                }
            }
        });
    }

    public void startAutoPlay() {
        mBanner.startAutoPlay();
    }

    public void stopAutoPlay() {
        mBanner.stopAutoPlay();
    }
}
