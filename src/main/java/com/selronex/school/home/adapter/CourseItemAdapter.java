package com.selronex.school.home.adapter;

import android.text.TextUtils;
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
 * Grid cell adapter for courses on the home page.
 */
public class CourseItemAdapter extends BaseEmdQuickAdapter<CourseEntity, BaseViewHolder> {
    public CourseItemAdapter(@Nullable List<CourseEntity> data) {
        super(R.layout.wiki_home_course_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity item) {
        ImageLoader.loadImage(helper.itemView.getContext(), item.getCourseCoverImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getCourseTitle());
        // The subtitle is derived once and stored on the entity: tags and "&nbsp" are stripped,
        // then the text is cut to at most 50 characters. E.g. "<p>Hello</p>" becomes "Hello".
        if (TextUtils.isEmpty(item.getSubtitle())) {
            String content = item.getCourseDes().replaceAll("<[^>]*>", "").replaceAll("&nbsp", "");
            // Same as min(length, 50), so shorter text is kept whole.
            int max = content.length() <= 50 ? content.length() : 50;
            item.setSubtitle(content.substring(0, max));
        }
        helper.addOnClickListener(new int[]{R.id.iv_chain});
    }
}
