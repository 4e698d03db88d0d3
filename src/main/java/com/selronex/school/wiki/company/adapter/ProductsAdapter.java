/*
 * Fills each row of the products layout with one product's logo and name, taken from a
 * CompanyProductEntity.
 */
package com.selronex.school.wiki.company.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.company.bean.CompanyProductEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductsAdapter extends BaseEmdQuickAdapter<CompanyProductEntity, BaseViewHolder> {
    public ProductsAdapter(@Nullable List<CompanyProductEntity> data) {
        super(R.layout.wiki_company_products_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyProductEntity item) {
        ImageLoader.loadImage(item.getProductLogo(), ((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_name, item.getProductName());
    }
}
