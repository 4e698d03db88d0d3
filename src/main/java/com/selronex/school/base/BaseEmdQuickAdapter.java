/*
 * Thin base over the library's single-layout adapter. Every row is inflated from layoutResId,
 * subclasses bind each item in convert, and the list, even a null one, is passed straight to the
 * library.
 */
package com.selronex.school.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The app's single-layout list adapter on the adapter library.
 */
public abstract class BaseEmdQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseEmdQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
