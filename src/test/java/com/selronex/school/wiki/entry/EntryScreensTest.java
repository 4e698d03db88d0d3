/*
 * Drives the 百科 screens for a signed-in user: the entry list of a tag, an entry page with its
 * paged articles, following the entry, collecting a policy-file article from its row, and one
 * article's like and collect. Each change made on screen is read back from the server through
 * post, so both sides are checked.
 */
package com.selronex.school.wiki.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.WikiScreenTest;
import com.selronex.school.wiki.policy.PolicyFileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 百科 tile's entries by tag, one entry with its articles, and one article. */
public class EntryScreensTest extends WikiScreenTest {

    @Test
    public void entriesOfATagPageAndAnEntryShowsItsArticlesAndIsFollowed() throws Exception {
        phoneLogin(true);
        EntryListActivity list = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 0, 1));
        View pager = list.findViewById(R.id.vp_pager);
        // At four items per server page, the fifth entry is the first one on page 2.
        assertNotNull(row(pager, "分布式账本")); // the tag 区块链's fifth entry: its second page
        View entryRow = row(pager, "区块链");
        assertEquals("12条快讯  ·  30人关注", text(entryRow, R.id.tv_des));
        tap(entryRow);
        EntryActivity entry = next(list);
        assertEquals("区块链", text(entry, R.id.tv_name));
        View articles = entry.findViewById(R.id.rc_list);
        assertNotNull(row(articles, "区块链是什么"));
        // This row is found only if page 2 of the entry's articles has loaded too.
        assertNotNull(row(articles, "区块链在供应链中的应用")); // on the second page

        tap(entry.findViewById(R.id.tv_focus));
        assertEquals("已关注", text(entry, R.id.tv_focus));
        // Following raises the server's follower count by one, from 30 to 31, and the header shows
        // the new count.
        assertEquals("12条快讯  ·  31人关注", text(entry, R.id.tv_describe));
        // The follow list is JSON text held in a string, so the quotes are matched escaped.
        assertTrue(post("my/wiki/follow/list/blockchain.do").contains("\\\"wordId\\\":\\\"w1\\\""));

        // a policy-file article: collected in its row, and opened as a file
        View file = row(articles, "区块链白皮书（2024）");
        // Collecting through the row's own button leaves the list on screen, and the server's
        // youCollect for c3 confirms it.
        tap(file.findViewById(R.id.ll_collect));
        assertTrue(content("c3").getBooleanValue("youCollect"));
        tap(row(articles, "区块链白皮书（2024）"));
        // The intent is only read, never opened, so no file is fetched here; reading it also
        // removes it from the started list.
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(PolicyFileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("files/blockchain-whitepaper.pdf", opened.getStringExtra("KEY1"));
    }

    @Test
    public void anArticleShowsWithItsRecommendationsAndIsLikedAndCollected() throws Exception {
        phoneLogin(true);
        // Opens entry w1 straight from its intent, without the list.
        EntryActivity entry = open(IntentRouter.getEntryIntent(RuntimeEnvironment.getApplication(), "w1"));
        tap(row(entry.findViewById(R.id.rc_list), "区块链是什么"));
        EntryContentActivity article = next(entry);
        assertEquals("区块链是什么", text(article, R.id.tv_h1));
        assertEquals("10次", text(article, R.id.tv_like));
        assertNotNull(row(article.findViewById(R.id.rc_recommend), "哈希与默克尔树"));

        tap(article.findViewById(R.id.rl_like));
        tap(article.findViewById(R.id.rl_collection));
        // The like raised the count from 10 to 11, and the collect left it as it was.
        assertEquals("11次", text(article, R.id.tv_like));
        JSONObject c1 = content("c1");
        assertEquals(11, c1.getIntValue("likeNum"));
        assertTrue(c1.getBooleanValue("youLike"));
        assertTrue(c1.getBooleanValue("youCollect"));
    }

    /**
     * The reply's data.content is itself JSON text, so it is parsed a second time.
     */
    private static JSONObject content(String id) throws Exception {
        return JSON.parseObject(JSON.parseObject(post("wiki/word/content/home.do", "contentId", id))
                .getJSONObject("data").getString("content"));
    }
}
