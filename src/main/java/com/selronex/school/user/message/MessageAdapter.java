/*
 * Renders each MessageEntity into the user_item_message row layout, setting the title, the content
 * and a relative age worked out from the message's creation time.
 */
package com.selronex.school.user.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.user.message.bean.MessageEntity;
import com.selronex.school.utils.AppUtils;

import java.util.List;

/**
 * One row per message: title, text and how long ago it was sent.
 */
public class MessageAdapter extends BaseEmdQuickAdapter<MessageEntity, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageEntity> data) {
        super(R.layout.user_item_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // formatTimeAgo compares createTime with System.currentTimeMillis, so it must be epoch
        // milliseconds. For example, a message 90 minutes old shows as 1 hour ago.
        helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(item.getCreateTime()));
    }
}
