/*
 * Binds each TeacherEntity to an item_follow row, filling the head image, lecturer name and
 * lecturer description. No click targets are registered here, so the owner must set any clicks
 * through the adapter's item listeners.
 */
package com.selronex.school.user.follow.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherAdapter extends BaseEmdQuickAdapter<TeacherEntity, BaseViewHolder> {

    public TeacherAdapter(@Nullable List<TeacherEntity> data) {
        super(R.layout.item_follow, data);
    }

    /**
     * The head image goes through loadHeadImage with the row's context, not the plain loadImage
     * call used for user avatars.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherEntity item) {
        //展示讲师的头像
        ImageLoader.loadHeadImage(helper.itemView.getContext(), item.getLecturerHeadImg(),
                (ImageView) helper.getView(R.id.iv_head));
        //名字
        helper.setText(R.id.tv_name, item.getLecturerName());
        //内容
        helper.setText(R.id.tv_content, item.getLecturerDes());
    }
}
