/*
 * Renders wiki entries in two row layouts chosen by item type. Type 1 rows show title, summary,
 * share, like and collect counts, relative time and up to three images. Every other type shows
 * title, like count and like and collect icons. Clicks on the images, or on the like, share and
 * collect areas, are registered as child clicks for the list's handler.
 */
package com.selronex.school.wiki.entry;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdMultiItemQuickAdapter;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntryListAdapter extends BaseEmdMultiItemQuickAdapter<WiKiContentEntity, BaseViewHolder> {

    public EntryListAdapter(@Nullable List<WiKiContentEntity> data) {
        super(data);
        // Type 1 maps to the list layout and 2 to the file layout; convert treats any type other
        // than 1 as the second layout.
        addItemType(1, R.layout.wiki_item_entry_list_item);
        addItemType(2, R.layout.wiki_policy_file_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WiKiContentEntity item) {

        if (item.getItemType() == 1) {

            // Registers the three image views as child click targets.
            helper.addOnClickListener(R.id.iv_one,R.id.iv_two,R.id.iv_three);
            // The info line joins the counts, e.g. 3, 10 and 2 give "3分享  ·  10点赞  ·  2收藏".
            helper.setText(R.id.tv_title, item.getContentTitle())
                    .setText(R.id.tv_content, item.getContentShort())
                    .setText(R.id.tv_info,
                            item.getShareNum() + "分享  ·  " + item.getLikeNum() + "点赞  ·  " + item.getCollectNum() + "收藏")
                    .setText(R.id.tv_time,
                            AppUtils.formatTimeAgo(item.getCreateTime()));

            String imgs = item.getContentImgs();
            if (!TextUtils.isEmpty(imgs)) {
                // E.g. "a,b" gives two URLs, while "," gives none and hides the image row.
                String[] strings = imgs.split(",");
                if (strings.length==0){
                    helper.setGone(R.id.ll_img,false);
                }else {
                    // Here setGone(id, true) shows the row, and setVisible(id, false) hides a card
                    // but keeps its space. All three cards are reset first because rows are
                    // recycled.
                    helper.setGone(R.id.ll_img,true);
                    helper.setVisible(R.id.cd_one,false);
                    helper.setVisible(R.id.cd_two,false);
                    helper.setVisible(R.id.cd_three,false);
                }

                // Each further URL reveals the next card, and URLs after the third are ignored,
                // e.g. 5 URLs fill three cards.
                if (strings.length > 0) {
                    helper.setVisible(R.id.cd_one,true);
                    ImageLoader.loadImage(strings[0], (ImageView) helper.getView(R.id.iv_one));
                }

                if (strings.length > 1) {
                    helper.setVisible(R.id.cd_two,true);
                    ImageLoader.loadImage(strings[1], (ImageView) helper.getView(R.id.iv_two));
                }
                if (strings.length > 2) {
                    helper.setVisible(R.id.cd_three,true);
                    ImageLoader.loadImage(strings[2], (ImageView) helper.getView(R.id.iv_three));
                }
            } else {
                // The image row is hidden when the entity has no image string.
                helper.setGone(R.id.ll_img,false);
            }
        } else {
            helper.addOnClickListener(R.id.ll_like, R.id.ll_share, R.id.ll_collect);
            // Shows the like count as a plain number; the icons follow the item's own like and
            // collect flags.
            helper.setText(R.id.tv_title, item.getContentTitle())
                    .setText(R.id.tv_like, item.getLikeNum() + "")
                    .setImageResource(R.id.iv_like, item
                            .isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like)
                    .setImageResource(R.id.iv_collect, item
                            .isYouCollect() ? R.mipmap.policy_selected_star : R.mipmap.policy_normal_star);
        }
    }
}
