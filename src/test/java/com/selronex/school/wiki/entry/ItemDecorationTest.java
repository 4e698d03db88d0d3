/*
 * Checks the spacing of the list decorations by laying out a real RecyclerView of four rows with
 * each one and measuring the space each adds. At xhdpi one dp is two pixels, so every expected
 * value is twice the dp the decoration was given.
 */
package com.selronex.school.wiki.entry;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.selronex.school.wiki.teacher.MasterItemDecoration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list spacings (dp, here at density 2): a gap after each row but the last, from where it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ItemDecorationTest {

    /**
     * At density 2, 5 dp gives the 10 px after rows 1 and 2, 3 dp gives 6 px, and 6 dp gives 12 px
     * to the right. The first array's leading 0 is the row before startPosition, and every array
     * ends in 0 for the last row.
     */
    @Test
    public void gapsFollowEveryRowButTheLastAndOnlyFromTheStartRow() {
        // the feed divider keeps 5dp whatever the drawn height, and none before startPosition
        assertArrayEquals(new int[]{0, 10, 10, 0}, gaps(new EntryItemDecoration(20, 0.5f, Color.GRAY, 1), true));
        // the lesson list's line keeps its own height
        assertArrayEquals(new int[]{6, 6, 6, 0}, gaps(new MarginLineDecoration(43, 15, 3f, Color.GRAY), true));
        // direction 0 spaces to the right, any other below
        assertArrayEquals(new int[]{12, 12, 12, 0}, gaps(new MasterItemDecoration(6), false));
        // 8 dp below gives 16 px after each row except the last.
        assertArrayEquals(new int[]{16, 16, 16, 0}, gaps(new MasterItemDecoration(1, 8), true));
        // Measured to the right, the same decoration adds nothing.
        assertArrayEquals(new int[]{0, 0, 0, 0}, gaps(new MasterItemDecoration(1, 8), false));
    }

    /** Lays out four rows with the decoration and returns the space it adds below (or right of) each. */
    private static int[] gaps(RecyclerView.ItemDecoration decoration, boolean below) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Four rows of 100 px fit the 1000 px list even with their gaps, so all four are
                // laid out and getChildCount is 4.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 4; }
        });
        list.addItemDecoration(decoration);
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        // Nothing attaches the list to a window, so it is measured and laid out by hand; without
        // this step it would have no children.
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
        int[] gaps = new int[list.getChildCount()];
        for (int i = 0; i < gaps.length; i++) {
            View row = list.getChildAt(i);
            // The decorated edge minus the view's own edge is the inset the decoration added on
            // that side.
            gaps[i] = below ? layout.getDecoratedBottom(row) - row.getBottom() : layout.getDecoratedRight(row) - row.getRight();
        }
        return gaps;
    }
}
