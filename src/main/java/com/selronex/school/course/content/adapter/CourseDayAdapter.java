/*
 * Section adapter for a course day's contents. Header rows show a section title, and item rows
 * show a video or article entry with a matching icon. The library's raw convertHead and convert
 * callbacks cast each row to SectionItem and hand it to the typed convertHeader and convertItem.
 */
package com.selronex.school.course.content.adapter;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdSectionQuickAdapter;
import com.selronex.school.course.content.bean.VideoEntity;
import com.selronex.school.course.content.item.SectionItem;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class CourseDayAdapter extends BaseEmdSectionQuickAdapter {

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        convertHeader(helper, (SectionItem) item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        convertItem(helper, (SectionItem) item);
    }

    public CourseDayAdapter(List data) {
        // The item layout comes first and the section header layout second.
        super(R.layout.item_course_day_content, R.layout.item_course_day_title, data);
    }


    protected void convertHeader(BaseViewHolder helper, SectionItem item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @SuppressWarnings("unchecked")
    protected void convertItem(@NonNull BaseViewHolder helper, SectionItem item) {
        // The payload type picks the icon and the text; a payload that is neither a VideoEntity
        // nor an ArticleEntity writes nothing to the row.
        if (item.t instanceof VideoEntity) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.video_icon);
            helper.setText(R.id.tv_content, ((VideoEntity) item.t).getVideoName());
        } else if (item.t instanceof ArticleEntity) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.article_icon);
            helper.setText(R.id.tv_content, ((ArticleEntity) ((SectionItem) item).t).getArticleTile());
        }

    }
}
