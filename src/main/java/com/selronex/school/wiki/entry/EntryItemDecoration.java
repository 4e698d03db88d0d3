/*
 * Draws divider bars under list rows and reserves space below them. onDraw paints a bar, inset on
 * both sides by a dp padding, under each visible child from startPosition up to the last child.
 * getItemOffsets adds a fixed gap below each adapter item from startPosition up to the last item.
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

public class EntryItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only its color is set, and drawRect fills each bar with it.
     */
    private Paint paint;

    private final int paddingDp;
    /**
     * First index that gets a divider; the short constructor passes 0.
     */
    private int  startPosition;
    private final float dividerHeightDp;

    public EntryItemDecoration(int paddingDp, float dpHeight, @ColorInt int dividerColor) {
        this(paddingDp, dpHeight, dividerColor, 0);
    }

    public EntryItemDecoration(int paddingDp, float dpHeight, @ColorInt int dividerColor, int startPosition) {
        super();
        this.paddingDp = paddingDp;
        this.dividerHeightDp = dpHeight;
        paint = new Paint();
        paint.setColor(dividerColor);
        this.startPosition = startPosition;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Padding and divider height are in dp and are converted to pixels on each draw with
        // AutoSizeUtils.
        int paddingPx = AutoSizeUtils.dp2px(parent.getContext(), paddingDp);
        final int left = parent.getPaddingLeft() + paddingPx;
        final int right = parent.getWidth() - parent.getPaddingRight() - paddingPx;

        final int childCount = parent.getChildCount();
        // Loops over attached child views, not adapter positions, and stops before the last one;
        // e.g. 5 children with startPosition 0 draw under children 0 to 3.
        for (int i = startPosition; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts at the child's bottom edge plus its bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + AutoSizeUtils.dp2px(parent.getContext(), dividerHeightDp);
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Uses adapter position. Each item from startPosition up to the last item, the last one
        // excluded, gets a 5dp bottom gap, whatever dividerHeightDp is.
        if (position < parent.getAdapter().getItemCount() - 1 && position >= startPosition) {
            outRect.set(0, 0, 0, AutoSizeUtils.dp2px(parent.getContext(), 5f));
        }
    }
}
