/*
 * Renders a mixed search-result list, choosing a layout for each SearchItem type and filling it
 * from the entity that item carries. The constructor maps each of the eight type constants to a
 * layout, and convert switches on the holder's view type to read the matching SearchItem getter.
 * Divider rows and unknown types get nothing beyond the superclass call. Course and teacher rows
 * register child click ids, so their taps are handled by whoever listens to the adapter, and
 * course rows cache a derived subtitle back into the entity.
 */
package com.selronex.school.search;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.selronex.school.wiki.policy.bean.PolicyEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索适配器
 */
public class SearchAdapter extends BaseEmdMultiItemQuickAdapter<SearchItem, BaseViewHolder> {
    /**
     * Company rows use the search_master layout and teacher rows reuse wiki_teacher_item, so those
     * layouts must contain the ids that convert sets.
     */
    public SearchAdapter(List<SearchItem> data) {
        super(data);
        addItemType(SearchItem.TYPE_DIVIDER, R.layout.item_home_course_divider);
        addItemType(SearchItem.TYPE_TITLE, R.layout.search_title);
        addItemType(SearchItem.TYPE_COURSE, R.layout.search_course);
        addItemType(SearchItem.TYPE_ARTICLE, R.layout.search_article);
        addItemType(SearchItem.TYPE_POLICY, R.layout.search_policy);
        addItemType(SearchItem.TYPE_COMPANY, R.layout.search_master);
        addItemType(SearchItem.TYPE_TEACHER, R.layout.wiki_teacher_item);
        addItemType(SearchItem.TYPE_CONTENT, R.layout.search_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchItem item) {
        // The base class binding runs for every row before the type-specific fields are filled.
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case SearchItem.TYPE_TITLE:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case SearchItem.TYPE_COURSE:

                CourseEntity courseEntity = item.getCourseEntity();
                ImageLoader.loadImage(helper.itemView.getContext(), courseEntity.getCourseCoverImg(), (ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, courseEntity.getCourseTitle());
                // Without a subtitle, one is built from the description: the length limit, at most
                // 50, comes from the raw text, then HTML tags and "&nbsp" are removed and the
                // limit is clamped again to the stripped length. A 120-character description
                // stripped to 90 keeps its first 50 characters; a 30-character one stripped to 20
                // keeps all 20.
                if (TextUtils.isEmpty(courseEntity.getSubtitle())) {
                    String content = courseEntity.getCourseDes();
                    int tempLength = content.length() <= 50 ? content.length() : 50;
                    content = content.replaceAll("<[^>]*>", "");
                    content = content.replaceAll("&nbsp", "");
                    tempLength = tempLength <= content.length() ? tempLength : content.length();
                    content = content.substring(0, tempLength);
                    // Writing the result back into the entity means later binds of the same entity
                    // skip this branch.
                    courseEntity.setSubtitle(content);
                }
                helper.setText(R.id.tv_content, courseEntity.getSubtitle());
                // Follower and sign-up counts are shown with fixed Chinese suffixes meaning people
                // following and people signed up.
                helper.setText(R.id.tv_follow, courseEntity.getCollectionNum() + "人关注");
                helper.setText(R.id.tv_apply, courseEntity.getOrderNum() + "人报名");
                // Taps on iv_chain are reported through the adapter's child-click listener rather
                // than the row click.
                helper.addOnClickListener(new int[]{R.id.iv_chain});
                break;
            case SearchItem.TYPE_ARTICLE:
                ArticleEntity articleEntity = item.getArticleEntity();
                helper.setText(R.id.tv_title, articleEntity.getArticleTile());
                // The article body gets the same tag and "&nbsp" stripping but is not shortened
                // here.
                helper.setText(R.id.tv_content, articleEntity.getArticleText().replaceAll("<[^>]*>", "").replaceAll("&nbsp", ""));
                TeacherEntity author = articleEntity.getTeacher();
                // Without a teacher, the head image, name and time views are cleared.
                if (author != null) {
                    ImageLoader.loadImage(author.getLecturerHeadImg(), (ImageView) helper.getView(R.id.iv_head));
                    helper.setText(R.id.tv_name, author.getLecturerName());
                    // The release time is shown as relative text produced by
                    // AppUtils.formatTimeAgo.
                    helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(articleEntity.getReleaseTime()));
                } else {
                    ((ImageView) helper.getView(R.id.iv_head)).setImageDrawable(null);
                    helper.setText(R.id.tv_name, "");
                    helper.setText(R.id.tv_time, "");
                }
                break;
            case SearchItem.TYPE_POLICY:
                PolicyEntity entity = item.getPolicyEntity();
                // The icon is chosen from the text after the last dot of the URL, compared
                // ignoring case. For "report.v2.PDF" the part is "PDF" and the PDF icon is set;
                // "doc" or "docx" set the Word icon. For other extensions or an empty URL no icon
                // is set, so the image view is left unchanged.
                String url = entity.getPolicyUrl();
                helper.setText(R.id.tv_title, entity.getPolicyTitle());
                if (!TextUtils.isEmpty(url)) {
                    String s[] = url.split("\\.");//注意：\\
                    String geshi = s[s.length - 1];
                    if ("doc".equalsIgnoreCase(geshi) || "docx".equalsIgnoreCase(geshi)) {//判断文件格式
                        helper.setImageResource(R.id.iv_img, R.mipmap.policy_file_icon_word);//设置图标
                    } else if ("pdf".equalsIgnoreCase(geshi)) {
                        helper.setImageResource(R.id.iv_img, R.mipmap.policy_file_icon_word_pdf);
                    }
                }
                break;
            case SearchItem.TYPE_COMPANY:
                CompanyDetailsEntity companyEntity = item.getCompanyEntity();
                helper.setText(R.id.tv_title, companyEntity.getCompanyName());
                helper.setText(R.id.tv_des, companyEntity.getCompanyIntro());
                ImageLoader.loadImage(companyEntity.getCompanyLogo(), (ImageView) helper.getView(R.id.iv_img));
                break;
            case SearchItem.TYPE_TEACHER:
                TeacherEntity teacherEntity = item.getTeacherEntity();
                ImageLoader.loadImage(teacherEntity.getLecturerHeadImg(), (ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, teacherEntity.getLecturerName());
                helper.setText(R.id.tv_describe, teacherEntity.getLecturerDes());
                // Course count and follower count share one line, split by a vertical bar.
                helper.setText(R.id.tv_info, "课堂 " + teacherEntity.getCourseNum() + " | 粉丝 " + teacherEntity.getFollowNum());
                // The focus button's look is set from whether the user already follows this
                // teacher.
                AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), teacherEntity.isYouFollow());
                // Both the focus button and iv_chain report child clicks, so the listener has to
                // tell them apart by view id.
                helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
                break;
            case SearchItem.TYPE_CONTENT:
                WiKiContentEntity wikiContentEntity = item.getWikiContentEntity();
                helper.setText(R.id.tv_title, wikiContentEntity.getContentTitle());
                helper.setText(R.id.tv_content, wikiContentEntity.getContentShort());
                break;
            default:
                break;
        }
    }

}
