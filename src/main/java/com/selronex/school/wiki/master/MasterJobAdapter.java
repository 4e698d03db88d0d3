/*
 * Binds one job card per MasterJobEntity with the company logo, company name and company intro in
 * the wiki_master_work_item layout; MasterActivity fills it with the parsed job list.
 */
package com.selronex.school.wiki.master;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.fragment.bean.MasterJobEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterJobAdapter extends BaseEmdQuickAdapter<MasterJobEntity, BaseViewHolder> {

    public MasterJobAdapter(@Nullable List<MasterJobEntity> data) {
        super(R.layout.wiki_master_work_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MasterJobEntity item) {
        ImageLoader.loadImage(item.getCompanyLogo(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getCompany());
        helper.setText(R.id.tv_content, item.getCompanyIntro());
    }
}
