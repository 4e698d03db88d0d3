/*
 * Binds a mixed home list of companies, mentors and policy topics, each wrapped in a HotItem whose
 * type picks both the row layout and the branch of convert. The constructor registers one layout
 * per HotItem type constant. The multi-item base adapter inflates that layout by getItemType, and
 * convert then fills the row from the single entity the item carries.
 */
package com.selronex.school.home.holder.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAdapter extends BaseMultiItemQuickAdapter<HotItem, BaseViewHolder> {

    public HotAdapter(List<HotItem> data) {
        super(data);
        // The HotItem type constants are the keys that pair an item with its layout, so each type
        // convert handles needs a matching registration here.
        addItemType(HotItem.TYPE_COMPANY, R.layout.item_home_company);
        addItemType(HotItem.TYPE_MENTOR, R.layout.item_home_mentor);
        addItemType(HotItem.TYPE_POLICY, R.layout.item_home_policy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotItem item) {
        switch (item.getItemType()) {
            case HotItem.TYPE_COMPANY:
                HomeCompanyEntity company = item.getCompany();
                helper.setText(R.id.tv_title, company.getCompanyName());
                helper.setText(R.id.tv_des, AppUtils.formatCompanyInfo(company));
                ImageLoader.loadImage(company.getCompanyLogo(), helper.getView(R.id.iv_icon));
                String companyTag = company.getTags();
                // Only null hides the tag row; an empty string still takes this branch, and
                // "".split(",") yields one empty tag.
                if (companyTag != null) {
                    helper.setGone(R.id.ll_tag, true);
                    AppUtils.bindTags(helper, companyTag.split(","));
                } else {
                    helper.setGone(R.id.ll_tag, false);
                }
                break;
            case HotItem.TYPE_MENTOR:
                // Registers tv_follow so a tap on it reaches the adapter's item-child click
                // listener instead of the plain row click.
                helper.addOnClickListener(new int[]{R.id.tv_follow});
                TeacherEntity teacher = item.getTeacher();
                ImageLoader.loadHeadImage(teacher.getLecturerHeadImg(), helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, teacher.getLecturerName());
                // Joins the course count and the follower count, e.g. 12 and 300 give "12堂课程  ·
                // 300位粉丝".
                helper.setText(R.id.tv_des, teacher.getCourseNum() + "堂课程  ·  " + teacher.getFollowNum() + "位粉丝");
                AppUtils.setMentorFocusState(helper.itemView.getContext(), helper.getView(R.id.tv_follow), teacher.isYouFollow());
                String tags = teacher.getTags();
                // TextUtils.isEmpty covers both null and "", so unlike the company branch an empty
                // tag string binds an empty array instead of one blank tag.
                if (!TextUtils.isEmpty(tags)) {
                    AppUtils.bindTagsText(helper, tags.split(","));
                } else {
                    AppUtils.bindTags(helper, new String[0]);
                }
                break;
            case HotItem.TYPE_POLICY:
                WikiHotEntity wiki = item.getWiki();
                ImageLoader.loadImage(wiki.getWordLogo(), helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, wiki.getWordTitle());
                // Policy rows reuse the iv_head, tv_name and tv_des ids but bind no tags and
                // register no clickable children.
                helper.setText(R.id.tv_des, wiki.getDataNum() + "条快讯  ·  " + wiki.getFollowNum() + "人关注");
                break;
        }
    }
}
