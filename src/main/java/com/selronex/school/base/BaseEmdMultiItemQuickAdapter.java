/*
 * Base for lists whose rows choose a layout by item type: entries implement MultiItemEntity, and
 * the library picks the layout registered for that type. convert here binds nothing, so subclasses
 * supply all of the row binding.
 */
package com.selronex.school.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The app's list adapter with a layout per item type (addItemType).
 */
public abstract class BaseEmdMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> {

    public BaseEmdMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Subclasses bind their rows and call this first.
     */
    @Override
    protected void convert(VH helper, T item) {
    }
}
