/*
 * Opens any activity from an intent for tests in other packages. The class comes from the intent's
 * component; the activity is built and set up, and the main looper is settled before it is
 * returned.
 */
package com.selronex.school;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** For the my tab's screen tests in other packages: a screen opened from its intent. */
public final class MyTabHost {

    private MyTabHost() {
    }

    /** Starts the activity the intent names, as the system would, and lets its replies come in. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
        StartHost.settle();
        return screen;
    }
}
