/*
 * Logs in by phone, opens the followed-circles list through MyTabHost.open and checks rows by
 * their shown text with the inherited row helper. One circle must be listed and another absent.
 * Tapping a third must start CircleActivity with that circle's id in the KEY1 extra.
 */
package com.selronex.school.user;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selronex.school.AppServerTest;
import com.selronex.school.social.CircleActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The circles the user follows (the my tab's rl_social). */
public class CircleListActivityTest extends AppServerTest {

    @Test
    public void followedCirclesAreListedAndOneOpensTheCircle() throws Exception {
        phoneLogin(true);
        CircleListActivity screen = open(IntentRouter.getCircleListIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        assertNotNull(row(root, "Java 学习圈"));
        // row returns null when no row shows that text, so this shows the list holds only some
        // circles.
        assertNull(row(root, "求职互助"));
        row(root, "考研交流").performClick();
        Intent circle = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("g2", circle.getStringExtra("KEY1"));
    }
}
