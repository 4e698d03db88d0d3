/*
 * Shows each circle as its cover image in iv_img with its group name in tv_title.
 */
package com.selronex.school.social.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SocialCircleAdapter extends BaseEmdQuickAdapter<SocialCircleEntry ,BaseViewHolder> {
    /**
     * The caller picks the row layout, which must hold an ImageView iv_img and a tv_title, since
     * convert looks up both ids on every bind.
     */
    public SocialCircleAdapter(int layoutResId, @Nullable List<SocialCircleEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialCircleEntry item) {
        ImageLoader.loadImage(item.getGroupCover(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGroupName());
    }
}
