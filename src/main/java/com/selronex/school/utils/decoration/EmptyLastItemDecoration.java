/*
 * Gives only the item at the last adapter position a 16 dp trailing offset, on its right when
 * horizontal and at its bottom for any other orientation value. The adapter's item count is
 * checked on every offset request, so a newly appended item takes over the padding on its next
 * layout.
 */
package com.selronex.school.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Adds trailing space after the last item, to the right when horizontal, below otherwise.
 */

public class EmptyLastItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults to vertical, so the no-argument constructor pads the bottom of the last item.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    public EmptyLastItemDecoration() {

    }

    public EmptyLastItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // With 5 items only position 4 matches. An adapter must be set, because getAdapter() is
        // used without a null check.
        if(parent.getAdapter().getItemCount() -1 == position){
            if(orientation == LinearLayoutManager.HORIZONTAL){
                outRect.set(0, 0, AutoSizeUtils.dp2px(parent.getContext(), 16), 0);
            }else{
                outRect.set(0, 0, 0, AutoSizeUtils.dp2px(parent.getContext(), 16));
            }

        }
    }
}
