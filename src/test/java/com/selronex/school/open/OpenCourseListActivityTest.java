/*
 * Opens the open-course list from its router intent and waits for paging to bring in a second
 * page. It then taps a row and builds the course page from the intent that tap started. Both waits
 * use settle with a condition, because the loads finish later than setup.
 */
package com.selronex.school.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The open courses as the wiki feed's "more" opens them, and one as a tap opens it. */
public class OpenCourseListActivityTest extends AppServerTest {

    @Test
    public void theListPagesInTheNextOnesAndATapOpensThatCoursesPage() throws Exception {
        OpenCourseListActivity list = Robolectric.buildActivity(OpenCourseListActivity.class,
                IntentRouter.getOpenCourseListIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        // page 1 holds four; reaching its end asks for page 2, which holds the other two
        settle(() -> texts(rows).contains("神经网络可视化"));
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("人工智能入门公开课") && shown.contains("神经网络可视化"));
        // Six items in the adapter's data means page 2 was appended to page 1's four rather than
        // replacing them.
        assertEquals(6, ((OpenCourseAdapter) rows.getAdapter()).getData().size());

        row(rows, "大数据分析实战直播").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The tapped course's id travels as the KEY1 extra. The page's title, teacher and
        // participant line are read only once the title view has text.
        assertEquals("o2", intent.getStringExtra("KEY1"));
        OpenCourseActivity course = Robolectric.buildActivity(OpenCourseActivity.class, intent).setup().get();
        settle(() -> ((TextView) course.findViewById(R.id.tv_title)).length() > 0);
        assertEquals("大数据分析实战直播", ((TextView) course.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李老师", ((TextView) course.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("128人参与", ((TextView) course.findViewById(R.id.tv_info)).getText().toString());
    }
}
