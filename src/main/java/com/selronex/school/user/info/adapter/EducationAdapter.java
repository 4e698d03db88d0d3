/*
 * Binds each education record into the shared experience row layout, with a fixed learning icon,
 * the school name as title, the time span joined to the degree, and the description below. The
 * showDetail flag is false unless passed in. Taps on the chain icon go to the hosting screen's
 * child click listener.
 */
package com.selronex.school.user.info.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.user.info.bean.EducationEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EducationAdapter extends BaseEmdQuickAdapter<EducationEntity, BaseViewHolder> {
    private boolean showDetail;

    public EducationAdapter(boolean showDetail, @Nullable List<EducationEntity> data) {
        super(R.layout.user_experience_item, data);
        this.showDetail = showDetail;
    }

    public EducationAdapter(@Nullable List<EducationEntity> data) {
        super(R.layout.user_experience_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, EducationEntity item) {
        viewHolder.setImageResource(R.id.iv_img, R.mipmap.info_learing_icon);
        viewHolder.setText(R.id.tv_title, item.getSchoolName());
        viewHolder.setText(R.id.tv_time, item.getTimePart() + ",  " + item.getEducation());

        // tv_content and iv_arrow get opposite flags, so each row shows exactly one of the two.
        viewHolder.setGone(R.id.tv_content, showDetail);
        viewHolder.setGone(R.id.iv_arrow, !showDetail);
        viewHolder.setText(R.id.tv_content, item.getEduDes());

        // 区块链
        viewHolder.addOnClickListener(new int[]{R.id.iv_chain});
    }
}
