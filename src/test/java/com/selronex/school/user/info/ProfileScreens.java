/*
 * Helpers that the profile tests share on top of AppServerTest: signing in, opening the activity
 * an intent names, bringing a paused screen back, and waiting for the main looper and the server's
 * replies. comeBackTo walks the controllers kept in opened, so it can only act on screens opened
 * through start.
 */
package com.selronex.school.user.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selronex.school.AppServerTest;
import com.selronex.school.login.PhoneActivity;
import com.selronex.school.user.UserManager;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The profile screens' tests: screens opened as the system would and closed after each test. */
public abstract class ProfileScreens extends AppServerTest {

    /** Signs in user 1001 林小雨 by phone, once the reply is in; returns the login screen. */
    protected static PhoneActivity signIn() throws InterruptedException {
        PhoneActivity login = phoneLogin(true);
        // phoneLogin can return before the login reply arrives. Waiting for UserManager to hold a
        // user ensures later screens see a signed-in user.
        settle(() -> UserManager.getInstance().getUser() != null);
        return login;
    }

    /** Opens the screen the intent names, once the replies are in. */
    protected <T extends Activity> T open(Intent intent) throws Exception {
        // The type comes from the intent's component, so intents taken from getNextStartedActivity
        // can be opened without naming their class.
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = start(type, intent);
        settle();
        return screen.get();
    }

    /** The user comes back to an opened screen (paused under another), once the replies are in. */
    protected void comeBackTo(Activity activity) throws InterruptedException {
        for (ActivityController<?> screen : opened) {
            // pause followed by resume replays the lifecycle of returning to the screen, so code
            // that runs on resume runs again.
            if (screen.get() == activity) screen.pause().resume();
        }
        settle();
    }

    protected static void settle() throws InterruptedException {
        // A condition that always holds makes settle just wait for the looper to go quiet.
        settle(() -> true);
    }

    /**
     * Lets the main looper run and the server's replies come in, until done holds and the looper
     * has stayed idle for a while (10 s at most).
     */
    protected static void settle(BooleanSupplier done) throws InterruptedException {
        int quiet = 0;
        // The loop stops after 200 rounds (about 10 s), or once done holds after 10 idle rounds in
        // a row. For example, work arriving at round 5 resets quiet to 0, so the earliest exit is
        // after round 15.
        for (int round = 0; round < 200 && (quiet < 10 || !done.getAsBoolean()); round++) {
            Thread.sleep(50);
            // idle is sampled before idleFor runs, so a round that found queued work never counts
            // as quiet.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            // Advances the main looper 50 ms, running whatever is due in that span, including
            // posts from the server's reply threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = idle ? quiet + 1 : 0;
        }
    }

    protected static String text(View root, int id) {
        // Throws if the id is not found or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
