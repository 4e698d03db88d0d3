/*
 * Binds each teacher row with the lecturer's name and head image from a TeacherEntity, using
 * item_course_teacher as the row layout.
 */
package com.selronex.school.course.content.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherListAdapter extends BaseEmdQuickAdapter<TeacherEntity, BaseViewHolder> {

    public TeacherListAdapter(@Nullable List<TeacherEntity> data) {
        super(R.layout.item_course_teacher, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherEntity item) {
        helper.setText(R.id.tv_name, item.getLecturerName());
        // Image loading goes through the shared ImageLoader helper, which is given the row view's
        // context rather than an activity.
        ImageLoader.loadHeadImage(helper.itemView.getContext(), item.getLecturerHeadImg(), (ImageView) helper.getView(R.id.iv_head));
    }
}
