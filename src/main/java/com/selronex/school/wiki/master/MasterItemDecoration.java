/*
 * Adds a gap on the right of every item in a horizontal RecyclerView except the last one, sized in
 * dp and converted to pixels.
 */
package com.selronex.school.wiki.master;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Given in dp; it is converted to pixels on each call through AutoSizeUtils.
     */
    private int spacing = 10;

    public MasterItemDecoration() {
    }

    public MasterItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No spacing after the last item
        if (position >= parent.getAdapter().getItemCount() - 1) {
            return;
        }
        outRect.set(0, 0, AutoSizeUtils.dp2px(parent.getContext(), spacing), 0);
    }
}
