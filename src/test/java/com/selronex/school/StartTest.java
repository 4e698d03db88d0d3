package com.selronex.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.login.WxLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start against the server stand-in: from the launcher to the home screen with the wiki
 * feed from the seed data; a guest is sent to the login screen from the social and my tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHost.stopServer();
    }

    @Test
    public void launcherReachesHomeWithTheSeededWikiFeed() throws Exception {
        Activity screen = StartHost.launch();
        assertTrue(screen instanceof HomeActivity);
        // The expected titles come from the seed file rather than being written here. The path is
        // relative to the working directory.
        String seed = new String(Files.readAllBytes(new File("stubs/appserver/seed.json").toPath()), StandardCharsets.UTF_8);
        String newest = JSON.parseObject(seed).getJSONArray("news").getJSONObject(0).getString("infoTitle");
        String course = JSON.parseObject(seed).getJSONArray("courses").getJSONObject(0).getString("courseTitle");
        Fragment wiki = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("wiki");
        assertNotNull(wiki);
        // Called without onScreen, so items scrolled out of the window still count as long as they
        // are shown.
        List<String> texts = StartHost.visibleTexts(wiki.getView(), false);
        assertTrue(texts.toString(), texts.contains(newest));
        assertTrue(texts.toString(), texts.contains(course));
    }

    @Test
    public void guestTappingSocialOrMyTabIsSentToLogin() throws Exception {
        Activity screen = StartHost.launch();
        for (int tab : new int[]{R.id.ll_social, R.id.ll_user}) {
            screen.findViewById(tab).performClick();
            // Only the queued looper work runs here, since the redirect needs no server reply.
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the started intent consumes it, so the second tab is checked against its own
            // redirect.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
