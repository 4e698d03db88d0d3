package com.selronex.school.user.collect;

import static com.selronex.school.MyTabHost.open;
import static com.selronex.school.MyTabHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.course.content.CourseDetailsActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the user collected (the my tab's rl_collection), across courses, articles, entry articles, news and policies. */
public class CollectActivityTest extends AppServerTest {

    @Test
    public void collectionsAreListedByKindWithOneCollectedElsewhereAndACourseOpensItsPage() throws Exception {
        phoneLogin(true);
        post("news/collect.do", "infoId", "n2", "type", "1"); // collected on the wiki tab
        CollectActivity screen = open(IntentRouter.getCollectIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        assertNotNull(row(root, "深度学习的十个常见误区"));
        assertNotNull(row(root, "区块链的共识机制"));
        row(root, "机器学习基础").performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101L, course.getLongExtra("TYPE", 0));
        RecyclerView list = screen.findViewById(R.id.rc_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertNotNull(row(root, "区块链应用案例汇编"));
        assertNotNull(row(root, "高校科研经费管理办法"));
    }

    @Test
    public void uncollectingAPolicyDropsItsRowAndItsFlag() throws Exception {
        phoneLogin(true);
        CollectActivity screen = open(IntentRouter.getCollectIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rc_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        row(root, "职业教育促进条例").findViewById(R.id.ll_collect).performClick();
        settle();
        assertNull(row(root, "职业教育促进条例"));
        String collected = post("user/collect/list2.do");
        assertFalse(collected, collected.contains("职业教育促进条例"));
        assertTrue(collected, collected.contains("高校科研经费管理办法"));
    }
}
