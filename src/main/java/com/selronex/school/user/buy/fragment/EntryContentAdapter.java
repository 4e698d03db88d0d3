/*
 * Fills one article row per WiKiContentEntity with the title, the like, share and emd counts with
 * unit suffixes, a short summary, the creation date as yyyy-MM-dd followed by a contributor label,
 * and the author's nickname.
 */
package com.selronex.school.user.buy.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.utils.AppUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文章
 */
public class EntryContentAdapter extends BaseEmdQuickAdapter<WiKiContentEntity, BaseViewHolder> {
    public EntryContentAdapter(@Nullable List<WiKiContentEntity> data) {
        // Rows inflate user_buy_item_entry_content, and the given list, null or not, is passed
        // straight to the base adapter.
        super(R.layout.user_buy_item_entry_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WiKiContentEntity item) {
        helper.setText(R.id.tv_title, item.getContentTitle());
        // Counts are joined to their suffix by plain concatenation, so a like count of 12 shows as
        // 12次.
        helper.setText(R.id.tv_like, item.getLikeNum() + "次");
        helper.setText(R.id.tv_share, item.getShareNum() + "次");
        helper.setText(R.id.tv_emd, item.getGetEmd() + "emd");
        helper.setText(R.id.tv_content, item.getContentShort());
        // The formatted date is followed by two spaces and then the label text.
        helper.setText(R.id.tv_time, AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd") + "  贡献者");
        // The author may be absent; tv_name is then cleared.
        if (item.getAuthor() != null)
            helper.setText(R.id.tv_name, item.getAuthor().getNickName());
        else
            helper.setText(R.id.tv_name, "");
    }
}
