/*
 * Signs in before each test and waits until a token is stored. Screens open from router intents
 * through a local open that starts and settles them. Outcomes are checked twice: on the screen,
 * and on the server's JSON through post and data. Circle g1's follow state is shared by two tests,
 * so toggleFollow works from whatever state it finds. The writing tests pick a circle from a sheet
 * and answer the image picker with a temp file.
 */
package com.selronex.school.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.social.adapter.SocialContentAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A post, a circle and writing posts and articles, opened as the feed and the social tab open them. */
public class SocialScreensTest extends AppServerTest {

    @Before
    public void signIn() throws Exception {
        phoneLogin(true);
        // Settles until the database holds a token, giving up after ten rounds rather than looping
        // forever.
        for (int i = 0; i < 10 && DatabaseManager.getInstance().getKey("token") == null; i++) settle();
    }

    /**
     * Starts the screen, then settles once so its first requests have answered before any view is
     * read.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> screen = start(type, intent);
        settle();
        return screen.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JSONObject data(String reply) {
        return JSON.parseObject(reply).getJSONObject("data");
    }

    /**
     * A settle follows the send so the new row and count are in place. The same screen is returned
     * so calls can chain.
     */
    private static SocialContentActivity send(SocialContentActivity post, String comment) throws InterruptedException {
        ((EditText) post.findViewById(R.id.et_input)).setText(comment);
        post.findViewById(R.id.bt_send).performClick();
        settle();
        return post;
    }

