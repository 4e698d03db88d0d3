/*
 * Draws each live session as a row with its title, description, start time, status label and cover
 * image, plus a subscribe button shown only for some sessions. The button is registered as a child
 * click, so taps on it reach whatever child click listener is set on the adapter, as LiveHolder
 * does.
 */
package com.selronex.school.course.content.holder;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.CourseLiveEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveAdapter extends BaseEmdQuickAdapter<CourseLiveEntity, BaseViewHolder> {
    public LiveAdapter(@Nullable List<CourseLiveEntity> data) {
        super(R.layout.item_course_list_live_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseLiveEntity item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_title, item.getLiveTitle());
        helper.setText(R.id.tv_content, item.getLiveDes());
        // The start time is formatted with the given pattern and placed into the format slot of
        // the live_time string.
        helper.setText(R.id.tv_time, String.format(AppUtils.getString(context, R.string.live_time)
                , AppUtils.formatDate(item.getBeginTime(), "MM\u6708dd\u65e5   HH:mm")));
        // The button shows only when the current time is past the order time and the status is 1.
        // For example, an order time one hour ago with status 1 shows it, but status 2 hides it.
        // For an ordered item it stays visible but disabled, with the already_booked text.
        if (System.currentTimeMillis() > item.getOrderTime() && item.getLiveStatus() == 1) {
            helper.setVisible(R.id.bt_subscribe, true);
            helper.addOnClickListener(R.id.bt_subscribe);
            helper.setEnabled(R.id.bt_subscribe, !item.isOrderStatus());
            String subscribe = AppUtils.getString(context, R.string.subscribe);
            String alreadyBooked = AppUtils.getString(context, R.string.already_booked);
            helper.setText(R.id.bt_subscribe, item.isOrderStatus() ? alreadyBooked : subscribe);
        } else {
            helper.setVisible(R.id.bt_subscribe, false);
        }

        String status;
        // Status 4 and any unlisted value both show live_playback.
        switch (item.getLiveStatus()) {
            case 1:
                status = AppUtils.getString(context, R.string.not_started);
                break;
            case 2:
                status = AppUtils.getString(context, R.string.live_on);
                break;
            case 3:
                status = AppUtils.getString(context, R.string.have_finished);
                break;
            case 4:
                status = AppUtils.getString(context, R.string.live_playback);
                break;
            default:
                status = AppUtils.getString(context, R.string.live_playback);
        }
        helper.setText(R.id.tv_countdown, status);
        ImageLoader.loadImage(context, item.getLiveCoverImg(), (ImageView) helper.getView(R.id.iv_head));
    }
}
