/*
 * Binds a mixed home-page list of CourseListItem rows to one of four layouts, picked by each
 * item's type code. The constructor registers a layout for each code, and convert switches on the
 * same code. Depending on the code, it fills a title row from the item's name, a course card from
 * its CourseEntity, or an article preview from its ArticleEntity. Title rows also read the item's
 * expanded flag to show or hide their right-hand link and to enable or disable the row.
 */
package com.selronex.school.course.home.adapter;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.course.home.CourseListItem;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页课程列表
 */
public class CourseAdapter extends BaseEmdMultiItemQuickAdapter<CourseListItem, BaseViewHolder> {

    /**
     * Each code passed to addItemType must equal a value that CourseListItem.getItemType returns,
     * because convert dispatches on that same number.
     */
    public CourseAdapter(List<CourseListItem> data) {
        super(data);
        // 1 and 3 are section titles, 2 is a course, 4 is an article
        addItemType(1, R.layout.item_course_title);
        addItemType(2, R.layout.course_recommend_item);
        addItemType(3, R.layout.item_course_title);
        addItemType(4, R.layout.item_home_new);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseListItem item) {
        CourseEntity course;
        switch (item.getItemType()) {
            case 1:
            case 3:
                // Expanded titles show tv_right and iv_arrow on an enabled row. Collapsed ones hide
                // them and have their whole row disabled.
                if (item.isExpanded()) {
                    helper.itemView.setEnabled(true);
                    helper.setVisible(R.id.tv_right, true);
                    helper.setVisible(R.id.iv_arrow, true);
                } else {
                    helper.setVisible(R.id.tv_right, false);
                    helper.setVisible(R.id.iv_arrow, false);
                    helper.itemView.setEnabled(false);
                }
                helper.setText(R.id.tv_left, item.getName());
                // Code 1 gets the all_course string and code 3 gets the all_article string. The
                // text is set even when the row is collapsed, in which case the view stays hidden.
                helper.setText(R.id.tv_right, AppUtils.getString(helper.itemView.getContext(), item.getItemType() == 1 ? R.string.all_course : R.string.all_article));
                break;
            case 2:
                course = item.getCourse();
                AppUtils.setCourseTag(helper.getView(R.id.tv_tag), course.getTagName());
                helper.setText(R.id.tv_title, course.getCourseTitle());
                // Registers iv_chain as a child view whose taps go to the adapter's child-click
                // listener rather than the row click.
                helper.addOnClickListener(R.id.iv_chain);
                helper.setText(R.id.tv_des, course.getCourseDes());
                // With orderNum 12 and collectionNum 5, this shows "12报名  ·  5关注".
                helper.setText(R.id.tv_like, course.getOrderNum() + "报名  ·  " + course.getCollectionNum() + "关注");
                ImageLoader.loadImage(course.getCourseCoverImg(), helper.getView(R.id.iv_img));
                break;
            case 4:
                ArticleEntity article = item.getArticle();
                helper.setText(R.id.tv_title, article.getArticleTile());
                // Removes everything between angle brackets, then every literal "&nbsp" run, so
                // only plain text reaches the preview.
                helper.setText(R.id.tv_content, article.getArticleText().replaceAll("<[^>]*>", "").replaceAll("&nbsp", ""));
                // Passing false makes ll_img GONE, so article rows never show the image block.
                helper.setGone(R.id.ll_img, false);
                helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(article.getReleaseTime()));
                helper.setText(R.id.tv_like, article.getCollectNum() + "收藏  ·  " + article.getQuestionNum() + "提问");
                break;
            // Any other type code leaves the row's views unbound.
            default:
                break;
        }
    }
}
