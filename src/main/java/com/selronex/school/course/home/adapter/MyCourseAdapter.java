/*
 * Shows each CourseEntity as a home my-course tile with its cover image and title.
 */
package com.selronex.school.course.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页我的课程
 */
public class MyCourseAdapter extends BaseEmdQuickAdapter<CourseEntity, BaseViewHolder> {

    public MyCourseAdapter(@Nullable List<CourseEntity> data) {
        super(R.layout.item_home_my_course_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity item) {
        View view = helper.getView(R.id.iv_img);
        // The iv_img view is cast to ImageView, so the layout must declare an ImageView under that
        // id. The view's own context is handed to ImageLoader along with the cover URL.
        ImageLoader.loadImage(view.getContext(), item.getCourseCoverImg(), (ImageView) view);
        helper.setText(R.id.tv_name, item.getCourseTitle());
    }
}
