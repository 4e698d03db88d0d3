/*
 * Opens class course 105's lesson list in recorded mode. It checks the title, that three lessons
 * are listed with "补充：环境搭建" first and the live lesson left out, and that tapping a replay starts
 * CourseVideoActivity with its video id in KEY1.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.course.video.CourseVideoActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A class course's full lesson list, as the lesson tab's "more" opens it. */
public class SchoolLiveActivityTest extends StudyScreenTest {

    @Test
    public void recordedLessonsAreListedInTimeOrderAndATapPlaysTheLesson() throws Exception {
        SchoolLiveActivity screen = open(SchoolLiveActivity.class, IntentRouter.getSchoolLiveIntent(
                RuntimeEnvironment.getApplication(), "105", SchoolLiveActivity.RECORDED_TYPE));
        assertEquals("录播课程", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rc_list);
        // The adapter's count covers all its data, not only rows laid out.
        assertEquals(3, list.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which is adapter position 0 while the list is
        // unscrolled.
        assertEquals("补充：环境搭建", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertNull(row(list, "开班直播：课程介绍"));
        row(list, "第一次课回放").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v7", next.getStringExtra("KEY1"));
    }
}
