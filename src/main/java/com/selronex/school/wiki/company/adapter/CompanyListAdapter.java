/*
 * Binds each HomeCompanyEntity row in the company list. A row shows the company's name, a summary
 * from AppUtils.formatCompanyInfo and the logo. A tag row is shown only when the entity has tags.
 */
package com.selronex.school.wiki.company.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyListAdapter extends BaseEmdQuickAdapter<HomeCompanyEntity, BaseViewHolder> {
    public CompanyListAdapter(@Nullable List<HomeCompanyEntity> data) {
        super(R.layout.item_home_company, data);
    }

        @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCompanyEntity item) {
        helper.setText(R.id.tv_title, item.getCompanyName());
        helper.setText(R.id.tv_des, AppUtils.formatCompanyInfo(item));
        ImageLoader.loadImage(item.getCompanyLogo(), ((ImageView) helper.getView(R.id.iv_icon)));

        String tags = item.getTags();
        // A non-null tags string shows the tag row and is split on commas, so "a,b" yields two
        // tags. A null tags string hides the row.
        if (tags != null) {
            helper.setGone(R.id.ll_tag, true);
            AppUtils.bindTags(helper, tags.split(","));
        } else {
            helper.setGone(R.id.ll_tag, false);
        }
    }
}
