package com.selronex.school.login;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Renders each tag entry from item_poi: its name, its image through ImageLoader, and a check icon
 * chosen by its check flag.
 */
public class PoiAdapter extends BaseEmdQuickAdapter<PoiEntity, BaseViewHolder> {

    public PoiAdapter(@Nullable List<PoiEntity> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiEntity item) {
        helper.setText(R.id.tv_type, item.getTagName());
        ImageLoader.loadImage(helper.itemView.getContext(), item.getTagImg(), (ImageView) helper.getView(R.id.iv_img));
        // Reflects the flag only at bind time, so a flipped flag shows only after the item is
        // redrawn, as PoiActivity does with notifyItemChanged.
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.poi_selected : R.mipmap.poi_normal);
    }
}
