/*
 * Maps each CollectItem type to a layout and fills that layout from the item's entity whenever a
 * row is bound. convert dispatches on the holder's view type, so each case reads only the entity
 * its type carries. Image strips come from comma-separated URL strings capped at three images. The
 * ids registered with addOnClickListener here decide which child clicks CollectActivity receives.
 */
package com.selronex.school.user.collect;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseEmdMultiItemQuickAdapter<CollectItem, BaseViewHolder> {

    public CollectAdapter(List<CollectItem> data) {
        super(data);

        // Each type gets its own layout except TYPE_ARTICLE and TYPE_HOME_INFO, which share
        // item_home_new and therefore the same ids: tv_title, tv_content, ll_img, tv_time and
        // tv_like.
        addItemType(CollectItem.TYPE_TEXT, R.layout.collect_item_title);
        addItemType(CollectItem.TYPE_COURSE, R.layout.course_recommend_item);
        addItemType(CollectItem.TYPE_ARTICLE, R.layout.item_home_new);
        addItemType(CollectItem.TYPE_WIKI_CONTENT, R.layout.wiki_item_entry_list_item);
        addItemType(CollectItem.TYPE_HOME_INFO, R.layout.item_home_new);
        addItemType(CollectItem.TYPE_HOME_INFO_ALT, R.layout.collect_item_policy);
        addItemType(CollectItem.TYPE_TEACHER, R.layout.item_home_mentor);
        addItemType(CollectItem.TYPE_COMPANY, R.layout.item_home_company);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectItem item) {
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case CollectItem.TYPE_TEXT:
                helper.setText(R.id.tv_title, item.getText());
                break;
            case CollectItem.TYPE_COURSE:
                CourseEntity entity = item.getCourse();
                AppUtils.setCourseTag(helper.getView(R.id.tv_tag), entity.getTagName());
                helper.setText(R.id.tv_title, entity.getCourseTitle());
                helper.setText(R.id.tv_des, entity.getCourseDes());
                // The label shows the order count and the collection count joined by a middle-dot
                // separator.
                helper.setText(R.id.tv_like, entity.getOrderNum() + "报名" + "  ·  " +
                        entity.getCollectionNum() + "关注");
                ImageLoader.loadImage(entity.getCourseCoverImg(), helper.getView(R.id.iv_img));
                break;
            case CollectItem.TYPE_ARTICLE:
                ArticleEntity article = item.getArticle();
                helper.setText(R.id.tv_title, article.getArticleTile());
                // Strip HTML tags and non-breaking space entities for the plain-text preview
                helper.setText(R.id.tv_content, article.getArticleText().replaceAll("<[^>]*>", "")
                        .replaceAll("&nbsp", ""));
                // Articles always hide the image strip; because item_home_new holders are recycled
                // with TYPE_HOME_INFO rows, which may show it, this must be set on every bind.
                helper.setGone(R.id.ll_img, false);
                helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(article.getReleaseTime()));
                helper.setText(R.id.tv_like, article.getCollectNum() + "收藏" + "  ·  " +
                        article.getQuestionNum() + "提问");
                break;
            case CollectItem.TYPE_WIKI_CONTENT:
                WiKiContentEntity content = item.getWikiContent();
                // These ids send taps on the three thumbnails to the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.iv_one, R.id.iv_two, R.id.iv_three);
                helper.setText(R.id.tv_title, content.getContentTitle());
                helper.setText(R.id.tv_content, content.getContentShort());
                helper.setText(R.id.tv_info, content.getShareNum() + "分享" + "  ·  " +
                        content.getLikeNum() + "点赞" + "  ·  " + content.getCollectNum() + "收藏");
                helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(content.getCreateTime()));
                String contentImgs = content.getContentImgs();
                // An empty or null string hides the strip. Otherwise all three cards are reset to
                // invisible before one is shown per URL, so a recycled holder cannot keep cards
                // from an earlier row. "a,b" shows cd_one and cd_two and leaves cd_three
                // invisible; a fourth URL is ignored.
                if (!TextUtils.isEmpty(contentImgs)) {
                    String[] images = contentImgs.split(",");
                    // Reached only when the string holds nothing but commas, such as ",", which
                    // splits to an empty array.
                    if (images.length == 0) {
                        helper.setGone(R.id.ll_img, false);
                    } else {
                        helper.setGone(R.id.ll_img, true);
                        helper.setVisible(R.id.cd_one, false);
                        helper.setVisible(R.id.cd_two, false);
                        helper.setVisible(R.id.cd_three, false);
                    }
                    if (images.length > 0) {
                        helper.setVisible(R.id.cd_one, true);
                        ImageLoader.loadImage(images[0], helper.getView(R.id.iv_one));
                    }
                    if (images.length > 1) {
                        helper.setVisible(R.id.cd_two, true);
                        ImageLoader.loadImage(images[1], helper.getView(R.id.iv_two));
                    }
                    if (images.length > 2) {
                        helper.setVisible(R.id.cd_three, true);
                        ImageLoader.loadImage(images[2], helper.getView(R.id.iv_three));
                    }
                } else {
                    helper.setGone(R.id.ll_img, false);
                }
                break;
            case CollectItem.TYPE_HOME_INFO: {
                HomeInfoEntity info = item.getHomeInfo();
                helper.setText(R.id.tv_title, info.getInfoTitle());
                helper.setText(R.id.tv_content, info.getInfoIntro());
                String showImgs = info.getShowImgs();
                // Unlike TYPE_WIKI_CONTENT, this case toggles the iv_* images through bindImages
                // rather than the cd_* cards.
                if (TextUtils.isEmpty(showImgs)) {
                    helper.setGone(R.id.ll_img, false);
                } else {
                    helper.setGone(R.id.ll_img, true);
                    bindImages(helper, showImgs.split(","));
                }
                helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(info.getCreateTime()));
                helper.setText(R.id.tv_like, info.getShareNum() + "分享" + "  ·  " +
                        info.getLikeNum() + "点赞" + "  ·  ");
                break;
            }
            case CollectItem.TYPE_HOME_INFO_ALT: {
                HomeInfoEntity info = item.getHomeInfo();
                // These are the ids CollectActivity dispatches to toggleLike, shareItem and
                // toggleCollect.
                helper.addOnClickListener(R.id.ll_like, R.id.ll_share, R.id.ll_collect);
                helper.setText(R.id.tv_title, info.getInfoTitle());
                helper.setText(R.id.tv_like, info.getLikeNum()+"");
                // The icons are drawn from the entity flags, so applyLike's flag change followed
                // by notifyItemChanged flips the icon without any other state.
                helper.setImageResource(R.id.iv_like, info.isYouLike() ?
                        R.mipmap.wiki_like_select : R.mipmap.wiki_like);
                helper.setImageResource(R.id.iv_collect, info.isYouCollect() ?
                        R.mipmap.policy_selected_star : R.mipmap.policy_normal_star);
                break;
            }
            case CollectItem.TYPE_TEACHER: {
                TeacherEntity teacher = item.getTeacher();
                helper.addOnClickListener(new int[]{R.id.tv_follow});
                ImageLoader.loadHeadImage(teacher.getLecturerHeadImg(), helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, teacher.getLecturerName());
                // The text shows the course count and the follower count.
                helper.setText(R.id.tv_des, teacher.getCourseNum() + "堂课程  ·  " + teacher.getFollowNum() + "位粉丝");
                AppUtils.setMentorFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_follow), teacher.isYouFollow());
                String tags = teacher.getTags();
                // An empty or null tag string passes an empty array, so no tag text is shown.
                if (!TextUtils.isEmpty(tags)) {
                    AppUtils.bindTagsText(helper, tags.split(","));
                } else {
                    AppUtils.bindTags(helper, new String[0]);
                }
                break;
            }
            case CollectItem.TYPE_COMPANY: {
                HomeCompanyEntity company = item.getCompany();
                helper.setText(R.id.tv_title, company.getCompanyName());
                helper.setText(R.id.tv_des, AppUtils.formatCompanyInfo(company));
                ImageLoader.loadImage(company.getCompanyLogo(), helper.getView(R.id.iv_icon));
                String tagsNl = company.getTags();
                // Only null hides the tag row; an empty string still shows it and passes a
                // one-element array holding an empty string, since "".split(",") yields [""].
                if (tagsNl != null) {
                    helper.setGone(R.id.ll_tag, true);
                    AppUtils.bindTags(helper, tagsNl.split(","));
                } else {
                    helper.setGone(R.id.ll_tag, false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Hides all three images first, then reveals one per entry in order, up to three. For example,
     * four URLs show three images and ignore the fourth, and an empty array leaves all three
     * hidden while the caller keeps ll_img shown. Hidden images are set invisible rather than
     * gone, so they keep their space.
     */
    private void bindImages(BaseViewHolder helper, String[] split) {
        helper.setVisible(R.id.iv_one, false);
        helper.setVisible(R.id.iv_two, false);
        helper.setVisible(R.id.iv_three, false);
        if (split.length > 0) {
            ImageLoader.loadImage(split[0], helper.getView(R.id.iv_one));
            helper.setVisible(R.id.iv_one, true);
        }
        if (split.length > 1) {
            ImageLoader.loadImage(split[1], helper.getView(R.id.iv_two));
            helper.setVisible(R.id.iv_two, true);
        }
        if (split.length > 2) {
            ImageLoader.loadImage(split[2], helper.getView(R.id.iv_three));
            helper.setVisible(R.id.iv_three, true);
        }
    }
}
