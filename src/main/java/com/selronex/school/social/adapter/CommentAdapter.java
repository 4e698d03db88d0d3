/*
 * Builds each comment row as one tinted line: the commenter's name, then, for a reply, the
 * two-character separator and the replied-to name, then a colon and the trimmed comment text. The
 * whole line goes into tv_content as a SpannableString, with the name parts in the
 * home_text_select color.
 */
package com.selronex.school.social.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.social.SocialCommentEntry;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter<T extends SocialCommentEntry> extends BaseEmdQuickAdapter<T, BaseViewHolder> {
    public CommentAdapter(@Nullable List<T> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialCommentEntry item) {
        StringBuilder sp = new StringBuilder();
        int textColor = helper.itemView.getContext().getResources().getColor(R.color.home_text_select);
        sp.append(item.getName());
        // A null or empty reply name counts as no reply, so the row shows only name, colon and
        // comment.
        boolean hasReply = !TextUtils.isEmpty(item.getReplyName());
        if (hasReply) {
            sp.append("回复");
            sp.append(item.getReplyName());
            helper.setBackgroundRes(R.id.tv_content, R.drawable.social_comment);
        } else {
            helper.itemView.setBackground(null);
        }
        sp.append(":").append(item.getComment().trim());
        SpannableString ss = new SpannableString(sp.toString());
        int len = item.getName().length();
        ss.setSpan(new ForegroundColorSpan(textColor), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hasReply) {
            // For name "Ann" and reply "Bo" the text is "Ann", the two-character separator, then
            // "Bo:". The name span covers 0 to 3, and this span covers 5 to 8.
            int replyLen = item.getReplyName().length();
            // Colors the reply name together with the following ":"
            ss.setSpan(new ForegroundColorSpan(textColor), len + 2, len + 3 + replyLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a reply, only the colon after the name is tinted. For "Ann" and comment "hi"
            // the text is "Ann:hi", and this span covers index 3 to 4.
            ss.setSpan(new ForegroundColorSpan(textColor), len, len + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_content, ss);

    }
}
