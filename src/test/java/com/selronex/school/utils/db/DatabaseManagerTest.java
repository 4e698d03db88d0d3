/*
 * Saves a key twice and then a user through the DatabaseManager singleton, and starts a new
 * session with init. It then checks four behaviours: the second save replaces the value, an
 * unsaved key is absent, the user can be found by id and by null, and a deleted key is gone.
 */
package com.selronex.school.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DatabaseManager keeps a key and a user in its SQLite store and returns them from a new session.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void keepsAndReturnsKeyAndUser() {
        DatabaseManager manager = DatabaseManager.getInstance();
        // The singleton is given the application before any save or read.
        manager.init(RuntimeEnvironment.getApplication());

        manager.saveKey(new KeyEntity(AppConstants.tokenKeyId, "token", "first-token"));
        // a second save of the same key replaces its value
        manager.saveKey(new KeyEntity(AppConstants.tokenKeyId, "token", "second-token"));

        UserEntity user = new UserEntity();
        user.setUserId(42L);
        user.setNickName("Tom");
        manager.saveUser(user);

        // a new session reads from the database, not from the previous session's cache
        manager.init(RuntimeEnvironment.getApplication());

        assertEquals("second-token", manager.getKey("token").getValue());
        // A key that was never saved reads back as null rather than throwing.
        assertNull(manager.getKey("userId"));
        assertEquals("Tom", manager.getUser("42").getNickName());
        // A null id still returns the one user stored.
        assertEquals(42L, manager.getUser(null).getUserId());

        manager.deleteKey("token");
        // After deleteKey, the same lookup returns null.
        assertNull(manager.getKey("token"));
    }
}
