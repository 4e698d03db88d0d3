/*
 * Builds a real RecyclerView with a linear layout manager, three circle items and the given
 * decorations. It lays the list out at 2000 by 2000 px and reads each child's decoration insets
 * back from the layout manager, converted to dp. The test compares the whole string for a vertical
 * list, a horizontal list and the grid decoration.
 */
package com.selronex.school.utils.decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.social.adapter.SocialCircleAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Lists get 20dp before the first item and 16dp after the last along their direction; grids 4dp above and below each. */
@RunWith(RobolectricTestRunner.class)
public class EmptyItemDecorationTest {

    /** "left,top,right,bottom" offsets of three laid-out circle items, in dp. */
    private static String offsets(int orientation, RecyclerView.ItemDecoration... decorations) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        RecyclerView.LayoutManager m = new LinearLayoutManager(context, orientation, false);
        list.setLayoutManager(m);
        // Three items let the first, the middle and the last be checked separately. The middle
        // item must get nothing from the first and last decorations.
        list.setAdapter(new SocialCircleAdapter(R.layout.social_circle_item, Arrays.asList(new SocialCircleEntry(), new SocialCircleEntry(), new SocialCircleEntry())));
        for (RecyclerView.ItemDecoration decoration : decorations) {
            list.addItemDecoration(decoration);
        }
        // Exact 2000 px sides make sure all three children are laid out and attached, since
        // getChildCount counts attached children only.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        // Dividing by density turns px into dp, and rounding absorbs fractional pixels. For
        // example, 20dp at density 1.5 is 30 px, which reads back as 20.
        float dp = context.getResources().getDisplayMetrics().density;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // The layout manager reports the insets that the decorations set through
            // getItemOffsets, in left, top, right, bottom order.
            out.append(' ').append(Math.round(m.getLeftDecorationWidth(v) / dp)).append(',').append(Math.round(m.getTopDecorationHeight(v) / dp))
                    .append(',').append(Math.round(m.getRightDecorationWidth(v) / dp)).append(',').append(Math.round(m.getBottomDecorationHeight(v) / dp));
        }
        // trim drops the space written before the first item.
        return out.toString().trim();
    }

    @Test
    public void firstAndLastItemsGetSpaceAlongTheListAndGridItemsAboveAndBelow() {
        // Vertical list: 20dp above the first item, 16dp below the last.
        assertEquals("0,20,0,0 0,0,0,0 0,0,0,16", offsets(RecyclerView.VERTICAL, new EmptyFirstItemDecoration(), new EmptyLastItemDecoration()));
        // the circle rows pass 0, horizontal
        assertEquals("20,0,0,0 0,0,0,0 0,0,16,0", offsets(0, new EmptyFirstItemDecoration(0), new EmptyLastItemDecoration(0)));
        // The grid decoration gives every item the same 4dp above and below, whether it is first,
        // middle or last.
        assertEquals("0,4,0,4 0,4,0,4 0,4,0,4", offsets(RecyclerView.VERTICAL, new EmptyGridItemDecoration()));
    }
}
