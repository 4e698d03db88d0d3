/*
 * Drives the search screen built from its router intent; its result list is kept in a field. A
 * search types the key, taps the right-hand action and settles. A result is found by its text,
 * scrolling until it appears. Opening a result is checked by the class name of the next started
 * activity. Like, share, collect and follow are checked again on the server's detail and search
 * endpoints.
 */
package com.selronex.school.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.course.content.CourseDetailsActivity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.WebActivity;
import com.selronex.school.wiki.company.CompanyActivity;
import com.selronex.school.wiki.entry.EntryContentActivity;
import com.selronex.school.wiki.policy.PolicyNewsActivity;
import com.selronex.school.wiki.teacher.TeacherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Search from the wiki feed's search box: hot words, results of each kind and their actions. */
public class SearchTest extends AppServerTest {

    /**
     * Both are replaced by every open call, so result and opened work on the latest screen.
     */
    private SearchActivity screen;
    private RecyclerView list;

    private void open() throws InterruptedException {
        screen = Robolectric.buildActivity(SearchActivity.class,
                IntentRouter.getSearchIntent(RuntimeEnvironment.getApplication())).setup().get();
        list = screen.findViewById(R.id.rc_list);
        settle();
    }

    private void search(String key) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_key)).setText(key);
        screen.findViewById(R.id.tv_right).performClick();
        settle();
    }

    /** The result row showing text, scrolled into view. */
    private View result(String text) {
        // Rows off screen have no view, so the loop scrolls one position at a time and idles the
        // main looper 100 ms. It stops once the text shows or every position was tried, and the
        // final lookup returns null if it never appeared.
        for (int i = 0; row(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return row(list, text);
    }

    private String opened(String text) {
        result(text).performClick();
        // Takes the next started intent, so each call must follow a click that starts exactly one
        // activity.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aHotWordSearchesAndEachKindOfResultOpensItsPage() throws Exception {
        open();
        ViewGroup hot = screen.findViewById(R.id.fl_tag);
        // Four hot words are expected. Tapping the fourth must fill the key box and run the search
        // whose results the lines below open.
        assertEquals(4, hot.getChildCount());
        View cloud = hot.getChildAt(3);
        assertEquals("云计算", ((TextView) cloud).getText().toString());
        cloud.performClick();
        settle();
        assertEquals("云计算", ((EditText) screen.findViewById(R.id.et_key)).getText().toString());
        assertEquals(CourseDetailsActivity.class.getName(), opened("云原生架构"));
        assertEquals(EntryContentActivity.class.getName(), opened("云计算入门学习路线"));
        assertEquals(PolicyNewsActivity.class.getName(), opened("云计算人才培养白皮书"));
        // This result opens a web screen with a file URL as KEY1. The test fetches that URL and
        // checks for a PDF header; ISO-8859-1 maps each byte to one char, so the prefix check is
        // byte for byte.
        result("云计算发展三年行动计划").performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String file = System.getProperty("school.base.url") + "files/cloud-action.pdf"; // the stand-in's own file
        assertEquals(file, web.getStringExtra("KEY1"));
        try (InputStream in = new URL(file).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        }
        assertEquals(CompanyActivity.class.getName(), opened("星河科技"));
        assertEquals(TeacherActivity.class.getName(), opened("李老师"));
    }

    @Test
    public void likeCollectAndShareAPolicyAndFollowAMentor() throws Exception {
        phoneLogin(true);
        open();
        search("云计算");
        result("云计算产业扶持政策").findViewById(R.id.ll_like).performClick();
        settle();
        // The row is looked up again after each action because the list may have rebound it; the
        // like count must move to 6.
        assertEquals("6", ((TextView) result("云计算产业扶持政策").findViewById(R.id.tv_like)).getText().toString());
        result("云计算产业扶持政策").findViewById(R.id.ll_share).performClick();
        settle();
        result("云计算产业扶持政策").findViewById(R.id.ll_collect).performClick();
        settle();
        // After collecting, the row must be gone from the list. The server must still report it
        // liked and collected, with 6 likes and 4 shares.
        assertNull(result("云计算产业扶持政策"));
        JSONObject policy = JSON.parseObject(post("news/detail.do", "infoId", "ps1")).getJSONObject("data");
        assertTrue(policy.getBooleanValue("youLike") && policy.getBooleanValue("youCollect"));
        assertEquals(6, policy.getIntValue("likeNum"));
        assertEquals(4, policy.getIntValue("shareNum")); // the share started is reported

        TextView follow = result("赵工程师").findViewById(R.id.tv_follow);
        follow.performClick();
        settle();
        assertEquals("已关注", ((TextView) result("赵工程师").findViewById(R.id.tv_follow)).getText().toString());
        // Follow state is read back through the search endpoint itself: the first entry under
        // bosses must carry youFollow true.
        JSONObject found = JSON.parseObject(post("home/search2.do", "keyword", "赵工程师")).getJSONObject("data");
        assertTrue(JSON.parseArray(found.getString("bosses")).getJSONObject(0).getBooleanValue("youFollow"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndABlankBoxAsksForContent() throws Exception {
        open();
        search("量子");
        assertNotNull(result("暂无数据"));
        // A key of only spaces counts as empty. After the toast, the screen must be back in its
        // hot-word state with the box cleared, not still showing the earlier no-match result.
        search("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_hot).getVisibility());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_key)).getText().toString());
    }
}
