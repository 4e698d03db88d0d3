package com.selronex.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.List;

/** For the my tab's screen tests in other packages: StartHost's settle and texts, an order marked paid, and a screen opened from its intent. */
public final class MyTabHost {

    private MyTabHost() {
    }

    public static void settle() throws InterruptedException {
        StartHost.settle();
    }

    public static List<String> texts(View root) {
        return StartHost.visibleTexts(root, false);
    }

    /** Marks an order of the server stand-in paid, as its payment's notification would. */
    public static void markPaid(String orderId) {
        StartHost.server.markPaid(orderId);
    }

    /** Starts the activity the intent names, as the system would, and lets its replies come in. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }
}
