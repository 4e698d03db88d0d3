/*
 * Gives the item at adapter position 0 a 20 dp leading offset, on its left when the orientation is
 * horizontal and on its top for any other value, and adds nothing for other items.
 */
package com.selronex.school.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Adds leading space before the first item, to the left when horizontal, above otherwise.
 */

public class EmptyFirstItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults to vertical, so the no-argument constructor puts the space above the first item.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    public EmptyFirstItemDecoration() {

    }

    public EmptyFirstItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports NO_POSITION (-1), so it never gets the offset.
        if(position ==0){
            if(orientation == LinearLayoutManager.HORIZONTAL){
                outRect.set(AutoSizeUtils.dp2px(parent.getContext(), 20), 0, 0, 0);
            }else{
                outRect.set(0, AutoSizeUtils.dp2px(parent.getContext(), 20), 0, 0);
            }
        }
    }
}
