/*
 * Fills each row of the content page's recommendation list with the entry title and its creation
 * time, which AppUtils.formatDate formats as yyyy-MM-dd.
 */
package com.selronex.school.wiki.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntryContentRecommendAdapter extends BaseEmdQuickAdapter<WiKiContentEntity, BaseViewHolder> {

    public EntryContentRecommendAdapter(@Nullable List<WiKiContentEntity> data) {
        // Every item uses this single row layout.
        super(R.layout.wiki_item_entry_recommend_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WiKiContentEntity item) {
        helper.setText(R.id.tv_title, item.getContentTitle())
              .setText(R.id.tv_time, AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd"));
    }
}
