/*
 * Shows the images picked for a post as thumbnails, where an entry with an empty file path is the
 * add-picture tile. Taps on a thumbnail's delete icon reach the adapter's child click listener.
 */
package com.selronex.school.social.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.social.bean.QImageFileEntry;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DynamicImgAdapter extends BaseEmdQuickAdapter<QImageFileEntry, BaseViewHolder> {
    public DynamicImgAdapter(@Nullable List<QImageFileEntry> data) {
        super(R.layout.social_create_dynamic_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QImageFileEntry item) {
        ImageView imgView = (ImageView) helper.getView(R.id.iv_img);
        helper.addOnClickListener(new int[]{R.id.iv_del});
        // Both branches set the delete icon's visibility and the scale type, because a recycled
        // row may have shown the other kind of entry.
        if (TextUtils.isEmpty(item.getFile())) {
            helper.setGone(R.id.iv_del, false);
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            helper.setImageResource(R.id.iv_img, R.mipmap.social_dynamic_add);
        } else {
            helper.setGone(R.id.iv_del, true);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(item.getUri(), imgView);
        }
    }
}
