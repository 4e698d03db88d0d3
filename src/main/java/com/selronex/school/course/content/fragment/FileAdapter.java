/*
 * Binds each course file entry to an item_course_file row, showing an icon picked from the URL's
 * extension, the modification date and the title.
 */
package com.selronex.school.course.content.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.CourseFileEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileAdapter extends BaseEmdQuickAdapter<CourseFileEntity, BaseViewHolder> {
    public FileAdapter(@Nullable List<CourseFileEntity> data) {
        super(R.layout.item_course_file, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseFileEntity item) {
        // Splits on a literal dot and takes the last piece as the extension, so "notes/plan.DOCX"
        // gives "DOCX", which the case-insensitive checks map to the Word icon. The URL must be
        // non-null because split is called on it directly.
        String[] split = item.getMaterialUrl().split("\\.");
        if (split.length > 0) {
            String type = split[split.length - 1];
            if ("doc".equalsIgnoreCase(type) || "docx".equalsIgnoreCase(type)) {
                helper.setImageResource(R.id.iv_img, R.mipmap.policy_file_icon_word);
            } else if ("pdf".equalsIgnoreCase(type)) {
                helper.setImageResource(R.id.iv_img, R.mipmap.policy_file_icon_word_pdf);
            }
        }
        // The modification time is formatted as year-month-day and followed by a fixed suffix.
        helper.setText(R.id.tv_time, AppUtils.formatDate(item.getModifyTime(), "yyyy-MM-dd") + " 上传");
        helper.setText(R.id.tv_title, item.getMaterialTitle());
    }
}
