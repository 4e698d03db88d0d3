package com.selronex.school.course;

import android.app.Activity;
import android.content.Intent;

import com.selronex.school.AppServerTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The study screens' tests: screens opened as the app opens them, replies let in, and each screen
 * closed after the test (screens stay on EventBus until destroyed).
 */
public abstract class StudyScreenTest extends AppServerTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        settle();
        return screen.get();
    }

    protected ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> c : opened) if (c.get() == screen) return c;
        return null;
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle(); // no reply left to land on the next test
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }
}
