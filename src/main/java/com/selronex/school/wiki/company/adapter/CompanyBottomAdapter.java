/*
 * Fills each row of the wiki_company_bottom_item layout with one job's name and salary, taken from
 * a CompanyJobEntity.
 */
package com.selronex.school.wiki.company.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.wiki.company.bean.CompanyJobEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyBottomAdapter extends BaseEmdQuickAdapter<CompanyJobEntity, BaseViewHolder> {
    public CompanyBottomAdapter(@Nullable List<CompanyJobEntity> data) {
        super(R.layout.wiki_company_bottom_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyJobEntity item) {
        helper.setText(R.id.tv_position, item.getJobName());
        helper.setText(R.id.tv_number, item.getJobSalary());
    }
}
