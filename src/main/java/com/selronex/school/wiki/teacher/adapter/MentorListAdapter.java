/*
 * Binds each TeacherEntity to a home mentor row. The row shows a head image, the name, a line with
 * the course and follower counts, the follow button state and a tag strip. The follow view is
 * registered as a child click target, so taps on it reach the owning screen through the adapter's
 * child click callback rather than the item click.
 */
package com.selronex.school.wiki.teacher.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MentorListAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

    public MentorListAdapter(@Nullable List<TeacherEntity> data) {
        super(R.layout.item_home_mentor, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherEntity item) {
        helper.addOnClickListener(R.id.tv_follow);
        ImageLoader.loadHeadImage(item.getLecturerHeadImg(),
                (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getLecturerName());
        // Builds a line such as "12堂课程  ·  300位粉丝" from the course count and the follow count.
        helper.setText(R.id.tv_des, item.getCourseNum() + "堂课程  ·  " +
                item.getFollowNum() + "位粉丝");
        TextView textView = helper.getView(R.id.tv_follow);
        boolean isFollow = item.isYouFollow();
        AppUtils.setMentorFocusState(helper.itemView.getContext(), textView, isFollow);
        String tags = item.getTags();
        // Tags arrive as one comma-separated string, so "a,b" becomes two entries for
        // bindTagsText. A null or empty string is not split; bindTags receives an empty array
        // instead.
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArray = tags.split(",");
            AppUtils.bindTagsText(helper, tagArray);
        } else {
            AppUtils.bindTags(helper, new String[0]);
        }
    }
}
