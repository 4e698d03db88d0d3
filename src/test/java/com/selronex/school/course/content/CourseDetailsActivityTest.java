/*
 * Runs the course details screen against the app server for a phone-logged-in user. open builds
 * the intent from the login result, starts the activity and waits until the header title is
 * filled, which shows the details reply was applied. The tests cover three cases. An unbought
 * course shows its header, teacher row and bottom bar, can be collected, and leads through the buy
 * dialog to PayActivity. A bought course lets its live lesson be booked. Applying to a partner
 * company's job goes through ResumeActivity, where a picked but abandoned resume is kept and only
 * a submitted application blocks a second one. details reads the server's own state to confirm
 * each change persisted.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.user.info.ResumeActivity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.PayActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The page of a daily course, opened as a tapped course opens it, for a signed-in user. */
public class CourseDetailsActivityTest extends AppServerTest {

    /**
     * The login result is the intent's first argument and the last argument is 1 here, while
     * CourseSchoolActivityTest passes 2 to reach its class course.
     */
    private CourseDetailsActivity open(long courseId) throws Exception {
        Intent intent = IntentRouter.getCourseDetailsIntent(phoneLogin(true), courseId, 1);
        ActivityController<CourseDetailsActivity> screen = start(CourseDetailsActivity.class, intent);
        // Waiting on a non-empty title, rather than a plain settle, ties the return to the details
        // reply having been bound.
        settle(() -> ((TextView) screen.get().findViewById(R.id.tv_head_title)).length() > 0);
        return screen.get();
    }

    private static JSONObject details(long courseId) throws Exception {
        // Posts course/details.do directly, so assertions see what the server stored, independent
        // of what the screen shows.
        return JSON.parseObject(post("course/details.do", "courseId", String.valueOf(courseId))).getJSONObject("data");
    }

    @Test
    public void aCourseNotBoughtShowsItsPageCollectsAndGoesToPay() throws Exception {
        CourseDetailsActivity page = open(102);
        assertEquals("Hadoop 与 Spark", ((TextView) page.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("分布式计算框架实践", ((TextView) page.findViewById(R.id.tv_head_content)).getText().toString());
        // The full text list is the failure message, so a missing teacher row shows what was there
        // instead.
        assertTrue(texts(page.findViewById(R.id.rc_list)).toString(), texts(page.findViewById(R.id.rc_list)).contains("李老师"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());

        ImageView collect = page.findViewById(R.id.iv_head_collect);
        collect.performClick();
        // Collecting is asynchronous: waits until the icon's drawable comes from the selected
        // resource, meaning the reply has been handled.
        settle(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.course_collection_selected);
        assertEquals(R.mipmap.course_collection_selected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertEquals("true", details(102).getString("isCollect"));
        // courseObj is a JSON string inside data and is parsed separately; 22 is the collection
        // count expected once this user has collected.
        assertEquals(22, JSON.parseObject(details(102).getString("courseObj")).getIntValue("collectionNum"));
        page.findViewById(R.id.iv_head_share).performClick(); // the share stand-in: nothing is shared
        settle();

        page.findViewById(R.id.tv_buy).performClick();
        settle();
        // The buy dialog is the KEY2 fragment. Its price is only checked to end with 159, which
        // leaves any currency prefix free.
        Dialog confirm = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("KEY2")).getDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_money)).getText().toString().endsWith("159"));
        confirm.findViewById(R.id.bt_confirm).performClick();
        settle();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("102", pay.getStringExtra("KEY2"));
    }

    @Test
    public void aBoughtCourseListsItsLessonsAndBookingALiveTurnsItsButtonToBooked() throws Exception {
        CourseDetailsActivity page = open(101);
        // A bought course hides the bottom buy bar.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());
        View list = page.findViewById(R.id.rc_list);
        assertTrue(texts(list).toString(), texts(list).contains("机器学习答疑直播"));
        // The row is looked up again after booking because the list may rebind its rows, which
        // would leave an old reference pointing at stale views.
        TextView book = row(list, "机器学习答疑直播").findViewById(R.id.bt_subscribe);
        assertEquals("预约", book.getText().toString());
        book.performClick();
        settle(() -> "已预约".contentEquals(((TextView) row(list, "机器学习答疑直播").findViewById(R.id.bt_subscribe)).getText()));
        book = row(list, "机器学习答疑直播").findViewById(R.id.bt_subscribe);
        assertEquals("已预约", book.getText().toString());
        JSONObject live = JSON.parseObject(details(101).getString("courseObj")).getJSONArray("nextLiveArray").getJSONObject(0);
        // The server's first nextLiveArray entry must show orderStatus true, so the booking was
        // stored and not only drawn.
        assertTrue(live.getBooleanValue("orderStatus"));
    }

    @Test
    public void applyingForAPartnerJobSendsTheKeptResumeAndOnlyASubmittedOneIsKept() throws Exception {
        CourseDetailsActivity page = open(106);
        // The company list opens in a popup window, and its content view is taken from the latest
        // popup the application recorded.
        page.findViewById(R.id.rl_company).performClick();
        settle();
        View popup = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        row(popup, "星河科技").findViewById(R.id.rl_title).performClick(); // collapses
        settle();
        row(popup, "星河科技").findViewById(R.id.rl_title).performClick(); // expands again
        settle();
        // The job title's parent is taken as the job row, since it holds the row's apply button.
        View job = (View) ((TextView) find(popup, "Java 开发实习生")).getParent();
        assertEquals("立即申请", ((TextView) job.findViewById(R.id.bt_apply)).getText().toString());
        ResumeActivity resume = apply(page, job);
        assertEquals("还没有上传简历", ((TextView) resume.findViewById(R.id.tv_file)).getText().toString());
        pickResume(resume);
        settle();
        resume.finish(); // backs out: nothing applied, the resume kept

        ResumeActivity again = apply(page, job);
        // The second opening already shows the earlier pick, so the pick was stored without any
        // submission.
        assertEquals("resume-2025.pdf", ((TextView) again.findViewById(R.id.tv_file)).getText().toString());
        again.findViewById(R.id.bt_submit).performClick();
        settle();
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        job.findViewById(R.id.bt_apply).performClick();
        // After a submitted application, apply no longer opens ResumeActivity; it shows a KEY2
        // dialog, which is awaited until the fragment exists.
        settle(() -> page.getSupportFragmentManager().findFragmentByTag("KEY2") != null);
        Dialog said = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("KEY2")).getDialog();
        assertEquals("您已申请过该课程合作企业的岗位，请等待企业回复", ((TextView) said.findViewById(R.id.tv_hint)).getText().toString());
    }

    /** Taps the job's apply; the resume screen it opens for job j1 of course 106. */
    private ResumeActivity apply(CourseDetailsActivity page, View job) throws Exception {
        job.findViewById(R.id.bt_apply).performClick();
        // peek leaves the intent queued and the get below takes it off, so a later apply sees only
        // its own start.
        settle(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent resume = shadowOf(page).getNextStartedActivity();
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        // Job id and course id both travel as string extras.
        assertEquals("j1", resume.getStringExtra("KEY2"));
        assertEquals("106", resume.getStringExtra("KEY3"));
        ActivityController<ResumeActivity> screen = start(ResumeActivity.class, resume);
        settle();
        return screen.get();
    }

    /**
     * The same depth-first search as dayCell, returning the matching TextView itself, or null when
     * no text matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
