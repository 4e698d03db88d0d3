/*
 * Fills each row of the master-work list from one MasterJobEntity, using the item layout passed to
 * the base adapter.
 */
package com.selronex.school.wiki.teacher;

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
        // The company logo is loaded into iv_img through the app's ImageLoader. The company name
        // and intro go into the title and content text views.
        ImageLoader.loadImage(item.getCompanyLogo(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getCompany());
        helper.setText(R.id.tv_content, item.getCompanyIntro());
    }
}
