/*
 * Drives a lesson day against the app server. For day 2 of course 101, a full view lists the day's
 * items, and a video opened from it is played past the watch threshold. On return the day offers
 * the clock-in share, and after sharing, the server's calendar records the day's status and the
 * clock-in count. A second test opens course 102's trial day before login, then full day 5 after
 * login, and expects a refusal both on screen and from the server. day builds the intent from
 * course id, day id, type and the needShare flag.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.video.CourseVideoActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A lesson day: its content, study signed after a video, the clock-in share; trial and unbought days. */
public class CourseDayStudyTest extends StudyScreenTest {

    /**
     * needShare goes straight into the intent; only the first test sets it, which lets the share
     * prompt appear.
     */
    private static Intent day(int type, long courseId, long hourId, boolean needShare) {
        BuyConfirmEntity course = new BuyConfirmEntity();
        course.setCourseId(courseId);
        course.setCourseTitle("课程");
        course.setCourseDayId(hourId);
        return IntentRouter.getCourseDayIntent(type, course, needShare, RuntimeEnvironment.getApplication());
    }

    @Test
    public void watchingTheDaysLastVideoSignsItAndTheDayIsThenSharedAsAClockIn() throws Exception {
        phoneLogin(true);
        CourseDayActivity day = open(CourseDayActivity.class, day(CourseDayActivity.TYPE_FULL, 101, 2, true));
        assertEquals("第二课时今日知识点", ((TextView) day.findViewById(R.id.tv_subtitle)).getText().toString());
        RecyclerView list = day.findViewById(R.id.rc_list);
        assertNotNull(row(list, "梯度下降"));
        assertNotNull(row(list, "数据仓库建模入门"));
        assertNull(day.getSupportFragmentManager().findFragmentByTag("KEY4")); // a video still to watch

        row(list, "一元线性回归").performClick();
        Intent video = shadowOf(day).getNextStartedActivity();
        // Tapping a row starts the video screen with the video id in KEY1; that intent is then
        // opened as the player.
        assertEquals("v2", video.getStringExtra("KEY1"));
        CourseVideoActivity player = open(CourseVideoActivity.class, video);
        // Advances the main looper's clock by 80 s, so the player's elapsed time is past the 75 s
        // mark before it is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
        controller(player).pause().stop().destroy(); // watched past 75 s: the day signs the study
        // Lets the sign request raised by the player's teardown reach the server and its reply be
        // handled.
        settle();
        // Cycles the day screen through pause and resume after the player closes; the share prompt
        // is looked up only after this.
        controller(day).pause().resume();
        settle();

        DialogFragment prompt = (DialogFragment) day.getSupportFragmentManager().findFragmentByTag("KEY4");
        prompt.getDialog().findViewById(R.id.bt_share).performClick();
        settle();
        JSONObject calendar = JSON.parseObject(post("course/calendar.do", "courseId", "101")).getJSONObject("data");
        // studyHoursList and studyCourseObj arrive as JSON strings inside data, so each is parsed
        // again. Entry 1 must reach status 3, and clockDays must reach 2 after the share.
        assertEquals(3, JSON.parseArray(calendar.getString("studyHoursList")).getJSONObject(1).getIntValue("studyStatus"));
        assertEquals(2, JSON.parseObject(calendar.getString("studyCourseObj")).getIntValue("clockDays"));
    }

    @Test
    public void aTrialShowsTheCoursesTrialDayAndAFullDayOfACourseNotBoughtIsRefused() throws Exception {
        // No login yet and day id 0: the trial still opens the course's first lesson day and its
        // content.
        CourseDayActivity trial = open(CourseDayActivity.class, day(CourseDayActivity.TYPE_TRY, 102, 0, false));
        assertEquals("第一课时今日知识点", ((TextView) trial.findViewById(R.id.tv_subtitle)).getText().toString());
        assertNotNull(row(trial.findViewById(R.id.rc_list), "Hadoop 生态概览"));
        phoneLogin(true);
        CourseDayActivity full = open(CourseDayActivity.class, day(CourseDayActivity.TYPE_FULL, 102, 5, false));
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // After the refusal no adapter is ever set, so the list stays empty.
        assertNull(((RecyclerView) full.findViewById(R.id.rc_list)).getAdapter());
        // Signing content 51 directly is refused with the same message, so the refusal holds on
        // the server as well as in the app.
        assertTrue(post("course/signStudy.do", "contentId", "51").contains("请先购买课程"));
    }
}
