/*
 * Binds company rows: name, a related-positions line formatted with the job count, a details line
 * from AppUtils, a logo, and a follow button styled by isYouFollow. Clicks on the follow button
 * and on iv_chain are reported to the adapter's item-child click listener.
 */
package com.selronex.school.wiki.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnterpriseAdapter extends BaseEmdQuickAdapter<CompanyDetailsEntity, BaseViewHolder> {

    /**
     * Fixed at construction, so every row takes the same branch; the one-argument constructor
     * leaves it false.
     */
    private boolean hideFollow;

    public EnterpriseAdapter(@Nullable List<CompanyDetailsEntity> data, boolean hideFollow) {
        this(data);
        this.hideFollow = hideFollow;
    }

    public EnterpriseAdapter(@Nullable List<CompanyDetailsEntity> data) {
        super(R.layout.wiki_enterprise_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyDetailsEntity item) {
        helper.setText(R.id.tv_title, item.getCompanyName());
        helper.setText(R.id.tv_position, String.format(helper.itemView.getContext().getResources().getString(R.string.related_position), item.getJobNum()));
        helper.setText(R.id.tv_des, AppUtils.formatCompanyDetails(item));
        if (hideFollow) {
            // Passing false to setGone makes the view GONE, so the hidden button takes no space in
            // the row.
            helper.setGone(R.id.tv_focus, false);
        } else {
            AppUtils.setFocusState(helper.itemView.getContext(), (TextView) helper.getView(R.id.tv_focus), item.isYouFollow());
        }
        helper.addOnClickListener(new int[]{R.id.tv_focus, R.id.iv_chain});
        ImageLoader.loadImage(item.getCompanyLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
