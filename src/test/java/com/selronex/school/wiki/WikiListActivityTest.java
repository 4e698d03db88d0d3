/*
 * Opens WikiListActivity in TYPE_WIKI and TYPE_FOCUS, switches its four pager tabs and finds rows
 * by their text, using WikiScreenTest's open, row, tap and post. Each follow tap is checked on the
 * row's label and then in the server's own reply, so the screen and the stored follow must agree.
 */
package com.selronex.school.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selronex.school.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wiki lists' four tabs: all of each kind, paged, with follow toggles; and the followed ones. */
public class WikiListActivityTest extends WikiScreenTest {

    /**
     * Returns the pager itself, so row searches everything the pager holds. settle lets the
     * selected tab's list load first.
     */
    private static View tab(WikiListActivity screen, int tab) throws Exception {
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        pager.setCurrentItem(tab);
        settle();
        return pager;
    }

    @Test
    public void eachTabPagesItsItemsAndFollowsThem() throws Exception {
        phoneLogin(true);
        WikiListActivity screen = open(WikiListActivity.newIntent(RuntimeEnvironment.getApplication(), 0, WikiListActivity.TYPE_WIKI));
        View pager = tab(screen, 0);
        assertNotNull(row(pager, "联盟链")); // the eighth technical entry: second page
        RecyclerView list = (RecyclerView) row(pager, "联盟链").getParent();
        for (int i = 0; i < 2; i++) { // to the end twice: the third page comes in, then shows
            // Scrolling to the last item asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        // 深度学习 is only reachable after the third page has loaded.
        assertEquals("40人关注 · 8条资料", text(row(pager, "深度学习"), R.id.tv_info));
        tap(row(pager, "深度学习").findViewById(R.id.tv_focus));
        assertEquals("已关注", text(row(pager, "深度学习"), R.id.tv_focus));
        // post returns raw text in which the inner JSON's quotes appear escaped as \", so the
        // match looks for wordId w6 in that escaped form.
        assertTrue(post("my/wiki/follow/list/blockchain.do").contains("\\\"wordId\\\":\\\"w6\\\""));

        assertNotNull(row(tab(screen, 1), "算力网络规划")); // the fifth policy entry: second page
        pager = tab(screen, 2);
        // This company is already followed before any tap.
        assertEquals("已关注", text(row(pager, "链信科技"), R.id.tv_focus));
        tap(row(pager, "智图科技").findViewById(R.id.tv_focus));
        assertEquals("已关注", text(row(pager, "智图科技"), R.id.tv_focus));
        assertTrue(post("my/wiki/follow/list/company.do").contains("\\\"companyId\\\":\\\"co3\\\""));
        pager = tab(screen, 3);
        tap(row(pager, "王研究员").findViewById(R.id.tv_focus));
        assertEquals("已关注", text(row(pager, "王研究员"), R.id.tv_focus));
        // After the tap, the lecturer list's first page shows 46 followers and youFollow true.
        assertTrue(post("lecturer/list.do", "page", "1").contains("\\\"followNum\\\":46,\\\"youFollow\\\":true"));
    }

    @Test
    public void theFollowedListsHoldOnlyWhatTheUserFollows() throws Exception {
        phoneLogin(true);
        // TYPE_FOCUS opens the same four tabs filled only with what the user follows.
        WikiListActivity screen = open(WikiListActivity.newIntent(RuntimeEnvironment.getApplication(), 0, WikiListActivity.TYPE_FOCUS));
        View pager = tab(screen, 0);
        assertNotNull(row(pager, "智能合约"));
        // Items the user does not follow must be absent from the followed tabs.
        assertNull(row(pager, "区块链"));
        pager = tab(screen, 1);
        assertNotNull(row(pager, "数据安全法"));
        assertNull(row(pager, "个人信息保护"));
        pager = tab(screen, 2);
        assertNotNull(row(pager, "链信科技"));
        assertNull(row(pager, "星河科技"));
    }
}
