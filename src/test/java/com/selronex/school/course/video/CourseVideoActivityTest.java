/*
 * Opens lesson video v1 after login and checks that the player received media info. It checks that
 * the second tab is the question area with five questions loaded over two pages. It also checks
 * that a question sent from the input appears in the list and in the server's question list for
 * that video.
 */
package com.selronex.school.course.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A lesson video: played from its play auth, with its questions (both pages) and asking one. */
public class CourseVideoActivityTest extends StudyScreenTest {

    @Test
    public void theVideoPlaysAndItsQuestionsAreListedAndAQuestionAskedIsKept() throws Exception {
        phoneLogin(true);
        CourseVideoActivity screen = open(CourseVideoActivity.class, IntentRouter.getCourseVideoIntent(RuntimeEnvironment.getApplication(), "v1"));
        // Non-null media info shows the play auth was fetched and handed to the player.
        assertNotNull(((AliyunVodPlayerView) screen.findViewById(R.id.video)).getMediaInfo());
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("提问区", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        // Selecting page 1 makes the pager lay out the questions page, so its list and input can
        // be found.
        pager.setCurrentItem(1);
        settle();
        View questions = pager; // only the questions page holds a list and an input
        RecyclerView list = questions.findViewById(R.id.rc_list);
        assertNotNull(row(list, "有推荐的参考书吗？"));
        assertEquals(5, ((BaseQuickAdapter) list.getAdapter()).getData().size()); // page 1 came with the video, page 2 was asked for
        ((EditText) questions.findViewById(R.id.et_input)).setText("这节课的代码在哪里？");
        questions.findViewById(R.id.bt_send).performClick();
        settle();
        list.scrollToPosition(0); // added above the rows shown
        settle();
        assertNotNull(row(list, "这节课的代码在哪里？"));
        // Type 1 with outId v1 asks the server for this video's questions, confirming the question
        // was stored and not only shown.
        assertTrue(post("course/question/list2.do", "type", "1", "outId", "v1").contains("这节课的代码在哪里？"));
    }
}
