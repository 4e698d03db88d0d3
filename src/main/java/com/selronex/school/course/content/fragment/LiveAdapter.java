/*
 * Fills each lesson row with its 1-based position, its title, its start time and its getPv()
 * value.
 */
package com.selronex.school.course.content.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.LessonEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveAdapter extends BaseEmdQuickAdapter<LessonEntity, BaseViewHolder> {
    public LiveAdapter(@Nullable List<LessonEntity> data) {
        super(R.layout.item_course_live, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonEntity item) {
        // The number shown is the item's position in the adapter's data plus one, so the third
        // lesson shows "3".
        helper.setText(R.id.tv_index, "" + (getData().indexOf(item) + 1));
        helper.setText(R.id.tv_title, item.getLessonTitle());
        // A lesson time of 0 is treated as unset and sets the time text to empty, which also
        // clears any text left over from a recycled row.
        if (item.getLessonTime() != 0) {
            helper.setText(R.id.tv_time, AppUtils.formatDate(item.getLessonTime(), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_count, "" + item.getPv());
    }
}
