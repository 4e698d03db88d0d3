/*
 * Renders each homework entry into a lecture_work_item row. The title and description come from
 * the entry's nested classwork info, and a status label and a date line are chosen from the
 * entry's numeric status. When the classwork info is null, nothing is set on that row.
 */
package com.selronex.school.course.work.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.course.work.bean.HomeWorkEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LectureWorkAdapter extends BaseQuickAdapter<HomeWorkEntity, BaseViewHolder> {

    /**
     * data may be null. It is passed straight to BaseQuickAdapter together with the row layout.
     */
    public LectureWorkAdapter(@Nullable List<HomeWorkEntity> data) {
        super(R.layout.lecture_work_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeWorkEntity item) {
        HomeWorkEntity.HomeWorkInfo classwork = item.getClasswork();
        if (classwork != null) {

            helper.setText(R.id.tv_title, classwork.getClassworkTitle())
                    .setText(R.id.tv_standard, classwork.getClassworkDes());

            String status = "";
            String endTime = "";

            // Status 0 shows the classwork's deadline as a date only. Statuses 1, 2 and 3 show the
            // entry's own creation time down to the minute. Any other value leaves both strings
            // empty, so status 4 would give a blank status view and a blank time view.
            switch (item.getClassworkStatus()) {
                case 0:
                    status = "未提交";
                    endTime = "上传截止时间: " + AppUtils.formatDate(classwork.getEndTime(), "yyyy-MM-dd");
                    break;
                case 1:
                    status = "待批阅";
                    endTime = "上传时间: " + AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm");
                    break;
                case 2:
                    status = "已批阅";
                    endTime = "上传时间: " + AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm");
                    break;
                case 3:
                    status = "已驳回";
                    endTime = "上传时间: " + AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm");
                    break;
            }
            helper.setText(R.id.tv_status, status);
            helper.setText(R.id.tv_end_time, endTime);
        }
    }
}
