/*
 * Shows each image of a post as a thumbnail loaded from its URL into iv_img.
 */
package com.selronex.school.social.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SocialImageAdapter extends BaseEmdQuickAdapter<SocialImgEntity, BaseViewHolder> {
    public SocialImageAdapter(@Nullable List<SocialImgEntity> data) {
        super(R.layout.social_content_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialImgEntity item) {
        ImageLoader.loadImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_img));
        // Registers iv_img with the adapter's child click listener, so a tap on any thumbnail
        // reaches the adapter's owner together with the row position.
        helper.addOnClickListener(new int[]{R.id.iv_img});
    }
}
