/*
 * Draws a coloured horizontal line below each visible RecyclerView row except the last on screen,
 * inset from the padded edges by margins given in dp. It also reserves the line's height as bottom
 * space under every item except the adapter's final one. getItemOffsets makes room under a row and
 * onDraw paints into that room, so both must use the same lineHeight.
 */
package com.selronex.school.wiki.entry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MarginLineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private final int leftMargin;
    private final int rightMargin;
    private final float lineHeight;

    public MarginLineDecoration(int leftMargin, int rightMargin, float lineHeight, @ColorInt int color) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.lineHeight = lineHeight;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Margins and line height are kept in dp and converted to pixels on every draw, so they
        // follow the current AutoSize density.
        int left = AutoSizeUtils.dp2px(parent.getContext(), leftMargin);
        int right = AutoSizeUtils.dp2px(parent.getContext(), rightMargin);
        int minLeft = parent.getPaddingLeft() + left;
        int maxRight = parent.getWidth() - parent.getPaddingRight() - right;

        int childCount = parent.getChildCount();
        // Stops one short of childCount, so the last child currently attached gets no line,
        // whichever adapter position it holds.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts directly under the child's bottom margin: with bottom 200px, margin
            // 0 and lineHeight 1 at density 2, the rect spans 200 to 202.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + AutoSizeUtils.dp2px(parent.getContext(), lineHeight);

            c.drawRect(minLeft, top, maxRight, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the final adapter position gets no bottom space. For a 5-item list, positions 0 to
        // 3 get the line height and position 4 gets nothing. getAdapter() must already be set when
        // layout asks for offsets.
        if (position < parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, AutoSizeUtils.dp2px(parent.getContext(), lineHeight));
        }
    }
}
