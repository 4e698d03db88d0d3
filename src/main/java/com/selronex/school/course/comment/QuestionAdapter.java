/*
 * Binds question entries to item_course_quest rows: author name, avatar, relative time, like state
 * and count, and question text. It also adds an optional reply line whose first two characters are
 * colored.
 */
package com.selronex.school.course.comment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.course.comment.bean.QuestionEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    public QuestionAdapter(@Nullable List<QuestionEntity> data) {
        super(R.layout.item_course_quest, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionEntity item) {

        // Taps on the avatar and the star go to the adapter's item-child click listener rather
        // than being handled here.
        helper.addOnClickListener(R.id.iv_head, R.id.iv_star);

        helper.setText(R.id.tv_name, item.getUser().getNickName());
        ImageLoader.loadHeadImage(item.getUser().getUserHeadImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(item.getCreateTime()));

        // The icon and the count color both follow isYouLike, so they always switch together.
        helper.setImageResource(R.id.iv_star, item.isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        // Adding an empty string turns the int count into text, since a bare int would be read as
        // a string resource id.
        helper.setText(R.id.tv_number, (item.getLikeNum() + ""));
        helper.setTextColor(R.id.tv_number, helper.itemView.getResources().getColor(item.isYouLike() ? R.color.start_color : R.color.normal_color));

        helper.setText(R.id.tv_content, item.getQuestionContent());

        int color = helper.itemView.getContext().getResources().getColor(R.color.comment_name);

        // A null or empty answer hides tv_reply. Otherwise the reply line is shown and built
        // below.
        boolean isReply = !TextUtils.isEmpty(item.getAnswer());
        helper.setGone(R.id.tv_reply, isReply);

        if (isReply) {
            String teacherName = item.getAnswer();
            SpannableString ss = new SpannableString("\u5bfc\u5e08\u56de\u590d: " + teacherName);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The span covers indices 0 to 2, which are only the first two characters of the
            // prefix.
            ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_reply, ss);
        }
    }
}
