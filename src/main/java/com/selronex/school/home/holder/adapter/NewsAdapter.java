/*
 * Binds home news rows: title, intro, relative time, like and share counts, and up to three
 * thumbnails taken from a comma-separated image string. convert decides whether the image strip
 * shows at all and hands the split URLs to loadImages, which fills the three fixed slots.
 */
package com.selronex.school.home.holder.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseEmdQuickAdapter<HomeInfoEntity, BaseViewHolder> {
    public NewsAdapter(@Nullable List<HomeInfoEntity> data) {
        super(R.layout.item_home_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeInfoEntity item) {
        helper.setText(R.id.tv_title, item.getInfoTitle());
        helper.setText(R.id.tv_content, item.getInfoIntro());
        String imagesStr = item.getShowImgs();
        // Null or empty hides the whole image strip, so a recycled row can't keep showing
        // thumbnails from its previous item.
        if (TextUtils.isEmpty(imagesStr)) {
            helper.setGone(R.id.ll_img, false);
        } else {
            helper.setGone(R.id.ll_img, true);
            // Java's split drops trailing empty entries, so "a.jpg," yields a single URL and shows
            // one image.
            String[] images = imagesStr.split(",");
            loadImages(helper, images);
        }
        helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(item.getCreateTime()));
        helper.setText(R.id.tv_like, item.getLikeNum() + "点赞  ·  " + item.getShareNum() + "分享");
    }

    private void loadImages(BaseViewHolder helper, String[] images) {
        // All three slots are hidden first because rows are recycled: a row with two images bound
        // after one with three must not keep the third. Each slot is then shown only if its index
        // exists, and any URL past the third is ignored.
        helper.setVisible(R.id.iv_one, false);
        helper.setVisible(R.id.iv_two, false);
        helper.setVisible(R.id.iv_three, false);
        if (images.length > 0) {
            ImageLoader.loadImage(images[0], helper.getView(R.id.iv_one));
            helper.setVisible(R.id.iv_one, true);
        }
        if (images.length > 1) {
            ImageLoader.loadImage(images[1], helper.getView(R.id.iv_two));
            helper.setVisible(R.id.iv_two, true);
        }
        if (images.length > 2) {
            ImageLoader.loadImage(images[2], helper.getView(R.id.iv_three));
            helper.setVisible(R.id.iv_three, true);
        }
    }
}
