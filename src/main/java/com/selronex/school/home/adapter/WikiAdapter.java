/*
 * Binds the rows of the wiki list. Each WikiItem brings a type and one payload, and the
 * constructor maps each type to a layout. convert then fills the views for title, entry and
 * entry-content rows. Entry rows show whichever of a hot word, company or teacher the item
 * carries. Content rows show the word, the author, a short text, up to three images taken from a
 * comma-separated string, and like and emd counters. Taps on child views are registered here so
 * that one item-child-click listener can handle them.
 */
package com.selronex.school.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WikiAdapter extends BaseEmdMultiItemQuickAdapter<WikiItem, BaseViewHolder> {

    /**
     * Every type must be registered here before rows of that type are bound. Divider rows get a
     * layout but have no branch in convert, so no type-specific binding is applied to them.
     */
    public WikiAdapter(List<WikiItem> data) {
        super(data);
        addItemType(WikiItem.TYPE_DIVIDER, R.layout.item_course_divider);
        addItemType(WikiItem.TYPE_TITLE, R.layout.wiki_item_title);
        addItemType(WikiItem.TYPE_ENTRY, R.layout.wiki_item_entry);
        addItemType(WikiItem.TYPE_ENTRY_CONTENT, R.layout.wiki_item_entry_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WikiItem item) {
        super.convert(helper, item);
        // The holder's view type is the WikiItem's type, resolved through the layouts registered
        // in the constructor.
        switch (helper.getItemViewType()) {
            case WikiItem.TYPE_TITLE: {
                // The arrow and the "more" label follow the same flag, so a title row shows both
                // or neither.
                helper.setVisible(R.id.iv_arrow, item.isShowMore())
                        .setVisible(R.id.tv_more, item.isShowMore())
                        .setText(R.id.tv_title, item.getTitle());
                break;
            }
            // The typed WikiItem constructors each set one payload. The word is tried first, then
            // the company, then the teacher, so that order decides which one is shown if more than
            // one is present.
            case WikiItem.TYPE_ENTRY: {
                WikiHotEntity hotEntity = item.getWord();
                CompanyDetailsEntity company = item.getCompany();
                TeacherEntity teacher = item.getTeacher();
                if (hotEntity != null) {
                    ImageLoader.loadImage(hotEntity.getWordLogo(), helper.getView(R.id.iv_img));
                    helper.setText(R.id.tv_title, hotEntity.getWordTitle())
                            .setText(R.id.tv_info, String.format(helper.itemView.getContext().getResources().getString(R.string.entry_info_text), hotEntity.getFollowNum(), hotEntity.getDataNum()));
                    AppUtils.setFocusState(helper.itemView.getContext(), helper.getView(R.id.tv_focus), hotEntity.isYouFollow());
                    // Registering tv_focus and iv_chain sends taps on these views to the adapter's
                    // child-click listener.
                    helper.addOnClickListener(new int[]{R.id.tv_focus}).addOnClickListener(new int[]{R.id.iv_chain});
                } else if (company != null) {
                    helper.setText(R.id.tv_title, company.getCompanyName())
                            .setText(R.id.tv_info, AppUtils.formatCompanyDetails(company));
                    AppUtils.setFocusState(helper.itemView.getContext(), helper.getView(R.id.tv_focus), company.isYouFollow());
                    helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
                    ImageLoader.loadImage(company.getCompanyLogo(), helper.getView(R.id.iv_img));
                } else if (teacher != null) {
                    ImageLoader.loadImage(teacher.getLecturerHeadImg(), helper.getView(R.id.iv_img));
                    helper.setText(R.id.tv_title, teacher.getLecturerName())
                            .setText(R.id.tv_info, teacher.getLecturerDes());
                    AppUtils.setFocusState(helper.itemView.getContext(), helper.getView(R.id.tv_focus), teacher.isYouFollow());
                    helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
                }
                break;
            }
            case WikiItem.TYPE_ENTRY_CONTENT: {
                WiKiContentEntity content = item.getContent();
                // The word inside the content is optional, and the logo and title are set only
                // when it is present.
                WikiHotEntity word = content.getWord();
                if (word != null) {
                    ImageLoader.loadImage(word.getWordLogo(), helper.getView(R.id.iv_img));
                    helper.setText(R.id.tv_title, word.getWordTitle());
                }
                // The modify time is formatted with the pattern "HH:mm", and a fixed suffix is
                // appended.
                helper.setText(R.id.tv_time, AppUtils.formatDate(content.getModifyTime(), "HH:mm") + "来自");
                OtherEntity other = content.getAuthor();
                if (other != null) {
                    helper.setText(R.id.tv_name, other.getNickName());
                } else {
                    // The name is cleared on purpose because holders are recycled. Without this, a
                    // row with no author would keep the name from the row it last showed.
                    helper.setText(R.id.tv_name, "");
                }
                String img = content.getContentImgs();
                helper.setText(R.id.tv_content, content.getContentShort())
                        .setGone(R.id.ll_img, !TextUtils.isEmpty(img));
                if (!TextUtils.isEmpty(img)) {
                    // Java's split drops trailing empty strings, so "," gives zero items and
                    // "a.jpg," gives one. This is why each card is checked against the length
                    // below.
                    String[] items = img.split(",");
                    // All three cards are hidden first so that a recycled row keeps no stale
                    // images. For example, "a.jpg,b.jpg" ends with cards one and two shown and
                    // card three hidden. Any entries after the third are ignored.
                    helper.setVisible(R.id.cd_one, false).setVisible(R.id.cd_two, false).setVisible(R.id.cd_three, false);
                    if (items.length > 0) {
                        helper.setVisible(R.id.cd_one, true);
                        ImageLoader.loadImage(items[0], helper.getView(R.id.iv_one));
                    }
                    if (items.length > 1) {
                        helper.setVisible(R.id.cd_two, true);
                        ImageLoader.loadImage(items[1], helper.getView(R.id.iv_two));

                    }
                    if (items.length > 2) {
                        helper.setVisible(R.id.cd_three, true);
                        ImageLoader.loadImage(items[2], helper.getView(R.id.iv_three));
                    }
                }
                String.format(helper.itemView.getResources().getString(R.string.unlock_entry_content), content.getPayNum());
                // The like flag picks the selected or plain icon here and the text colour a few
                // lines below.
                helper.setImageResource(R.id.iv_like, content.isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
                // For example, 12 likes is shown as "12次", and the emd label below shows a value
                // of 5 as "5emd".
                helper.setText(R.id.tv_like, content.getLikeNum() + "次");
                int colorId = content.isYouLike() ? R.color.home_text_select : R.color.wiki_icon;
                helper.setTextColor(R.id.tv_like, helper.itemView.getResources().getColor(colorId));
                helper.setText(R.id.tv_emd, content.getGetEmd() + "emd");
                // Every tappable child of a content row is registered, so one child-click listener
                // can tell the chain, author name, share, like and each image apart by view id.
                helper.addOnClickListener(new int[]{R.id.iv_chain})
                        .addOnClickListener(new int[]{R.id.tv_name}).addOnClickListener(new int[]{R.id.ll_share})
                        .addOnClickListener(new int[]{R.id.ll_like})
                        .addOnClickListener(new int[]{R.id.iv_one})
                        .addOnClickListener(new int[]{R.id.iv_two})
                        .addOnClickListener(new int[]{R.id.iv_three});
                break;
            }
        }
    }
}
