/*
 * Lists work experience entries. Each row shows the company name as its title, a line joining work
 * time and post name with a full-width comma, and the work content. An optional constructor flag
 * controls whether the arrow view in each row is shown.
 */
package com.selronex.school.wiki.teacher.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.wiki.teacher.bean.TeacherExperienceEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: 教师经历Adapter
 */
public class TeacherExperienceAdapter extends BaseEmdQuickAdapter<TeacherExperienceEntity, BaseViewHolder> {

    /**
     * Defaults to true, so the one-argument constructor hides the arrow.
     */
    private boolean hideArrow = true;

    public TeacherExperienceAdapter(@Nullable List<TeacherExperienceEntity> data) {
        super(R.layout.wiki_master_experience_list, data);
    }

    public TeacherExperienceAdapter(boolean hideArrow, @Nullable List<TeacherExperienceEntity> data) {
        // Chains to the list constructor first, then overrides the default flag.
        this(data);
        this.hideArrow = hideArrow;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherExperienceEntity item) {
        // setGone takes a visibility flag, so the arrow is shown only when hideArrow is false.
        helper.setGone(R.id.iv_arrow, !hideArrow);
        helper.setText(R.id.tv_title, item.getCompanyName());
        helper.setText(R.id.tv_time, item.getWorkTime() + "，" +
                item.getPostName());
        helper.setText(R.id.tv_content, item.getWorkContent());
    }
}
