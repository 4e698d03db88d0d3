/*
 * Signs in through the phone screen, builds HomeActivity from the intent the login started, and
 * switches tabs by clicking their views. Each tab's content is read from the fragment registered
 * under that tab's tag. The checks compare the screen with the seeded server data and, for a like,
 * with the server's own feed.
 */
package com.selronex.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The home tabs of a signed-in user, opened as the phone login leaves them. */
public class HomeTabsTest extends AppServerTest {

    private HomeActivity signedInHome() throws Exception {
        // phoneLogin returns the login screen. The home intent it started is taken from that
        // screen and built as the system would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(phoneLogin(true)).getNextStartedActivity()).setup().get();
        StartHost.settle();
        return home;
    }

    private static View tab(HomeActivity home, int tab, String tag) throws Exception {
        home.findViewById(tab).performClick();
        StartHost.settle();
        // The tag must be the one HomeActivity gives that fragment. Settling first lets the tab's
        // requests complete before its view is read.
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void socialTabShowsClassmatesAndFeedAndMyTabTheUserAndUnreadCount() throws Exception {
        HomeActivity home = signedInHome();
        List<String> social = StartHost.visibleTexts(tab(home, R.id.ll_social, "social"), false);
        // classmates of the same class; posts of the user, those followed and the groups joined
        assertTrue(social.toString(), social.contains("周明") && social.contains("陈思"));
        assertFalse(social.toString(), social.contains("王磊"));
        assertTrue(social.toString(), social.contains("今天终于把 Spring 的依赖注入弄明白了"));
        assertFalse(social.toString(), social.contains("分享一份简历模板"));
        View user = tab(home, R.id.ll_user, "user");
        assertEquals("林小雨", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        TextView unread = user.findViewById(R.id.tv_number);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());
    }

    @Test
    public void aRecreatedHomeShowsTheWikiPageWithTheRestoredTabHidden() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(phoneLogin(true)).getNextStartedActivity()).setup();
        StartHost.settle();
        tab(controller.get(), R.id.ll_social, "social");
        // recreate destroys the activity and rebuilds it through saved state. The tab chosen
        // before is restored hidden, while wiki is shown.
        HomeActivity home = controller.recreate().get();
        StartHost.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("social").isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("wiki").isHidden());
    }

    @Test
    public void likingAPostChangesItsFlagAndCountOnScreenAndOnTheServer() throws Exception {
        String post = "九月前完成数学一轮复习"; // p2: 3 likes, not liked by 1001
        HomeActivity home = signedInHome();
        View social = tab(home, R.id.ll_social, "social");
        row(social, post).findViewById(R.id.ll_like).performClick();
        StartHost.settle();
        // Looked up again after the reply instead of reusing the first row, so the check reads
        // whichever row now shows the post.
        TextView likes = row(social, post).findViewById(R.id.tv_like);
        // 3 seeded likes plus this one give 4, and the liked flag turns the count to the selected
        // colour.
        assertEquals("4次", likes.getText().toString());
        assertEquals(home.getResources().getColor(R.color.home_text_select), likes.getCurrentTextColor());
        // The server's feed, read with the token the login stored, must agree. p2 is picked out of
        // contents by its contentId.
        JSONObject feed = JSON.parseObject(post("group/friend/list.do")).getJSONObject("data");
        JSONObject p2 = null;
        for (Object o : JSON.parseArray(feed.getString("contents"))) {
            if ("p2".equals(((JSONObject) o).getString("contentId"))) p2 = (JSONObject) o;
        }
        assertTrue(p2.getBooleanValue("youLike"));
        assertEquals(4, p2.getIntValue("likeNum"));
    }
}
