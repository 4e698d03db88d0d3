/*
 * Binds each HomeInfoEntity to a policy list row. The row shows the title, the like count, and
 * like and collect icons chosen from the entity's own flags.
 */
package com.selronex.school.wiki.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PolicyAdapter extends BaseEmdQuickAdapter<HomeInfoEntity, BaseViewHolder> {
    public PolicyAdapter(@Nullable List<HomeInfoEntity> data) {
        super(R.layout.wiki_policy_file_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeInfoEntity entity) {
        // Registering these ids routes taps on the like, share and collect areas to the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.ll_like, R.id.ll_share, R.id.ll_collect);
        helper.setText(R.id.tv_title, entity.getInfoTitle())
                .setText(R.id.tv_like, entity.getLikeNum() + "")
                .setImageResource(R.id.iv_like, entity.isYouLike() ? R.mipmap.wiki_like_select : R.mipmap.wiki_like)
                .setImageResource(R.id.iv_collect, entity.isYouCollect() ?
                        R.mipmap.policy_selected_star : R.mipmap.policy_normal_star)
        ;
    }
}
