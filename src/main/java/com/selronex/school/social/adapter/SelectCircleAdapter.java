/*
 * Lists circles to choose from, putting only each circle's group name into the row title. Unlike
 * SocialCircleAdapter, the row layout here is fixed rather than passed in by the caller.
 */
package com.selronex.school.social.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCircleAdapter extends BaseEmdQuickAdapter<SocialCircleEntry, BaseViewHolder> {
    public SelectCircleAdapter(@Nullable List<SocialCircleEntry> data) {
        super(R.layout.dialog_item_bottom_cricle, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialCircleEntry item) {
        helper.setText(R.id.tv_title, item.getGroupName());
    }
}
