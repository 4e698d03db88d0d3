/*
 * Binds each ArticleEntity to an item_home_new row. The row shows the title, the body text
 * stripped of HTML tags as a preview, a relative release time, and collect and question counts.
 * The row's image block is always hidden.
 */
package com.selronex.school.wiki.teacher.holder.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A mentor's articles on the mentor page: title, plain-text preview, time, collects and questions.
 */
public class TeacherArticleAdapter extends BaseEmdQuickAdapter<ArticleEntity, BaseViewHolder> {

    public TeacherArticleAdapter(@Nullable List<ArticleEntity> data) {
        super(R.layout.item_home_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleEntity item) {
        helper.setText(R.id.tv_title, item.getArticleTile());
        // The regex removes everything from "<" to the next ">", so "<p>Hello</p>" becomes
        // "Hello"; the "&nbsp" text is then removed as well.
        helper.setText(R.id.tv_content, item.getArticleText().replaceAll("<[^>]*>", "")
                .replaceAll("&nbsp", ""));
        helper.setGone(R.id.ll_img, false);
        helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(item.getReleaseTime()));
        // For example, 3 collects and 1 question show as "3收藏  ·  1提问".
        helper.setText(R.id.tv_like, item.getCollectNum() + "收藏" + "  ·  " +
                item.getQuestionNum() + "提问");
    }
}
