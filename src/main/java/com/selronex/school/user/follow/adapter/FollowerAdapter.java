/*
 * Binds each OtherEntity to a user_item_follower row with nickname, description, head image and an
 * optional follow button. The showFollowButton flag is fixed at construction. It decides whether
 * that button is shown, styled from isYouFollow and registered as a child-click target.
 */
package com.selronex.school.user.follow.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowerAdapter extends BaseEmdQuickAdapter<OtherEntity, BaseViewHolder> {

    /**
     * Stays false with the one-argument constructor, so rows built that way never show or register
     * the follow button.
     */
    private boolean showFollowButton;

    public FollowerAdapter(@Nullable List<OtherEntity> data) {
        super(R.layout.user_item_follower, data);
    }

    public FollowerAdapter(boolean showFollowButton, @Nullable List<OtherEntity> data) {
        super(R.layout.user_item_follower, data);
        this.showFollowButton = showFollowButton;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OtherEntity item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_des, item.getUserDes());
        ImageLoader.loadImage(item.getUserHeadImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setVisible(R.id.tv_focus, showFollowButton);
        if (showFollowButton) {
            AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), item.isYouFollow());
            // Registering tv_focus is what lets the host's OnItemChildClickListener receive taps
            // on the button.
            helper.addOnClickListener(new int[]{R.id.tv_focus});
        }
    }
}
