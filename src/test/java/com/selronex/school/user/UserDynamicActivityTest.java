/*
 * Covers the user's own posts (type 1) and articles (type 2), opened through getUserDynamicIntent.
 * The posts list must load a second page and leave articles out. A deleted post must leave both
 * the screen and the server's own-content and friend-feed lists. On the articles list a like must
 * show on screen and be kept on the server. A direct delete call for another author's post must be
 * refused with code 403, leaving the post in the feed.
 */
package com.selronex.school.user;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My posts and my articles (the my tab's rl_dynamic and rl_article). */
public class UserDynamicActivityTest extends AppServerTest {

    @Test
    public void myPostsPageAndADeletedOneLeavesTheListAndTheFeed() throws Exception {
        phoneLogin(true);
        // The last argument picks the kind, the same 1 or 2 that the test sends as type to
        // my/group/content/list.do.
        UserDynamicActivity screen = open(IntentRouter.getUserDynamicIntent(RuntimeEnvironment.getApplication(), 1));
        View root = screen.getWindow().getDecorView();
        assertNotNull(row(root, "有人一起刷算法题吗"));
        assertNotNull(row(root, "周末的编程马拉松报名了")); // the fifth, from page 2
        assertNull(row(root, "我的 Git 入门笔记")); // an article, not a post
        row(root, "有人一起刷算法题吗").findViewById(R.id.tv_delete).performClick();
        settle();
        assertNull(row(root, "有人一起刷算法题吗"));
        // The deleted post's id on the server is p3, so its quoted id must be gone from the type 1
        // list.
        assertFalse(post("my/group/content/list.do", "type", "1").contains("\"p3\""));
        assertFalse(post("group/friend/list.do").contains("有人一起刷算法题吗"));
    }

    @Test
    public void likingMyArticleChangesItsCountOnScreenAndOnTheServer() throws Exception {
        phoneLogin(true);
        UserDynamicActivity screen = open(IntentRouter.getUserDynamicIntent(RuntimeEnvironment.getApplication(), 2));
        View root = screen.getWindow().getDecorView();
        assertNull(row(root, "有人一起刷算法题吗"));
        row(root, "我的 Git 入门笔记").findViewById(R.id.ll_like).performClick();
        settle();
        // After the like, tv_like shows the new count with its unit. The server's first article
        // must then be marked as liked by this user.
        assertEquals("10次", ((TextView) row(root, "我的 Git 入门笔记").findViewById(R.id.tv_like)).getText().toString());
        row(root, "我的 Git 入门笔记").findViewById(R.id.ll_share).performClick(); // the share stand-in: not done
        String mine = post("my/group/content/list.do", "type", "2");
        assertTrue(mine, JSON.parseObject(mine).getJSONArray("data").getJSONObject(0).getBooleanValue("youLike"));
    }

    @Test
    public void onlyTheAuthorMayDeleteAPost() throws Exception {
        phoneLogin(true);
        // p1 belongs to another author. The refusal comes as code 403 in the JSON body, and the
        // post stays in the friend feed.
        assertEquals(403, JSON.parseObject(post("my/group/content/delete.do", "contentId", "p1")).getIntValue("code"));
        assertTrue(post("group/friend/list.do").contains("今天终于把 Spring 的依赖注入弄明白了"));
    }
}
