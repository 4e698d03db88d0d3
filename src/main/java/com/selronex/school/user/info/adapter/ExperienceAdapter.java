/*
 * Binds each work record into the same row layout as the education list. The row uses a work icon,
 * the employer as title, the join and quit times followed by the post, and the work description.
 * showDetail switches between the description and the arrow as it does for education rows, and the
 * chain icon is registered for child clicks.
 */
package com.selronex.school.user.info.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.user.info.bean.WorkEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExperienceAdapter extends BaseEmdQuickAdapter<WorkEntity, BaseViewHolder> {
    private boolean showDetail;

    public ExperienceAdapter(boolean showDetail, @Nullable List<WorkEntity> data) {
        super(R.layout.user_experience_item, data);
        this.showDetail = showDetail;
    }

    public ExperienceAdapter(@Nullable List<WorkEntity> data) {
        super(R.layout.user_experience_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, WorkEntity item) {
        viewHolder.setImageResource(R.id.iv_img, R.mipmap.info_work_icon);

        // A company name of exactly "无" (none) is shown as "自由职业" (freelance); any other value,
        // null included, is passed through unchanged.
        if ("无".equals(item.getCompanyName())) {
            viewHolder.setText(R.id.tv_title, "自由职业");
        } else {
            viewHolder.setText(R.id.tv_title, item.getCompanyName());
        }

        viewHolder.setText(R.id.tv_time, item.getJoinTime() + "-" + item.getQuitTime() + ",  " + item.getPost());

        viewHolder.setGone(R.id.tv_content, showDetail);
        viewHolder.setText(R.id.tv_content, item.getWorkDes());
        viewHolder.setGone(R.id.iv_arrow, !showDetail);

        viewHolder.addOnClickListener(new int[]{R.id.iv_chain});
    }
}
