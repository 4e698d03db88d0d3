/*
 * Checks the collections screen, whose single list mixes courses, course articles, entry articles,
 * news and policy files, each row opening a different activity with its own extra. Before opening,
 * one item is collected through the server API, so the list must include items collected
 * elsewhere. The list is scrolled to its end so that later rows exist before they are searched
 * for. The second test uncollects two policies back to back before the looper settles, and checks
 * that exactly those rows and server flags go while others stay.
 */
package com.selronex.school.user.collect;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.course.content.CourseArticleActivity;
import com.selronex.school.course.content.CourseDetailsActivity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.entry.EntryContentActivity;
import com.selronex.school.wiki.policy.PolicyFileActivity;
import com.selronex.school.wiki.policy.PolicyNewsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the user collected (the my tab's rl_collection), across courses, articles, entry articles, news and policies. */
public class CollectActivityTest extends AppServerTest {

    @Test
    public void collectionsAreListedByKindWithOneCollectedElsewhereAndACourseOpensItsPage() throws Exception {
        phoneLogin(true);
        post("news/collect.do", "infoId", "n2", "type", "1"); // collected on the wiki tab
        CollectActivity screen = open(IntentRouter.getCollectIntent(RuntimeEnvironment.getApplication()));
        // A course opens CourseDetailsActivity with its numeric id as a long TYPE extra. A course
        // article passes its id as a string TYPE extra, and an entry article uses KEY1.
        assertEquals(101L, opened(screen, "机器学习基础", CourseDetailsActivity.class).getLongExtra("TYPE", 0));
        assertEquals("a1", opened(screen, "深度学习的十个常见误区", CourseArticleActivity.class).getStringExtra("TYPE"));
        assertEquals("c21", opened(screen, "区块链的共识机制", EntryContentActivity.class).getStringExtra("KEY1"));
        RecyclerView list = screen.findViewById(R.id.rc_list);
        // RecyclerView binds only the rows near the visible area, so the list is scrolled to its
        // last position and settled before rows near the end are looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("n2", opened(screen, "区块链应用案例汇编", PolicyNewsActivity.class).getStringExtra("KEY1"));
        // A policy file opens with a full PDF URL built from the base URL system property, not
        // with an id.
        assertEquals(System.getProperty("school.base.url") + "files/policy/n8.pdf", opened(screen, "高校科研经费管理办法", PolicyFileActivity.class).getStringExtra("KEY1"));
    }

    /** Taps the row showing text; the screen it opened, of the type given. */
    private static Intent opened(CollectActivity screen, String text, Class<?> type) {
        // A missing row makes this throw NullPointerException, and a different screen fails the
        // class name check below.
        row(screen.getWindow().getDecorView(), text).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void uncollectingTwoPoliciesBeforeTheRepliesDropsJustTheirRowsAndFlags() throws Exception {
        phoneLogin(true);
        post("news/collect.do", "infoId", "ps1", "type", "1"); // collected on the wiki tab
        CollectActivity screen = open(IntentRouter.getCollectIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rc_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // The count is taken after scrolling and settling. Both uncollect taps follow with no
        // settle between them, so both requests are pending together.
        int rows = list.getAdapter().getItemCount();
        row(root, "云计算产业扶持政策").findViewById(R.id.ll_collect).performClick();
        row(root, "职业教育促进条例").findViewById(R.id.ll_collect).performClick();
        settle();
        assertNull(row(root, "云计算产业扶持政策"));
        assertNull(row(root, "职业教育促进条例"));
        // Exactly two fewer rows means each reply removed only its own row.
        assertEquals(rows - 2, list.getAdapter().getItemCount());
        String collected = post("user/collect/list2.do");
        assertFalse(collected, collected.contains("云计算产业扶持政策"));
        assertFalse(collected, collected.contains("职业教育促进条例"));
        // A policy that was never tapped must still be in the server's list2 reply.
        assertTrue(collected, collected.contains("高校科研经费管理办法"));
    }
}
