/*
 * Binds one feed post per row: an author header with an optional identity badge, the post text, an
 * optional article block, up to three thumbnails, the time, like and comment counts, the circle
 * tag and an optional delete button. Taps on the tag, share, comment, like, delete, thumbnails and
 * avatar all go to the adapter's child click listener, which leaves the handling to its owner.
 */
package com.selronex.school.social.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.bean.SocialContentEntry;
import com.selronex.school.social.bean.SocialImgEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SocialContentAdapter extends BaseEmdQuickAdapter<SocialContentEntry, BaseViewHolder> {
    /**
     * Stays false when the one-argument constructor is used, so then every row hides the delete
     * button.
     */
    private boolean showDelete;

    public SocialContentAdapter(boolean showDelete, @Nullable List<SocialContentEntry> data) {
        super(R.layout.social_circle_content_item, data);
        this.showDelete = showDelete;
    }

    public SocialContentAdapter(@Nullable List<SocialContentEntry> data) {
        super(R.layout.social_circle_content_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SocialContentEntry item) {
        // The tag is hidden first and shown again only when the post has a group, so a recycled
        // row does not keep an earlier post's tag.
        helper.setGone(R.id.tv_circle, false);
        helper.addOnClickListener(new int[]{R.id.tv_circle, R.id.ll_share, R.id.ll_comment,
                R.id.ll_like, R.id.tv_delete});
        helper.addOnClickListener(new int[]{R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_img});
        //用户信息
        OtherEntity entity = item.getAuthor();
        // With a null author, this bind does not set the avatar, name, description or badge.
        if (entity != null) {
            ImageLoader.loadImage(entity.getUserHeadImg(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, entity.getNickName());
            helper.setText(R.id.tv_des, entity.getUserDes());
            //用户类型
            int fromUserType = item.getFromUserType();
            // Type 0 hides the badge, and types 1, 2 and 3 each pick a label. Any other non-zero
            // type shows the badge without setting its text.
            helper.setGone(R.id.tv_identity, fromUserType != 0);
            if (fromUserType == 1) {
                helper.setText(R.id.tv_identity, R.string.mentor);
            } else if (fromUserType == 2) {
                helper.setText(R.id.tv_identity, R.string.counselor);
            }else if ( fromUserType == 3){
                helper.setText(R.id.tv_identity,R.string.monitor);
            }
        }
        helper.setText(R.id.tv_content, item.getShowContent());

        //文章部分
        helper.setGone(R.id.rl_article, item.getContentType() == 2);
        helper.setText(R.id.tv_title,item.getArticleTitle());
        //数量
        List<SocialImgEntity> imgs = item.getImgs();
        // Thumbnails use setVisible, so a hidden slot still takes space. All three are hidden
        // first and then revealed by count: two images show the first two slots and leave the
        // third empty, and images past the third are not shown.
        if (imgs == null || imgs.size() == 0) {
            helper.setGone(R.id.ll_img, false);
        } else {
            helper.setGone(R.id.ll_img, true);
            helper.setVisible(R.id.cd_one, false);
            helper.setVisible(R.id.cd_two, false);
            helper.setVisible(R.id.cd_three, false);
            if (imgs.size() >= 1) {
                helper.setVisible(R.id.cd_one, true);
                ImageLoader.loadImage(imgs.get(0).getImgUrl(), (ImageView) helper.getView(R.id.iv_one));
            }
            if (imgs.size() >= 2) {
                helper.setVisible(R.id.cd_two, true);
                ImageLoader.loadImage(imgs.get(1).getImgUrl(), (ImageView) helper.getView(R.id.iv_two));
            }
            if (imgs.size() >= 3) {
                helper.setVisible(R.id.cd_three, true);
                ImageLoader.loadImage(imgs.get(2).getImgUrl(), (ImageView) helper.getView(R.id.iv_three));
            }
        }
        helper.setText(R.id.tv_time, AppUtils.formatTimeAgo(item.getCreateTime()));
        helper.setImageResource(R.id.iv_like, item.isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        int colorId = item.isYouLike() ? R.color.home_text_select : R.color.wiki_icon;
        helper.setTextColor(R.id.tv_like, helper.itemView.getResources().getColor(colorId));
        helper.setText(R.id.tv_like, item.getLikeNum() + "次");
        // Appending "" makes the count a String, so it is shown as text rather than taken as a
        // string resource id.
        helper.setText(R.id.tv_comment, item.getCommentNum() + "");
        //所属圈子
        SocialCircleEntry entry = item.getGroup();
        if (entry != null) {
            helper.setGone(R.id.tv_circle, true);
            helper.setText(R.id.tv_circle, "#" + entry.getGroupName());
        }
        helper.setGone(R.id.tv_delete, showDelete);
    }
}
