/*
 * Adds two helpers for the study screen tests. open starts a screen through start, so closeScreens
 * destroys it, and then settles. controller finds the ActivityController behind a screen opened
 * that way, or returns null for any other screen.
 */
package com.selronex.school.course;

import android.app.Activity;
import android.content.Intent;

import com.selronex.school.AppServerTest;

import org.robolectric.android.controller.ActivityController;

/**
 * The study screens' tests: screens opened as the app opens them, replies let in, and each screen
 * closed after the test (screens stay on EventBus until destroyed).
 */
public abstract class StudyScreenTest extends AppServerTest {

    protected <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> screen = start(type, intent);
        settle();
        return screen.get();
    }

    protected ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> c : opened) if (c.get() == screen) return c;
        return null;
    }

}