    @Test
    public void aPostShowsItsCircleAuthorAndCommentsAndTakesCommentsRepliesLikesAndFollows() throws Exception {
        SocialContentActivity post = open(SocialContentActivity.class,
                IntentRouter.getSocialContentIntent(RuntimeEnvironment.getApplication(), "p1"));
        View root = post.findViewById(R.id.rc_list);
        assertEquals("Java 学习圈", text(post, R.id.tv_title));
        assertEquals("#Java 学习圈", text(post, R.id.tv_circle));
        assertEquals("周明", text(post, R.id.tv_name));
        assertEquals("今天终于把 Spring 的依赖注入弄明白了", text(post, R.id.tv_content));
        // Reply rows read as author, the reply word, the replied-to name, a colon and the text.
        assertNotNull(row(root, "周明回复陈思:先看构造器注入就好懂了"));

        send(post, "写得好");
        // Tapping an existing comment makes it the reply target, so the next send becomes a reply.
        // On the server that fourth comment must point to c1.
        row(root, "陈思:恭喜，可以讲讲怎么理解的吗").performClick();
        send(post, "我来讲讲");
        assertNotNull(row(root, "林小雨:写得好"));
        assertNotNull(row(root, "林小雨回复陈思:我来讲讲"));
        // Two sends bring the count to 4, so the post starts with 2.
        assertEquals("4", text(post, R.id.tv_comment));

        post.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals("4次", text(post, R.id.tv_like));
        // The follow control is the toolbar menu's first action view. Its own tv_focus holds the
        // label that toggleFollow reads.
        View focus = ((Toolbar) post.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        toggleFollow(focus, focus.findViewById(R.id.tv_focus), "g1");
        post.findViewById(R.id.ll_share).performClick(); // the share stand-in: no share app here

        JSONObject detail = data(post("group/content/detail.do", "contentId", "p1"));
        JSONObject content = JSON.parseObject(detail.getString("content"));
        assertEquals(4, content.getIntValue("commentNum"));
        assertEquals(4, content.getIntValue("likeNum"));
        assertEquals(false, content.getBooleanValue("youLike"));
        // Index 3 is the fourth comment, the reply sent last.
        JSONObject reply = JSON.parseArray(detail.getString("comments")).getJSONObject(3);
        assertEquals("我来讲讲", reply.getString("comment"));
        assertEquals("c1", reply.getString("fcommentId"));
        assertEquals("陈思", reply.getString("userbNickName"));
    }

    @Test
    public void aBlankCommentIsRefusedWithTheServersMessage() throws Exception {
        SocialContentActivity post = open(SocialContentActivity.class,
                IntentRouter.getSocialContentIntent(RuntimeEnvironment.getApplication(), "p4"));
        send(post, "   ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count stays at its starting 1, so the refused comment added nothing.
        assertEquals("1", text(post, R.id.tv_comment));
    }

    @Test
    public void aCircleShowsItsPostsPagedAndIsFollowed() throws Exception {
        CircleActivity circle = open(CircleActivity.class,
                IntentRouter.getCircleIntent(RuntimeEnvironment.getApplication(), "g1"));
        assertEquals("Java 学习圈", text(circle, R.id.tv_name));
        RecyclerView list = circle.findViewById(R.id.rc_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(); // the last row of page 1 asks for page 2
        // Eight items means page 2 was appended after page 1.
        assertEquals(8, ((SocialContentAdapter) list.getAdapter()).getData().size());
        // Scrolls back so the row with that text has a view. Its circle tag must start the circle
        // screen for g1.
        list.scrollToPosition(4);
        settle();
        row(list, "集合、并发和 JVM 三部分").findViewById(R.id.tv_circle).performClick();
        assertEquals("g1", shadowOf(circle).getNextStartedActivity().getStringExtra("KEY1"));
        // Here one view is both click target and label, unlike the post screen's menu action view.
        toggleFollow(circle.findViewById(R.id.tv_focus), circle.findViewById(R.id.tv_focus), "g1");
    }

    /** Taps follow: the button and the server both turn to the other state (tests share g1). */
    private static void toggleFollow(View button, TextView focus, String groupId) throws Exception {
        // The starting state is read from the label rather than assumed, so either test may run
        // first.
        boolean before = "已关注".equals(focus.getText().toString());
        button.performClick();
        settle();
        assertEquals(!before, "已关注".equals(focus.getText().toString()));
        // The group field of the group/home.do reply is itself a JSON string, so it is parsed a
        // second time.
        JSONObject group = JSON.parseObject(data(post("group/home.do", "groupId", groupId)).getString("group"));
        assertEquals(!before, group.getBooleanValue("youFollow"));
    }

    @Test
    public void aPostWithAnImageIsWrittenIntoAPickedCircleAndListedInTheFeedAndTheCircle() throws Exception {
        CreateDynamicActivity write = open(CreateDynamicActivity.class,
                IntentRouter.getCreateDynamicIntent(RuntimeEnvironment.getApplication(), ""));
        pickCircle(write, "考研交流");
        ((EditText) write.findViewById(R.id.et_content)).setText("今天背了五十个单词");
        ((RecyclerView) write.findViewById(R.id.rc_img)).getChildAt(0).performClick();
        File photo = File.createTempFile("photo", ".png");
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        write.findViewById(R.id.bt_send).performClick();
        settle();
        assertTrue(write.isFinishing());

        // The new post must lead the friend feed with its circle and image intact. The same
        // content id must lead circle g2's contents.
        JSONObject mine = JSON.parseArray(data(post("group/friend/list.do")).getString("contents")).getJSONObject(0);
        assertEquals("今天背了五十个单词", mine.getString("showContent"));
        assertEquals("考研交流", mine.getJSONObject("group").getString("groupName"));
        assertTrue(mine.getJSONArray("imgs").getJSONObject(0).getString("imgUrl").endsWith(photo.getName()));
        String circle = data(post("group/home.do", "groupId", "g2")).getString("contents");
        assertEquals(mine.getString("contentId"), JSON.parseArray(circle).getJSONObject(0).getString("contentId"));
    }

    @Test
    public void anArticleWrittenFromACircleIsListedThereWithItsTitle() throws Exception {
        ActivityController<CircleActivity> circleScreen = start(CircleActivity.class,
                IntentRouter.getCircleIntent(RuntimeEnvironment.getApplication(), "g3"));
        settle();
        CircleActivity circle = circleScreen.get();
        circle.findViewById(R.id.iv_edit).performClick();
        // Reads editPopup straight from the circle activity, so that field must stay reachable
        // from this package.
        circle.editPopup.getContentView().findViewById(R.id.rl_article).performClick();
        // The article writer opened from a circle arrives with that circle already filled in.
        CreateArticleActivity write = open(CreateArticleActivity.class, shadowOf(circle).getNextStartedActivity());
        assertEquals("求职互助", text(write, R.id.tv_circle));
        ((EditText) write.findViewById(R.id.et_title)).setText("我的秋招总结");
        ((EditText) write.findViewById(R.id.et_content)).setText("投了三十家，拿到两个offer");
        write.findViewById(R.id.bt_send).performClick();
        settle();
        assertTrue(write.isFinishing());

        circleScreen.pause().resume(); // back on the circle, which reloads
        settle();
        View article = row(circle.findViewById(R.id.rc_list), "我的秋招总结");
        assertEquals("投了三十家，拿到两个offer", ((TextView) article.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_article).getVisibility());
    }

    @Test
    public void aPostNeedsACircleAndSomethingToSay() throws Exception {
        CreateDynamicActivity write = open(CreateDynamicActivity.class,
                IntentRouter.getCreateDynamicIntent(RuntimeEnvironment.getApplication(), ""));
        // With nothing set, the missing circle is reported first. Only after a circle is picked
        // does the empty-content message appear, and the writer stays open.
        write.findViewById(R.id.bt_send).performClick();
        settle();
        assertEquals(write.getString(R.string.select_circle), ShadowToast.getTextOfLatestToast());
        pickCircle(write, "求职互助");
        write.findViewById(R.id.bt_send).performClick();
        settle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }

    /** Taps the circle line and the circle's row in the sheet it opens. */
    private static void pickCircle(CreateDynamicActivity write, String name) throws InterruptedException {
        // The sheet is a DialogFragment tagged "Circle". Its list lives in the dialog's own
        // window, so it is searched there rather than in the activity.
        write.findViewById(R.id.tv_circle).performClick();
        settle();
        DialogFragment sheet = (DialogFragment) write.getSupportFragmentManager().findFragmentByTag("Circle");
        row(sheet.getDialog().findViewById(R.id.rc_list), name).performClick();
        settle();
        assertEquals(name, text(write, R.id.tv_circle));
    }
}
