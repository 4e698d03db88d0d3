/*
 * Fills each row of the executives layout with one manager's avatar, name and introduction, taken
 * from a CompanyManagerEntity.
 */
package com.selronex.school.wiki.company.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.company.bean.CompanyManagerEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManagerAdapter extends BaseEmdQuickAdapter<CompanyManagerEntity, BaseViewHolder> {
    public ManagerAdapter(@Nullable List<CompanyManagerEntity> data) {
        super(R.layout.wiki_company_executives_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyManagerEntity item) {
        ImageLoader.loadImage(item.getManagerAvatar(), ((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_name, item.getManagerName());
        helper.setText(R.id.tv_content, item.getManagerIntro());
    }
}
