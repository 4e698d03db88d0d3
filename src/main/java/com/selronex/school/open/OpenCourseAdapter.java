/*
 * Fills the item_open_course row layout from one OpenCourseEntity per position. It uses the same
 * time pattern and participant label as OpenCourseActivity, so a row and the detail screen show
 * the same values.
 */
package com.selronex.school.open;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per open course: cover, title, anchor, class time and viewer count.
 */
public class OpenCourseAdapter extends BaseEmdQuickAdapter<OpenCourseEntity, BaseViewHolder> {

    public OpenCourseAdapter(@Nullable List<OpenCourseEntity> data) {
        super(R.layout.item_open_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OpenCourseEntity item) {
        // The cover loads through ImageLoader into the iv_img view of the reused row.
        ImageLoader.loadImage(item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getAnchor());
        // A new formatter is built for each bound row. classTime is read as epoch milliseconds in
        // the device's default zone.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(item.getClassTime())));
        helper.setText(R.id.tv_info, item.getPv() + "人参与");
    }
}
