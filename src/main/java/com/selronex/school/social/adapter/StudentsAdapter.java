/*
 * Lists users in rows with avatar, nickname and description, plus a follow button whose look
 * depends on whether the user is already followed.
 */
package com.selronex.school.social.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentsAdapter extends BaseEmdQuickAdapter<OtherEntity, BaseViewHolder> {
    public StudentsAdapter(@Nullable List<OtherEntity> data) {
        super(R.layout.social_sutdents_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OtherEntity item) {
        ImageLoader.loadImage(item.getUserHeadImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_des, item.getUserDes());
        TextView view = (TextView) helper.getView(R.id.tv_focus);
        // AppUtils.setFocusState sets the button from the item's follow flag on every bind, so a
        // recycled row does not keep another user's state.
        AppUtils.setFocusState(helper.itemView.getContext(), view, item.isYouFollow());
        // Follow taps go to the adapter's child click listener. The button only changes when the
        // row is bound again after its follow flag changes.
        helper.addOnClickListener(new int[]{R.id.tv_focus});
    }
}
