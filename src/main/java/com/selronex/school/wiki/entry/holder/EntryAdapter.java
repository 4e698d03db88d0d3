/*
 * Fills an item_home_policy row from a WikiHotEntity: the logo is loaded as a head image, the
 * title is shown, and a summary line joins the data count and the follow count with fixed Chinese
 * labels.
 */
package com.selronex.school.wiki.entry.holder;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntryAdapter extends BaseEmdQuickAdapter<WikiHotEntity, BaseViewHolder> {

    public EntryAdapter(@Nullable List<WikiHotEntity> data) {
        super(R.layout.item_home_policy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WikiHotEntity item) {
        ImageLoader.loadHeadImage(item.getWordLogo(), ((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_name, item.getWordTitle());
        // With dataNum 12 and followNum 3 this shows "12条快讯  ·  3人关注".
        helper.setText(R.id.tv_des, item.getDataNum() + "条快讯  ·  " + item.getFollowNum() + "人关注");
    }
}
