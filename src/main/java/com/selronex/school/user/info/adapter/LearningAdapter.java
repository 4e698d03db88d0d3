/*
 * Binds a user's course progress rows: the cover, title and description come from the nested
 * course info, and the completion percentage picks the status icon, colour and text. Taps on the
 * status text and the chain icon are registered so the hosting fragment's child click listener
 * receives them.
 */
package com.selronex.school.user.info.adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.CourseLearnEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LearningAdapter extends BaseEmdQuickAdapter<CourseLearnEntity, BaseViewHolder> {

    public LearningAdapter(@Nullable List<CourseLearnEntity> data) {
        super(R.layout.user_learning_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, CourseLearnEntity item) {
        // Every later course field is read from this object, so a row whose course info is null
        // cannot be bound.
        CourseEntity course = item.getCourseInfo();

        // Only a rate of exactly 100 counts as completed; with 99 the row keeps the ongoing icon
        // and colour.
        boolean completed = item.getRatePercent() == 100;
        viewHolder.addOnClickListener(new int[]{R.id.tv_status, R.id.iv_chain});
        ImageLoader.loadImage(course.getCourseCoverImg(), (ImageView) viewHolder.getView(R.id.iv_img));
        viewHolder.setText(R.id.tv_title, course.getCourseTitle());
        viewHolder.setText(R.id.tv_des, course.getCourseDes());
        viewHolder.setImageResource(R.id.iv_status, completed ? R.mipmap.learning_complete : R.mipmap.learning_ongoing);

        Resources resources = viewHolder.itemView.getResources();
        viewHolder.setTextColor(R.id.tv_status, resources.getColor(completed ? R.color.learning_complete : R.color.learning_ongoing));

        // For 99 the text is the progress format filled with 99, followed by a literal "%".
        String statusStr = completed ?
                resources.getString(R.string.graduated) :
                String.format(resources.getString(R.string.learing_progress), item.getRatePercent()) + "%";
        viewHolder.setText(R.id.tv_status, statusStr);
    }
}
