/*
 * Registers the test itself with EventBus so onLogin counts each LoginEvent, then calls
 * UserManager.login twice on a plain Activity and logout once. Only the first login posts the
 * event; the second starts HomeActivity, and nothing else is started. Logout must remove the token
 * and userId keys and the stored user from DatabaseManager.
 */
package com.selronex.school.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selronex.school.AppServerTest;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A login that a screen marked to come back to posts LoginEvent once instead of opening home. */
public class UserManagerTest extends AppServerTest {

    /**
     * Counted by onLogin while the test is registered on the default EventBus. A new instance per
     * test starts it at zero.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    @Test
    public void aMarkedLoginPostsLoginEventOnceAndLogoutClearsTheStore() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        UserEntity user = new UserEntity();
        user.setUserId(1001L);
        user.setToken("token-1");
        UserManager users = UserManager.getInstance();
        users.setInitialized(true);
        EventBus.getDefault().register(this);
        users.login(screen, user);
        users.login(screen, user); // the mark is used up: this one opens home
        // Unregistered before the asserts, so posts on the shared default bus no longer reach this
        // instance.
        EventBus.getDefault().unregister(this);
        assertEquals(1, loginEvents);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());

        DatabaseManager store = DatabaseManager.getInstance();
        // login stored the token as a key entry. After logout all three lookups must return null.
        assertEquals("token-1", store.getKey("token").getValue());
        users.logout(screen);
        assertNull(store.getKey("token"));
        assertNull(store.getKey("userId"));
        assertNull(store.getUser("1001"));
    }
}
