/*
 * Covers three follow screens after a phone login. The follow list shows friends on its first
 * page, where a tap starts OtherUserActivity with the user id in KEY1. Its second page shows
 * mentors, where tv_follow unfollows and drops the row on screen and from the server's type 1
 * list. The wiki follow list, opened with getWikiListIntent with 0 and 2, shows followed mentors
 * with course and fan counts, followed entries and companies. On the follower list, one follower
 * is followed back and joins the server's type 0 list.
 */
package com.selronex.school.user.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selronex.school.MyTabHost.open;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.user.info.OtherUserActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The people and mentors the user follows (the my tab's ll_follow). */
public class FollowActivityTest extends AppServerTest {

    @Test
    public void followedFriendsAndMentorsAreListedAndUnfollowingAMentorDropsIt() throws Exception {
        phoneLogin(true);
        FollowActivity screen = open(IntentRouter.getFollowIntent(RuntimeEnvironment.getApplication()));
        assertNotNull(row(screen.getWindow().getDecorView(), "周明"));
        row(screen.getWindow().getDecorView(), "陈思").performClick();
        Intent friend = shadowOf(screen).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("1003", friend.getStringExtra("KEY1"));
        ((ViewPager) screen.findViewById(R.id.vp_pager)).setCurrentItem(1);
        settle();
        assertNotNull(row(screen.getWindow().getDecorView(), "张教授"));
        row(screen.getWindow().getDecorView(), "李老师").findViewById(R.id.tv_follow).performClick();
        settle();
        assertNull(row(screen.getWindow().getDecorView(), "李老师"));
        // In this document, type 1 on user/follow/list.do returns the followed mentors and type 0
        // the followed users.
        String mentors = post("user/follow/list.do", "type", "1");
        assertTrue(mentors, mentors.contains("张教授"));
        assertFalse(mentors, mentors.contains("李老师"));
    }

    @Test
    public void theWikiFollowListShowsTheFollowedEntriesMentorsAndCompanies() throws Exception {
        phoneLogin(true);
        FollowInfoActivity screen = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 0, 2));
        View root = screen.getWindow().getDecorView();
        View mentor = row(root, "张教授");
        // The description joins the course count and the fan count with a dot padded by two spaces
        // on each side. Any spacing change breaks this exact match.
        assertEquals("2堂课程  ·  120位粉丝", ((TextView) mentor.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("已关注", ((TextView) mentor.findViewById(R.id.tv_follow)).getText().toString());
        assertNotNull(row(root, "智能合约"));
        assertNull(row(root, "区块链")); // an entry not followed
        assertNotNull(row(root, "链信科技"));
    }

    @Test
    public void followersAreListedAndOneIsFollowedBack() throws Exception {
        phoneLogin(true);
        FollowerActivity screen = open(IntentRouter.getFollowerIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        assertNotNull(row(root, "周明"));
        // tv_focus on a follower row sends the follow back. Only the server list is checked
        // afterwards, not the row's label.
        row(root, "王磊").findViewById(R.id.tv_focus).performClick();
        settle();
        String friends = post("user/follow/list.do", "type", "0");
        assertTrue(friends, friends.contains("王磊"));
    }
}
