/*
 * Binds lecturer rows: head image, name, description, a line with course and fan counts, and a
 * follow button styled by isYouFollow unless hideFollow is set. The follow button and iv_chain are
 * registered as clickable children for the adapter's item-child click listener.
 */
package com.selronex.school.wiki.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherAdapter extends BaseEmdQuickAdapter<TeacherEntity, BaseViewHolder> {
    /**
     * Stays false unless the two-argument constructor sets it, and the same value applies to every
     * row.
     */
    private boolean hideFollow;

    public TeacherAdapter(@Nullable List<TeacherEntity> data, boolean hideFollow) {
        this(data);
        this.hideFollow = hideFollow;
    }

    public TeacherAdapter(@Nullable List<TeacherEntity> data) {
        super(R.layout.wiki_teacher_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherEntity item) {
        ImageLoader.loadImage(item.getLecturerHeadImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getLecturerName());
        helper.setText(R.id.tv_describe, item.getLecturerDes());
        // This label is built in code rather than from string resources; for example, 3 courses
        // and 12 followers give "课堂 3 | 粉丝 12".
        helper.setText(R.id.tv_info, "课堂 " + item.getCourseNum() + " | 粉丝 " + item.getFollowNum());
        if (hideFollow) {
            helper.setGone(R.id.tv_focus, false);
        } else {
            AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), item.isYouFollow());
        }
        helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
    }
}
