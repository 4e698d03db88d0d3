/*
 * Binds one company comment per list row: the author's avatar, name and description, the comment
 * text, and a like area. The like icon, the count colour and the count text all follow the
 * comment's liked-by-you flag. Taps on the like area are not handled here; they are registered as
 * child clicks, so the adapter's child-click listener receives them.
 */
package com.selronex.school.wiki.company.adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.company.bean.CompanyCommentEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseEmdQuickAdapter<CompanyCommentEntity, BaseViewHolder> {


    public CommentAdapter(@Nullable List<CompanyCommentEntity> data) {
        super(R.layout.wiki_company_comment_item, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyCommentEntity item) {
        CompanyCommentEntity.SimpleUser user = item.getAuthor();
        ImageLoader.loadImage(user.getUserHeadImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, user.getNickName());
        helper.setText(R.id.tv_position, user.getUserDes());
        helper.setText(R.id.tv_content, item.getComment());

        Resources res = helper.itemView.getContext().getResources();
        // Liked comments get the selected icon and the highlight colour; other comments get the
        // plain icon and the default icon colour.
        helper.setImageResource(R.id.iv_like,
                item.isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like);
        helper.setTextColor(R.id.tv_number,
                res.getColor(item.isYouLike() ? R.color.home_text_select : R.color.wiki_icon));
        // The like count is shown after a fixed text label, so a count of 3 displays as that label
        // followed by 3.
        helper.setText(R.id.tv_number, "有用 " + item.getLikeNum());

        helper.addOnClickListener(R.id.rl_like);
    }
}
