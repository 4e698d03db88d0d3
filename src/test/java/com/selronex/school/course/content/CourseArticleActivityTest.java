package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An article with its questions: asking one, liking one. */
public class CourseArticleActivityTest extends StudyScreenTest {

    private CourseArticleActivity article() throws Exception {
        // Signing in first stores the token that post uses later.
        phoneLogin(true);
        return open(CourseArticleActivity.class, IntentRouter.getCourseArticleIntent(RuntimeEnvironment.getApplication(), "a1"));
    }

    private static void ask(CourseArticleActivity screen, String question) throws Exception {
        ((EditText) screen.findViewById(R.id.et_input)).setText(question);
        screen.findViewById(R.id.bt_send).performClick();
        settle();
    }

    @Test
    public void aQuestionAskedIsListedAndCountedAndALikeChangesFlagAndCount() throws Exception {
        CourseArticleActivity screen = article();
        assertEquals("深度学习的十个常见误区", ((TextView) screen.findViewById(R.id.tv_h1)).getText().toString());
        assertEquals("（5条）", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rc_list);
        ask(screen, "学习率怎么调？");
        // The 5 seeded questions plus the new one give 6.
        assertEquals("（6条）", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        // The new question is the list's first child, and the server also lists it first.
        assertEquals("学习率怎么调？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        JSONObject first = JSON.parseObject(post("course/question/list2.do", "type", "2", "outId", "a1")).getJSONArray("data").getJSONObject(0);
        assertEquals("学习率怎么调？", first.getString("questionContent"));

        row(list, "预训练模型怎么选？").findViewById(R.id.iv_star).performClick(); // q5: 3 likes, not the user's
        settle();
        // 3 likes plus this one show as 4.
        assertEquals("4", ((TextView) row(list, "预训练模型怎么选？").findViewById(R.id.tv_number)).getText().toString());
        // Index 1, because the new question now sits at 0 ahead of it.
        JSONObject q5 = JSON.parseObject(post("course/question/list2.do", "type", "2", "outId", "a1")).getJSONArray("data").getJSONObject(1);
        assertEquals("q5", q5.getString("questionId"));
        assertTrue(q5.getBooleanValue("youLike"));
        assertEquals(4, q5.getIntValue("likeNum"));
    }

    @Test
    public void anEmptyQuestionCannotBeSentAndABlankOneIsRefused() throws Exception {
        CourseArticleActivity screen = article();
        String count = ((TextView) screen.findViewById(R.id.tv_number)).getText().toString();
        ((EditText) screen.findViewById(R.id.et_input)).setText("");
        // An empty field disables send, so nothing can be sent.
        assertFalse(screen.findViewById(R.id.bt_send).isEnabled());
        // Three spaces enable the button, but they are refused with a toast before any count or
        // row changes.
        ask(screen, "   ");
        assertEquals("请输入问题内容", ShadowToast.getTextOfLatestToast());
        assertEquals(count, ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        // row returns null because no TextView in the list holds exactly three spaces.
        assertNull(row(screen.findViewById(R.id.rc_list), "   "));
    }
}
