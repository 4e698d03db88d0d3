package com.selronex.school.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.user.UserActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The signed-in user's page, another user's page and a finished course's certificate. */
public class ProfilePagesTest extends AppServerTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen the intent names, as the system would, once the replies are in. */
    private <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        settle();
        return screen.get();
    }

    @After
    public void close() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Lets the main looper run until the server's replies are in. */
    static void settle() throws InterruptedException {
        for (int quiet = 0, round = 0; round < 200 && quiet < 10; round++) {
            Thread.sleep(50);
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageShowsWorkEducationHomeTownCoursesAndFollowers() throws Exception {
        phoneLogin(true);
        UserActivity info = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), UserActivity.TYPE_USER_INFO));
        View root = info.getWindow().getDecorView();
        assertEquals("林小雨", text(root, R.id.tv_title));
        assertNotNull(row(root, "杭州云栈科技"));
        assertNotNull(row(root, "杭州第一中学"));
        assertNull(row(root, "南京数图信息"));
        assertEquals("杭州", text(root, R.id.tv_hometown));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_add_work).getVisibility());

        View learning = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), 16)).getWindow().getDecorView();
        assertEquals("已毕业", text(row(learning, "机器学习基础"), R.id.tv_status));
        assertEquals("已学习35%", text(row(learning, "智能合约开发"), R.id.tv_status));

        View followers = open(IntentRouter.getFollowerIntent(RuntimeEnvironment.getApplication())).getWindow().getDecorView();
        assertNotNull(row(followers, "周明"));
        assertNotNull(row(followers, "王磊"));
        assertNull(row(followers, "陈思"));
    }
}
