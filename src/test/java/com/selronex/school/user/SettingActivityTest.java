/*
 * Checks the settings screen. The push switch starts on, and each tap stops or resumes JPush; the
 * agreement row opens WebActivity with the agreement page URL, and the about row opens
 * AboutActivity. A second test opens a message screen, then settings from it, and logs out. The
 * message screen must finish and WeChat login must start, and both the in-memory user and the
 * stored token must be gone. Every tap goes through tap so that the next tap is taken.
 */
package com.selronex.school.user;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.login.WxLoginActivity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.view.WebActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/** The settings screen (the my tab's menu). */
public class SettingActivityTest extends AppServerTest {

    /** A tap, then the looper lets the click debouncer take taps again. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the tasks the click posted on the main looper before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePushSwitchIsKeptAndTheAgreementAndAboutRowsOpenTheirPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SettingActivity screen = open(IntentRouter.getSettingIntent(app));
        SwitchButton push = screen.findViewById(R.id.sw_push);
        assertTrue(push.isChecked());
        // toggle(false) flips the state without animation. The first flip must stop push, and the
        // second must resume it, as JPushInterface reports.
        push.toggle(false); // a tap, without the slide
        assertTrue(JPushInterface.isPushStopped(app));
        push.toggle(false); // a tap, without the slide
        assertFalse(JPushInterface.isPushStopped(app));
        tap(screen, R.id.rl_user);
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://app.service.example/h5/userAgreement2.html", agreement.getStringExtra("KEY1"));
        tap(screen, R.id.rl_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheUserAndClosesTheOpenScreensForTheWeChatLogin() throws Exception {
        phoneLogin(true);
        Activity messages = open(IntentRouter.getMessageIntent(RuntimeEnvironment.getApplication()));
        // Settings is started with the message screen as its context. Logout must therefore close
        // a screen that settings did not open itself.
        SettingActivity screen = open(IntentRouter.getSettingIntent(messages));
        tap(screen, R.id.bt_out);
        assertTrue(messages.isFinishing());
        assertEquals(WxLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Logout clears both UserManager's user and the token key in DatabaseManager.
        assertNull(UserManager.getInstance().getUser());
        assertNull(DatabaseManager.getInstance().getKey("token"));
    }
}
