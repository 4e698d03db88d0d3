/*
 * Base for the wiki screen tests. It opens activities from the app's own intents and then waits
 * with settle until Robolectric's main looper is idle and no RxJava worker is running, so a
 * screen's requests have been answered and drawn before anything is read. tap and next use the
 * same wait: tap clicks and then settles, and next opens whatever a screen started last. text and
 * texts read only what the view tree shows at that moment.
 */
package com.selronex.school.wiki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selronex.school.AppServerTest;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The wiki area's screens against the server stand-in: opened, settled, read and closed. */
public abstract class WikiScreenTest extends AppServerTest {

    /** Opens the screen an intent names, as the system would, once the replies are in. */
    protected <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's explicit component, so an intent without one fails
        // here. The cast is unchecked, so a caller whose T differs from that class gets a
        // ClassCastException where it assigns the result.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = start(type, intent);
        // Settling before get lets the requests the screen makes while starting come back first.
        settle();
        return screen.get();
    }

    /** The screen this one started last, opened. */
    protected <T extends Activity> T next(Activity from) throws Exception {
        // Robolectric removes the intent it returns from the started list, so each call takes the
        // next one. When nothing was started it returns null, and open fails on it.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Lets the main looper run and the server's replies come in (as StartHost.settle), and waits
     * while a request is still out on RxJava's threads, however slow the machine.
     */
    protected static void settle() throws InterruptedException {
        // Each round sleeps 50 ms of real time and then runs the looper's clock 50 ms. The loop
        // ends after ten quiet rounds in a row (about half a second at least) or after 200 rounds
        // (about ten seconds). In the second case it returns without error and leaves a later
        // assertion to fail.
        int quiet = 0;
        for (int round = 0; round < 200 && quiet < 10; round++) {
            Thread.sleep(50);
            // Idleness is read before idleFor runs, so a round counts as quiet only when nothing
            // was queued and nothing was busy at its start. Any busy round sets quiet back to 0.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !requestsOut();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private static boolean requestsOut() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // RxJava names its scheduler threads with the Rx prefix. A pooled thread with no work
            // waits, so it is not RUNNABLE, while one blocked reading a socket still reports
            // RUNNABLE in Java, so a request in flight counts as busy.
            if (thread.getName().startsWith("Rx") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Taps a view and lets the replies come in. */
    protected static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // An id missing under root gives null and then a NullPointerException, and a view that is
        // not a TextView gives a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under root. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown also checks every ancestor, and a hidden group is never descended into. The
        // result is the visible texts, parents before children in child order, including buttons
        // and other TextView subclasses.
        if (root.isShown() && root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
