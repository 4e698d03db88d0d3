/*
 * Fills each course_recommend_item row from one CourseEntity: the tag through
 * AppUtils.setCourseTag, the title and description as text, one line joining the sign-up and
 * follow counts, and the cover loaded by ImageLoader from its image address.
 */
package com.selronex.school.wiki.teacher.holder.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A mentor's courses on the mentor page: tag, cover, title, description, sign-ups and follows.
 */
public class TeacherCourseAdapter extends BaseEmdQuickAdapter<CourseEntity, BaseViewHolder> {

    public TeacherCourseAdapter(@Nullable List<CourseEntity> data) {
        super(R.layout.course_recommend_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity item) {
        AppUtils.setCourseTag(helper.getView(R.id.tv_tag), item.getTagName());
        helper.setText(R.id.tv_title, item.getCourseTitle());
        helper.setText(R.id.tv_des, item.getCourseDes());
        // Both counts go on one line: orderNum 12 and collectionNum 3 give "12报名  ·  3关注".
        helper.setText(R.id.tv_like, item.getOrderNum() + "报名" + "  ·  " +
                item.getCollectionNum() + "关注");
        ImageLoader.loadImage(item.getCourseCoverImg(), helper.getView(R.id.iv_img));
    }
}
