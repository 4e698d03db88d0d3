/*
 * Adds 4 dp above and below every item and nothing at the sides, so two neighbouring items end up
 * 8 dp apart.
 */
package com.selronex.school.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Adds equal space above and below every item.
 */

public class EmptyGridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converted on each call from the parent's context, so it follows the current screen
        // density.
        final int value = AutoSizeUtils.dp2px(parent.getContext(), 4);
        outRect.set(0, value, 0, value);
    }
}
