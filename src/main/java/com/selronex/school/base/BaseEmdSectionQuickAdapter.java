/*
 * Base for lists that mix header rows with normal rows. Entries are SectionEntity, headers use
 * sectionHeadResId and other rows use layoutResId, and both are handed unchanged to the library
 * adapter.
 */
package com.selronex.school.base;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * The app's list adapter with section headers.
 */
public abstract class BaseEmdSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder>
        extends BaseSectionQuickAdapter<T, VH> {

    public BaseEmdSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }
}
