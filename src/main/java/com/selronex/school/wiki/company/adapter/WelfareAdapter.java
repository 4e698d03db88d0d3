/*
 * Shows one welfare string per row, setting it as the text of the row's tv_content view.
 */
package com.selronex.school.wiki.company.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WelfareAdapter(@Nullable List<String> data) {
        super(R.layout.wiki_company_welfare_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
