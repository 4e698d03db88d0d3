/*
 * Exercises receiving class course 105. Opened in mode 2, the course shows the class screen
 * without tabs. receive fills the join dialog and taps join. A number not on the class list keeps
 * the dialog open and leaves the course unowned. With the enrolled number the page finishes and
 * starts the owned screen, which shows tabs, live lessons matching its "more" list, and a recorded
 * lesson that plays video v8. owned checks the home index's haveCourse list on the server.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.course.video.CourseVideoActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The class course 105 of user 1001's class, received with the name and student number enrolled. */
public class CourseSchoolActivityTest extends AppServerTest {

    private CourseSchoolActivity open(Intent intent) throws Exception {
        ActivityController<CourseSchoolActivity> screen = start(CourseSchoolActivity.class, intent);
        // Returns once the header title is filled, meaning the course reply has been bound.
        settle(() -> ((TextView) screen.get().findViewById(R.id.tv_head_title)).length() > 0);
        return screen.get();
    }

    /** Taps receive, types name and number into the dialog and joins; the dialog. */
    private static Dialog receive(CourseSchoolActivity page, String name, String number) throws Exception {
        page.findViewById(R.id.tv_buy).performClick();
        settle();
        Dialog dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("KEY5")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_number)).setText(number);
        dialog.findViewById(R.id.bt_join).performClick();
        // Waits until the mismatch toast has shown; the dialog is returned so the caller can
        // retype and join again.
        settle(() -> ShadowToast.showedToast("姓名或学号与班级名单不符"));
        return dialog;
    }

    private static boolean owned(long courseId) throws Exception {
        // Scans haveCourse from the home index, whose elements arrive as JSONObject, comparing
        // course ids as longs.
        for (Object c : JSON.parseObject(post("home/index.do")).getJSONObject("data").getJSONArray("haveCourse")) {
            if (((JSONObject) c).getLongValue("courseId") == courseId) return true;
        }
        return false;
    }

    @Test
    public void aWrongNumberShowsTheServersMessageTheEnrolledOneMakesTheCourseTheUsers() throws Exception {
        CourseSchoolActivity page = open(IntentRouter.getCourseDetailsIntent(phoneLogin(true), 105, 2));
        // Before the course is received, the tab layout is gone.
        assertEquals(View.GONE, page.findViewById(R.id.tab_layout).getVisibility());
        assertTrue(texts(page.findViewById(R.id.tv_head_title)).contains("软件工程1班·数据结构"));
        Dialog dialog = receive(page, "林小雨", "2021999");
        assertTrue(ShadowToast.showedToast("姓名或学号与班级名单不符"));
        assertTrue(dialog.isShowing());
        assertFalse(owned(105));

        ((EditText) dialog.findViewById(R.id.et_number)).setText("2021001");
        // The same open dialog is reused; only the number has changed.
        dialog.findViewById(R.id.bt_join).performClick();
        // On success the page finishes itself; the intent it started is the owned course, opened
        // below.
        settle(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(owned(105));
        CourseSchoolActivity bought = open(shadowOf(page).getNextStartedActivity());
        assertEquals(View.VISIBLE, bought.findViewById(R.id.tab_layout).getVisibility());
        List<String> lessons = texts(bought.findViewById(R.id.rc_live));
        assertTrue(lessons.toString(), lessons.contains("开班直播：课程介绍"));
        bought.findViewById(R.id.rl_live).performClick(); // its "more" list names the same lessons
        // The "more" screen is started from the intent the owned page queued, and must list the
        // same titles in the same order.
        SchoolLiveActivity more = start(SchoolLiveActivity.class, shadowOf(bought).getNextStartedActivity()).get();
        settle();
        assertEquals(lessons, texts(more.findViewById(R.id.rc_list)));

        RecyclerView recorded = bought.findViewById(R.id.rc_recorded); // below the window: the tab scrolls to it
        ((NestedScrollView) recorded.getParent().getParent()).scrollTo(0, recorded.getBottom());
        // Lets the scroll take effect so the recorded rows are laid out on screen; the
        // visible-rect check then confirms the row shows before it is tapped.
        settle();
        View lesson = row(recorded, "第二次课回放");
        assertTrue(lesson.getGlobalVisibleRect(new Rect()));
        lesson.performClick();
        Intent video = shadowOf(bought).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), video.getComponent().getClassName());
        // KEY1 carries the recorded lesson's video id.
        assertEquals("v8", video.getStringExtra("KEY1"));
    }
}
