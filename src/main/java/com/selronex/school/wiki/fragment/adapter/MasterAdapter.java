/*
 * Binds each master row with its avatar, name and short intro. Depending on the flag given at
 * construction, it either hides the follow button or styles it from the row's follow flag.
 */
package com.selronex.school.wiki.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.fragment.bean.MasterEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterAdapter extends BaseEmdQuickAdapter<MasterEntity, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it false, so
     * the button is shown.
     */
    private boolean hideFocus;

    public MasterAdapter(@Nullable List<MasterEntity> data, boolean hideFocus) {
        this(data);
        this.hideFocus = hideFocus;
    }

    public MasterAdapter(@Nullable List<MasterEntity> data) {
        super(R.layout.wiki_master_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterEntity item) {
        ImageLoader.loadImage(item.getBossAvatar(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getBossName());
        helper.setText(R.id.tv_describe, item.getBossIntroShort());

        if (hideFocus) {
            helper.setVisible(R.id.tv_focus, false);
        } else {
            AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), item.isYouFollow());
        }

        // Both views are registered as child-click targets even when the focus button is hidden,
        // so clicks reach the fragment's child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_focus, R.id.iv_chain);
    }
}
