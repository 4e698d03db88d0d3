/*
 * Binds wiki entry rows: logo, title, an info line formatted from the follow and data counts, and
 * a follow button styled by isYouFollow unless hideFollow is set. The follow button and iv_chain
 * are registered for item-child clicks.
 */
package com.selronex.school.wiki.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntryAdapter extends BaseEmdQuickAdapter<WikiHotEntity, BaseViewHolder> {

    /**
     * One value per adapter, so every row takes the same branch in convert; it stays false unless
     * the two-argument constructor sets it.
     */
    private boolean hideFollow;

    public EntryAdapter(@Nullable List<WikiHotEntity> data, boolean hideFollow) {
        this(data);
        this.hideFollow = hideFollow;
    }

    public EntryAdapter(@Nullable List<WikiHotEntity> data) {
        super(R.layout.wiki_item_entry, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WikiHotEntity item) {
        ImageLoader.loadImage(item.getWordLogo(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getWordTitle());
        // entry_info_text receives the follow count as its first argument and the data count as
        // its second.
        helper.setText(R.id.tv_info, String.format(helper.itemView.getContext().getResources().getString(R.string.entry_info_text), item.getFollowNum(), item.getDataNum()));
        if (hideFollow) {
            helper.setGone(R.id.tv_focus, false);
        } else {
            AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), item.isYouFollow());
        }
        helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
    }
}
