/*
 * Adds a gap after every RecyclerView item except the last one, on the right when direction is 0
 * and below for any other value. The spacing is given in dp and converted to pixels for each item.
 */
package com.selronex.school.wiki.teacher;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 10;
    private int direction = 0;

    public MasterItemDecoration() {
    }

    public MasterItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public MasterItemDecoration(int direction, int spacing) {
        this.spacing = spacing;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // The last adapter position, and any view whose adapter position is -1 (NO_POSITION), gets
        // no offset. Because outRect is left at zero, no gap follows the final item.
        if (itemPosition < parent.getAdapter().getItemCount() - 1) {
            // The default is 10 dp. AutoSizeUtils turns it into pixels for the parent's context,
            // so a density of 3 gives 30 px.
            int spacingPx = AutoSizeUtils.dp2px(parent.getContext(), spacing);
            outRect.set(0, 0, direction == 0 ? spacingPx : 0, direction == 0 ? 0 : spacingPx);
        }
    }
}
